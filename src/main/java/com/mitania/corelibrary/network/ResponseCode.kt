/*
 * Maps each response status to a string code and a display text, exposed as key and value.
 */
package com.mitania.corelibrary.network

/**
 * 接口响应状态码
 */
enum class ResponseCode(private val code: String, private val conent: String) {
    /**
     * Codes are strings, so compare them with server codes as text, not as numbers.
     */
    SUCCESS("1", "获取成功"),
    FAILURE("0", "请求失败，请稍后再试"),
    CONFIRM("2", "解析错误，请稍后再试"),
    /**
     * CONFIRM and CHECKED use the same message text.
     */
    CHECKED("3", "解析错误，请稍后再试"),
    NOT_LOGIN("5", "登录已过期，请重新登录"),
    SYSTEM_ERROR("500", "系统异常，请稍后再试");

    val value: String
        get() = conent

    val key: String
        get() = code
}
