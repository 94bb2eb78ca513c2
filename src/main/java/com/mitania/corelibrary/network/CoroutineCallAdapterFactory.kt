package com.mitania.corelibrary.network

import retrofit2.CallAdapter

/**
 * Retrofit call adapter for Deferred results, from retrofit2-kotlin-coroutines-adapter.
 */
object CoroutineCallAdapterFactory {
    fun create(): CallAdapter.Factory =
        com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory()
}
