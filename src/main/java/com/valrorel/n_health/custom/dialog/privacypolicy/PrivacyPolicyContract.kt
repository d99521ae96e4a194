/*
 * Declares the view and presenter sides of a web page dialog: the view loads pages, shows progress
 * and shows alerts, and the presenter drives both.
 */
package com.valrorel.n_health.custom.dialog.privacypolicy

import android.net.http.SslError

import androidx.annotation.StringRes

class PrivacyPolicyContract {

    interface Dialog {

        fun loadUrl(url: String)

        fun showProgressBar()

        fun hideProgressBar()

        fun showSslErrorDialog(@StringRes message: Int)
    }

    interface Presenter {
        fun loadUrl()

        fun showSslErrorDialog(error: SslError?)
    }
}
