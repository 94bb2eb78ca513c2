/*
 * Wraps a server reply as a code, message, exception text, success flag and payload, and exposes
 * them through the BaseResponse accessors. Reading the code also handles an expired login.
 */
package com.mitania.corelibrary.base.entity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.network.BaseResponse
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.corelibrary.utils.CacheUtil

data class ApiResponse<T>(
        var code: String, // success
        var message: String, // 成功
        var exception: String,
        var success: Boolean, // true
        var content: T
) : BaseResponse<T>() {
    override fun isSucces(): Boolean {
        return success
    }

    override fun getResponseData(): T {
        return content
    }

    /**
     * When the code equals NOT_LOGIN's key, every call clears the login flag and token and posts
     * NOT_LOGIN's value on the bus keyed by its name, so repeated reads repeat these side effects.
     */
    override fun getResponseCode(): String {
        if (code == ResponseCode.NOT_LOGIN.key) {
            loge("登录失效")
            CacheUtil.setIsLogin(false)
            CacheUtil.tokenId = ""
            ResponseCode.NOT_LOGIN.key
            LiveEventBus.get(ResponseCode.NOT_LOGIN.name, String::class.java)
                    .post(ResponseCode.NOT_LOGIN.value)
        }
        return code
    }

    override fun getResponseMsg(): String {
        if (code == ResponseCode.SYSTEM_ERROR.key) {
            message = ResponseCode.SYSTEM_ERROR.value
        }
        return message
    }

    override fun getExceptionMsg(): String {
        return exception
    }
}
