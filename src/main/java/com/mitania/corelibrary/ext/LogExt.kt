/*
 * Shortcuts to Android's Log at error, debug and warning level, with tag jumpool by default.
 */
package com.mitania.corelibrary.ext

import android.util.Log

const val TAG = "jumpool"

fun String.loge(tag: String = TAG) = Log.e(tag, this)

fun String.logd(tag: String = TAG) = Log.d(tag, this)

fun loge(msg: String?) = Log.e(TAG, msg ?: "null")

fun logw(msg: String) = Log.w(TAG, msg)
