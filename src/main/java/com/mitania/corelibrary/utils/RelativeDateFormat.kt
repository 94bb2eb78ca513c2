/*
 * Turns a Date into a Chinese phrase for how long ago it was, using fixed 30-day months and
 * 365-day years.
 */
package com.mitania.corelibrary.utils

import java.util.Date

/**
 * 相对时间: how long ago [Date] was, e.g. 刚刚, 5分钟前, 3小时前, 昨天, 4天前, 2个月前, 1年前.
 */
object RelativeDateFormat {
    private const val ONE_MINUTE = 60_000L
    private const val ONE_HOUR = 60 * ONE_MINUTE
    private const val ONE_DAY = 24 * ONE_HOUR
    private const val ONE_MONTH = 30 * ONE_DAY
    private const val ONE_YEAR = 365 * ONE_DAY

    fun formatTime(date: Date): String {
        val delta = System.currentTimeMillis() - date.time
        return when {
            // A future date gives a negative gap and also shows 刚刚.
            delta < ONE_MINUTE -> "刚刚"
            delta < ONE_HOUR -> "${delta / ONE_MINUTE}分钟前"
            delta < ONE_DAY -> "${delta / ONE_HOUR}小时前"
            // Gaps from 24 up to 48 hours show 昨天, so day counts start at 2: a 50-hour gap gives
            // 50 / 24 = 2天前.
            delta < 2 * ONE_DAY -> "昨天"
            delta < ONE_MONTH -> "${delta / ONE_DAY}天前"
            delta < ONE_YEAR -> "${delta / ONE_MONTH}个月前"
            else -> "${delta / ONE_YEAR}年前"
        }
    }
}
