/*
 * Extension functions on Context read, write, remove and clear SharedPreferences entries, opening
 * the named file in private mode with "spConfig" as the default name. Reads pick a typed getter
 * from the runtime type of the default value, and writes pick it from the value's runtime type.
 * Each overload without a filename forwards to the filename variant with the default file, so a
 * key and value can be passed by position.
 */
package com.mitania.corelibrary.ext

import android.content.Context
import android.content.SharedPreferences

/**
 * disc: SharedPreferences 快捷函数
 * */
private const val SP = "spConfig"

/**
 * [filename] sp的文件名，可不传，不传时默认为"spConfig"
 * [key]    sp的键值，如果找不到该key的对应值，返回默认值[defaultVal]
 * [T]      类型参数，支持 Boolean、String、Int、Long、Float、Set<String>
 * [defaultVal] 找不到指定key值时返回；类型不受支持时抛出 IllegalArgumentException
 * */
fun <T> Context.getSpValue(
    filename: String = SP,
    key: String,
    defaultVal: T
): T {
    val prefs = this.getSharedPreferences(filename, Context.MODE_PRIVATE)

    // The default's runtime type chooses the getter: defaultVal = 0 reads with getInt and returns
    // the stored Int or 0. A null default matches no branch and throws.
    val result = when (defaultVal) {
        is Boolean -> prefs.getBoolean(key, defaultVal as? Boolean ?: false) as T
        is String -> prefs.getString(key, defaultVal as? String) as T
        is Int -> prefs.getInt(key, defaultVal as? Int ?: 0) as T
        is Long -> prefs.getLong(key, defaultVal as? Long ?: 0L) as T
        is Float -> prefs.getFloat(key, defaultVal as? Float ?: 0f) as T
        is Set<*> -> prefs.getStringSet(key, defaultVal as Set<String>) as T
        else -> throw IllegalArgumentException("Unrecognized default value $defaultVal")
    }
    return result
}

/**
 * [key]    sp的键值，如果找不到该key的对应值，返回默认值[defaultVal]
 * [T]      类型参数，支持 Boolean、String、Int、Long、Float、Set<String>
 * [defaultVal] 找不到指定key值时返回；类型不受支持时抛出 IllegalArgumentException
 * */
fun <T> Context.getSpValue(key: String, defaultVal: T): T {
    return getSpValue(SP, key, defaultVal)
}

/**
 * [filename] sp的文件名，可不传，不传时默认为"spConfig"
 * [key]    sp的键值
 * [T]      类型参数，支持 Boolean、String、Int、Long、Float、Set<String>
 * [value] 实际要设置的值
 * */
fun <T> Context.putSpValue(
    filename: String = SP,
    key: String,
    value: T
) {
    val prefs: SharedPreferences = this.getSharedPreferences(filename, Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = prefs.edit()
    // A null value fails every type check and reaches the throw, so putting null raises an
    // exception and does not remove the key.
    if (value is Boolean && value != null) {
        editor.putBoolean(key, value)
    } else if (value is String && value != null) {
        editor.putString(key, value)
    } else if (value is Int && value != null) {
        editor.putInt(key, value)
    } else if (value is Long && value != null) {
        editor.putLong(key, value)
    } else if (value is Float && value != null) {
        editor.putFloat(key, value)
    } else if (value is Set<*> && value != null) {
        editor.putStringSet(key, value as Set<String>)
    } else {
        throw UnsupportedOperationException("Unrecognized value $value")
    }
    // apply updates the in-memory values at once and writes to disk in the background, reporting
    // no failure.
    editor.apply()
}

/**
 * [key]    sp的键值
 * [T]      类型参数，支持 Boolean、String、Int、Long、Float、Set<String>
 * [value] 实际要设置的值
 * */
fun <T> Context.putSpValue(key: String, value:T) {
    putSpValue(SP, key, value)
}

/**
 * [filename] sp的文件名，可不传，不传时默认为"spConfig"
 * [key]    要移除的sp键值
 * */
fun Context.removeSpValue(
    filename: String = SP,
    key: String
) {
    val prefs = this.getSharedPreferences(filename, Context.MODE_PRIVATE)
    prefs.edit().remove(key).apply()
}

/**
 * [key]    要移除的sp键值
 * */
fun Context.removeSpValue(key: String) {
    removeSpValue(SP, key)
}

/**
 * 清除指定文件名的SP，不传时默认为"spConfig"
 * */
fun Context.clearSpValue(filename: String = SP) {
    val prefs = this.getSharedPreferences(filename, Context.MODE_PRIVATE)
    // clear removes every key in that file.
    prefs.edit().clear().apply()
}

/**
 * 清除默认文件名的SP
 * */
fun Context.clearSpValue() {
    clearSpValue(SP)
}
