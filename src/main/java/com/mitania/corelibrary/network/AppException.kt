/*
 * Carries a failed request as a code, a display message and a log text, built either from an
 * Error's key and value or from raw strings.
 */
package com.mitania.corelibrary.network

class AppException : Exception {

    var errCode = "0"
    var errorMsg: String = ""
    var errorLog: String? = ""

    /**
     * No message reaches the superclass here, so only errorMsg holds the text.
     */
    constructor(error: Error, e: Throwable?) {
        this.errCode = error.key.toString()
        this.errorMsg = error.value
        this.errorLog = e?.message
    }

    /**
     * A null error gets the stock failure text, and a null errorLog falls back to that same text.
     */
    constructor(errCode: String, error: String?, errorLog: String? = "") : super(error) {
        val err = error ?: "请求失败，请稍后再试"
        this.errorMsg = err
        this.errCode = errCode
        this.errorLog = errorLog ?: err
    }
}
