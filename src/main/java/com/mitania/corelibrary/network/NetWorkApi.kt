/*
 * Supplies the concrete client and Retrofit settings behind BaseNetworkApi: a disk cache, three
 * interceptors, timeouts, a coroutine call adapter and a Gson converter. getApi calls
 * setHttpClientBuilder each time, so every service created gets a client configured this way. One
 * lazily built instance lives in the companion object, and a persistent cookie jar is kept as a
 * lazy property.
 */
package com.mitania.corelibrary.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.mitania.corelibrary.base.ContentProviderx
import com.mitania.corelibrary.network.interceptor.CacheInterceptor
import com.mitania.corelibrary.network.interceptor.MyHeadInterceptor
import com.mitania.corelibrary.network.interceptor.logging.LogInterceptor
import com.mitania.corelibrary.utils.Utils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetWorkApi : BaseNetworkApi() {


    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Each call creates a new Cache object over the same cxk_cache folder inside the app's
        // cache directory.
        val httpCacheDirectory = File(ContentProviderx.app.cacheDir, "cxk_cache")
        // 10 * 1024 * 1024 = 10485760 bytes, which is 10 MiB.
        val cacheSize = 10 * 1024 * 1024
        val cache = Cache(httpCacheDirectory, cacheSize.toLong())

        with(builder) {
            cache(cache)
            // Application interceptors run in the order they are added, so headers are set before
            // the cache and logging steps see the request.
            addInterceptor(MyHeadInterceptor())
            addInterceptor(CacheInterceptor())
            addInterceptor(LogInterceptor())
            // Connecting may take up to 20 seconds, but each read or write stalls for at most 5
            // seconds.
            connectTimeout(20, TimeUnit.SECONDS)
            readTimeout(5, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()));
        return builder
    }

    companion object {
        val instance: NetWorkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetWorkApi()
        }
    }

    /**
     * Cookies are held in memory by SetCookieCache and persisted through SharedPreferences of the
     * Utils.getApp() context.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(Utils.getApp())
        )
    }
}
