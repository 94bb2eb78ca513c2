package com.mitania.corelibrary.utils

import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.mitania.corelibrary.ext.loge
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DatetimeUtil {
    // 常见事件显示格式 yyyy-MM
    val DATE_PATTERN_YM = "yyyy-MM"

    // 常见事件显示格式 yyyy-MM-dd
    val DATE_PATTERN = "yyyy-MM-dd"

    val SIMPLE_DATE_PATTERN = "yyyyMMdd"

    val DATE_POINT_YMD = "yyyy.MM.dd"

    // 全时间显示格式 yyyy-MM-dd HH:mm:ss
    var DATE_PATTERN_SS = "yyyy-MM-dd HH:mm:ss"

    // 全时间显示格式 yyyy-MM-dd HH:mm
    var DATE_PATTERN_MM = "yyyy-MM-dd HH:mm"

    //时间显示格式HH:mm
    var DATE_PATTERN_HM = "HH:mm"

    // 默认的格式
    val DEFAULT_SDF = SimpleDateFormat(DATE_PATTERN_SS, Locale.getDefault())


    /**
     * 获取当前时间 转Date
     */
    fun getNow(): Date {
        return Date(Date().time)
    }

    /**
     * 格式化时间  输入的是Date
     *
     * @param date
     * @return  String
     */
    fun formatDate(date: Date, formatStyle: String): String {
        // This uses the default locale and time zone.
        val sdf = SimpleDateFormat(formatStyle)
        return sdf.format(date)
    }

    /**
     * 格式化时间  输入的是时间戳 毫秒
     *
     * @param dateMillis
     * @return  String
     */
    fun formatDate(dateMillis: Long, formatStyle: String): String {
        val sdf = SimpleDateFormat(formatStyle)
        return sdf.format(Date(dateMillis))
    }

    /**
     * 格式化时间  输入的是String 时间如：2017-02-01  输出Date
     *
     * @param time
     * @return Date
     */
    fun formatDate(time: String, formatStyle: String): Date {
        try {
            val sdf = SimpleDateFormat(formatStyle, Locale.CHINA)
            // A parse failure returns the current time instead of throwing, so callers cannot tell
            // bad input from now.
            return sdf.parse(time)!!
        } catch (e: Exception) {
            println(e.message)
            return getNow()
        }

    }


    /**
     * 将传入的 yyyy-MM-dd HH:mm:ss 字符串按照指定的style格式化，解析失败时格式化当前时间
     * @param time
     * @return
     */
    fun formatStyle2String(time: String, formatStyle: String): String {
        val sdf = SimpleDateFormat(formatStyle, Locale.getDefault())
        try {
            // Input must match yyyy-MM-dd HH:mm:ss. On failure the current time is formatted
            // instead.
            return sdf.format(DEFAULT_SDF.parse(time)!!)
        } catch (e: Exception) {
            println("错误" + e.message)
            return sdf.format(getNow())
        }
    }


    /**
     * 时间戳转Date
     * @param time
     * @return  Date
     */
    fun timeInMillisToDate(time: String): Date {
        // Non-numeric input throws NumberFormatException.
        val long = java.lang.Long.parseLong(time)
        return Date(long)
    }

    /**
     * 根据传入的时间字符串 返回时间 yyyy-MM-dd
     * @param time
     * @return Date
     */
    fun getCustomTime(time: String): Date {
        return formatDate(time, DATE_PATTERN)
    }

    /**
     * 根据传入的 yyyy-MM-dd HH:mm:ss 时间字符串 返回时间 HH:mm
     * @param time
     * @return String
     */
    fun getHourTime(time: String): String {
        // The full date-time is parsed, then only the time is kept. For example, "... 08:30:00"
        // gives "08:30".
        return formatDate(
            formatDate(time, DATE_PATTERN_SS),
            DATE_PATTERN_HM
        )
    }

    /**
     * 获取今天日期
     * 格式：yyyy-MM-dd
     * @return String
     */
    fun getTodayData(): String {
        return getDate(getNowMillis())
    }

    /**
     * 获取明天日期
     * 格式：yyyy-MM-dd
     * @return String
     */
    fun getTomoData(): String {
        // One day is 24 * 3600 * 1000 = 86,400,000 ms, which fits in Int before it is added to the
        // Long. The steps are fixed lengths, not calendar days.
        return getDate(getNowMillis() + 24 * 3600 * 1000)
    }

    /**
     * 获取后天日期
     * 格式：yyyy-MM-dd
     * @return String
     */
    fun getTheDayData(): String {
        // Two days is 172,800,000 ms, still within Int range.
        return getDate(getNowMillis() + 24 * 3600 * 1000 + 24 * 3600 * 1000)
    }

    /**
     * 获取昨天日期
     * 格式：yyyy-MM-dd
     * @return String
     */
    fun getYesData(): String {
        return getDate(getNowMillis() - 24 * 3600 * 1000)
    }

    /**
     * 获取前天日期
     * 格式：yyyy-MM-dd
     * @return String
     */
    fun getBeforeYesData(): String {
        return getDate(getNowMillis() - 24 * 3600 * 1000 - 24 * 3600 * 1000)
    }

    /**
     * 获取当前时间戳
     * @return Long
     */
    fun getNowMillis(): Long {
        return GregorianCalendar().timeInMillis
    }

    /**
     * 通过时间戳格式化出String  yyyy-MM-dd
     * @param millis Long
     * @return String
     */
    fun getDate(millis: Long): String {
        return formatDate(millis, DATE_PATTERN)
    }

    /**
     * 获取当前时间戳
     * @return Long
     */
    fun getToday(): Long {
        val todayCalendar = Calendar.getInstance()
        return todayCalendar.timeInMillis
    }

    /**
     * 根据传入的 String时间 转出时间戳
     * @param dateString String
     * @return Long
     */
    fun getMillis(dateString: String): Long {
        // parse reads only the leading yyyy-MM-dd and ignores trailing text, so a full date-time
        // string gives local midnight of that day.
        return formatDate(dateString, DATE_PATTERN).time
    }

    /**
     * 根据传入的时间 返回 前天/昨天/今天/明天/后天，其他日期返回 X月X日
     * @param date String
     * @return String
     */
    fun getCustomStr(date: String): String {
        loge("getCustomStr $date")
        // Both sides of each comparison are local midnights from getMillis, so they match exactly.
        // Unparseable input becomes the current time, which normally matches none of them.
        val mil = getMillis(date)
        val dateCalendar = Calendar.getInstance()
        // This calendar holds the input date. The month and day in the fallback come from it.
        dateCalendar.time = getCustomTime(date)
        return if (mil == getMillis(getBeforeYesData())) {
            "前天"
        } else if (mil == getMillis(getYesData())) {
            "昨天"
        } else if (mil == getMillis(getTodayData())) {
            "今天"
        } else if (mil == getMillis(getTomoData())) {
            "明天"
        } else if (mil == getMillis(getTheDayData())) {
            "后天"
        } else ("${dateCalendar.month + 1}" + "月" + dateCalendar.dayOfMonth + "日")

    }


}
