package com.mitania.corelibrary.network

abstract class BaseResponse<T> {
    /**
     * Each subclass decides which response codes count as success.
     */
    abstract val isSucces: Boolean
    abstract val responseCode: String
    abstract val responseMsg: String
    abstract val responseData: T
    abstract val exceptionMsg: String
}
