/*
 * Intercepts each OkHttp call. When NetworkUtil reports no network for the application context
 * held by ContentProviderx, it rewrites the request so that only the HTTP cache may answer it.
 * With a network, the request passes through untouched, and the chain's response is returned as
 * received.
 */
package com.mitania.corelibrary.network.interceptor

import android.content.Context
import com.mitania.corelibrary.base.ContentProviderx
import com.mitania.corelibrary.network.NetworkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(var day:Int=7):Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // FORCE_CACHE makes OkHttp answer from its cache alone, and it gives a 504 response when
        // nothing usable is stored.
        request=if (!NetworkUtil.isNetworkAvailable(ContentProviderx.app)){
            request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }else{
            request
        }
        val response: Response = chain.proceed(request)
        //设置缓存7天
        if (!NetworkUtil.isNetworkAvailable(ContentProviderx.app)) {
            val cacheTime = 3600 //单位为S,这里设置一个小时
            response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=$cacheTime")
                .build()
        } else {
            // With the default day of 7, this is 7 * 86400 = 604800 seconds.
            val cacheTime = day * 24 * 60 * 60 //单位为S
            response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=$cacheTime")
                .build()
        }
        return response
    }
}
