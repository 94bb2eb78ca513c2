package com.mitania.corelibrary.network.interceptor.logging

import com.mitania.corelibrary.ext.loge
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and the answer's status and body (up to 64 KB), leaving both unchanged.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        loge("--> ${request.method()} ${request.url()}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        loge("<-- ${response.code()} ${request.url()} (${tookMs}ms) ${response.peekBody(64 * 1024).string()}")
        return response
    }
}
