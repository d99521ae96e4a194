package com.valrorel.n_health.utils

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject

/**
 * Builds the Retrofit services: Gson bodies, RxJava2 calls, and every request through the network
 * interceptor when one is given.
 */
class ServiceFactory @Inject constructor(private val networkInterceptor: NetworkConnectionInterceptor?) {

    fun <T> create(service: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().apply { networkInterceptor?.let { addInterceptor(it) } }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
}
