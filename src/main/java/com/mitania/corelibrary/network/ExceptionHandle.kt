/*
 * Maps a thrown error to an AppException. One passed in is returned as it is, and known network,
 * parsing, SSL and timeout types get the matching Error code. Anything else, null included,
 * becomes UNKNOWN.
 */
package com.mitania.corelibrary.network

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * Turns what a request threw into the AppException that the screens show.
 */
object ExceptionHandle {
    /**
     * The first matching branch wins, so a type listed earlier takes precedence.
     */
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException, is ConnectException, is UnknownHostException -> AppException(Error.NETWORK_ERROR, e)
        is JsonParseException, is JSONException, is ParseException -> AppException(Error.PARSE_ERROR, e)
        is SSLException -> AppException(Error.SSL_ERROR, e)
        is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR, e)
        else -> AppException(Error.UNKNOWN, e)
    }
}
