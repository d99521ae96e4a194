/*
 * Builds the page address from remote settings and the device language, and turns an SSL error
 * into an alert message for the dialog.
 */
package com.valrorel.n_health.custom.dialog.privacypolicy

import android.net.http.SslError

import com.valrorel.n_health.custom.CustomSslError
import com.valrorel.n_health.remoteconfig.RemoteConfig

import java.util.Locale

import javax.inject.Inject

class PrivacyPolicyPresenter @Inject constructor(
    private val dialog: PrivacyPolicyContract.Dialog,
    private val remoteConfig: RemoteConfig
) : PrivacyPolicyContract.Presenter {

    override fun showSslErrorDialog(error: SslError?) {
        error?.apply {
            val errorType = primaryError

            // The first CustomSslError in declaration order whose id equals primaryError supplies
            // the message. A null error or no match shows nothing.
            CustomSslError.values().forEach {
                if (it.id == errorType) {
                    dialog.showSslErrorDialog(it.error)
                    return
                }
            }
        }
    }

    override fun loadUrl() {
        val locale = Locale.getDefault().language
        // With the device language en, the result is the configured address followed by ?lang=en.
        val url = "${remoteConfig.getSettingPrivacyURL()}?lang=${locale}"

        dialog.loadUrl(url)
    }
}
