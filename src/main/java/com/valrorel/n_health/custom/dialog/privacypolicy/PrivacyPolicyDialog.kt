/*
 * Shows a full-screen dialog whose WebView page address and SSL alert text come from the injected
 * presenter. Once the view exists, the WebView gets its clients and the presenter is asked for the
 * URL, which it sends back through loadUrl. The webViewClient field shows the progress bar while
 * pages load and hides it when they finish. On an SSL failure it stores the handler and passes the
 * error to the presenter, which may call showSslErrorDialog; closing that alert cancels the stored
 * handler.
 */
package com.valrorel.n_health.custom.dialog.privacypolicy

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.di.Injectable

import javax.inject.Inject

import kotlinx.android.synthetic.main.dialog_privacy_policy.view.*

class PrivacyPolicyDialog : DialogFragment(), PrivacyPolicyContract.Dialog,
    DialogAlert.OnClickDialogAlertListener, Injectable {

    @Inject
    lateinit var presenter: PrivacyPolicyContract.Presenter

    // Set only by onReceivedSslError and read when the alert closes; while it is null, the cancel
    // call does nothing.
    private var sslErrorHandler: SslErrorHandler? = null

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressBar()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgressBar()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Load errors are ignored
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Stored so the request stays pending until the user closes the alert.
            sslErrorHandler = handler
            presenter.showSslErrorDialog(error)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is destroyed and recreated with its host rather than kept across
        // configuration changes.
        retainInstance = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_privacy_policy,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTransparentBackground()
        bindListener()
        // Must run after the view exists, since these helpers reach views through requireView,
        // which would throw earlier.
        setupView()
    }

    override fun onStart() {
        super.onStart()
        // Set here because the dialog window's layout only sticks once super.onStart has shown the
        // dialog.
        setFullScreen()
    }

    private fun setFullScreen() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setTransparentBackground() {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun bindListener() {
        requireView().btnContinue.setOnClickListener {
            dismiss()
        }
    }

    private fun setupView() {
        // The WebView needs its clients before the presenter triggers loadUrl, or the first page's
        // progress and SSL callbacks would not reach this dialog.
        initWebView()

        presenter.loadUrl()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        requireView().wvPrivacyPolicy.apply {
            settings.javaScriptEnabled = true
            // Each opening fetches the page anew instead of reusing cached content.
            clearCache(true)

            webChromeClient = WebChromeClient()
            webViewClient = this@PrivacyPolicyDialog.webViewClient
        }
    }

    override fun loadUrl(url: String) {
        requireView().wvPrivacyPolicy.loadUrl(url)
    }

    override fun showProgressBar() {
        // Uses view? because page callbacks may arrive when no view exists; the call then does
        // nothing instead of throwing.
        view?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        view?.progressBar?.visibility = View.GONE
    }

    override fun showSslErrorDialog(@StringRes message: Int) {
        val dialog = DialogAlert.Builder
            .setAlertType(DialogAlert.ALERT_TYPE_CONFIRM)
            .setOnClickDialogAlertListener(this)
            .setMessage(getString(message))
            .build()

        dialog.show(childFragmentManager, DialogAlert.TAG)
    }

    // A page whose certificate fails is never loaded, whichever button closes the alert.
    override fun onClickDialogAlert(type: Int, action: Int) {
        sslErrorHandler?.cancel()
    }

    companion object {
        const val TAG_PRIVACY_POLICY = "tag_privacy_policy"

        fun newInstance(): PrivacyPolicyDialog = PrivacyPolicyDialog()
    }

    object Builder {
        fun build(): PrivacyPolicyDialog = newInstance()
    }
}
