/*
 * Writes warning, error and debug lines to Logcat under the single tag LogUtil, and @JvmStatic
 * lets Java call them directly.
 */
package com.mitania.corelibrary.utils

import android.util.Log

/**
 * 日志工具类
 */
object LogUtil {
    private const val TAG = "LogUtil"

    @JvmStatic
    fun wInfo(msg: String) {
        Log.w(TAG, msg)
    }

    @JvmStatic
    fun eInfo(msg: String) {
        Log.e(TAG, msg)
    }

    @JvmStatic
    fun dInfo(msg: String) {
        Log.d(TAG, msg)
    }
}
