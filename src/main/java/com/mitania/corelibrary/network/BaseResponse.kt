/*
 * Contract a response wrapper implements to expose its success flag, code, message, data and error
 * text.
 */
package com.mitania.corelibrary.network

abstract class BaseResponse<T> {
    abstract fun isSucces(): Boolean
    abstract fun getResponseCode(): String
    abstract fun getResponseMsg(): String
    abstract fun getResponseData(): T
    abstract fun getExceptionMsg(): String
}
