/*
 * Builds Retrofit service proxies: subclasses supply the OkHttp and Retrofit configuration through
 * the two hooks, and getApi wires them together on each call. The client hook runs first, through
 * the okHttpClient getter, and then the Retrofit hook finishes the builder before create.
 */
package com.mitania.corelibrary.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    /**
     * This is a getter, not a stored field, so each read runs setHttpClientBuilder again and
     * builds a new client.
     */
    private val okHttpClient: OkHttpClient
        get() {
            val builder = setHttpClientBuilder(OkHttpClient.Builder())
            return builder.build()
        }

    fun <T> getApi(serverceClass: Class<T>, baseUrl: String): T {
        // The setting jumpool.server (unset by default) sends every request to that server instead.
        val server = System.getProperty("jumpool.server")
        val url = if (server.isNullOrEmpty()) baseUrl else baseUrl.replaceFirst(Regex("^https?://[^/]+/"), server)
        val builder = Retrofit.Builder().baseUrl(url).client(okHttpClient)
        return setRetrofitBuilder(builder).build().create(serverceClass)
    }
}
