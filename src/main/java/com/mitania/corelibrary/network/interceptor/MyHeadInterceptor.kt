/*
 * Copies each outgoing request and adds x-token and x-language headers, with values that CacheUtil
 * supplies at the time of every call, then forwards the copy down the OkHttp chain.
 */
package com.mitania.corelibrary.network.interceptor

import com.mitania.corelibrary.utils.CacheUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 添加head: token 和 language
 */
class MyHeadInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so if origin already has x-token or x-language,
        // the sent request carries both values.
        val origin = chain.request()
        //转化request 为 bulider
        val headerBuilder: Request.Builder = origin.newBuilder()
        //拼接header 每一次请求必要存在的东西
        headerBuilder.addHeader("x-token", CacheUtil.getTokenId())
            .build()
        headerBuilder.addHeader("x-language", CacheUtil.getLanguage())
            .build()
        val request: Request = headerBuilder.build()
        //将拼好的request  交给 chain
        return chain.proceed(request)
    }
}
