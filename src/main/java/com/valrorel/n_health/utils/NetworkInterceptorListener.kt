/*
 * Declares one callback that implementers receive when internet access is unavailable.
 */
package com.valrorel.n_health.utils

interface NetworkInterceptorListener {
    fun onInternetUnavailable()
}
