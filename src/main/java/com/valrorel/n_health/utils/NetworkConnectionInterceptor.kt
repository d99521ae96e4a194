package com.valrorel.n_health.utils

import android.os.Handler
import android.os.Looper
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Stops a request before it is sent when there is no network: onInternetUnavailable is told on the
 * main thread, and the call fails with an IOException that reaches the caller's error path.
 */
abstract class NetworkConnectionInterceptor : Interceptor {

    abstract val isInternetAvailable: Boolean

    abstract fun onInternetUnavailable()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable) {
            Handler(Looper.getMainLooper()).post { onInternetUnavailable() }
            throw IOException("No internet connection")
        }
        return chain.proceed(chain.request())
    }
}
