/*
 * Gives fragments a shared WebView setup with a progress spinner and an error panel, both driven
 * by one client. The client records page failures in isError and errorCode and clears them
 * whenever a later resource loads. When the page finishes, the client either shows the error panel
 * with the formatted code or just reveals the page. Subclasses call setupWebView once their view
 * exists, because it and every callback find views through the fragment's root view.
 */
package com.valrorel.n_health.ui.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.github.ybq.android.spinkit.SpinKitView
import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.AbstractFragment

@Suppress("DEPRECATION")
abstract class AbstractWebView : AbstractFragment() {

    /**
     * Only page-level failures set this, and each resource load clears it while the view exists;
     * onPageFinished reads it to choose between the error panel and the plain page.
     */
    var isError: Boolean = false
    /**
     * Holds the last page-level error code, or -2 when the error is null or the platform is older
     * than M; it is shown in the error text.
     */
    var errorCode: Int = 0

    private val webViewClientListner: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Skips UI updates once the fragment's view is gone, where requireView() would throw.
            if (this@AbstractWebView.view != null) {
                requireView().findViewById<SpinKitView>(R.id.webview_progressBar)?.visibility = View.VISIBLE
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (this@AbstractWebView.view != null) {
                requireView().findViewById<SpinKitView>(R.id.webview_progressBar)?.visibility = View.GONE
            }
            // If a resource loaded after the failure, onLoadResource has already reset isError, so
            // this branch runs only when no load came between the error and the finish.
            if (this@AbstractWebView.isError) {
                view?.visibility = View.VISIBLE
                this@AbstractWebView.view?.findViewById<View>(R.id.cl_view_webview_error)?.visibility = View.VISIBLE
                this@AbstractWebView.setErrorTextWebview(this@AbstractWebView.errorCode)
            } else {
                super.onPageFinished(view, url)
                view?.visibility = View.VISIBLE
            }
        }

        // Only the page itself failing counts; a failed image or script leaves the page shown.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // A null request makes isForMainFrame null, and null != false is true, so a null
            // request also counts as a page failure.
            if (!isDetached && request?.isForMainFrame != false) {
                this@AbstractWebView.isError = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this@AbstractWebView.errorCode = error?.errorCode ?: -2
                } else {
                    this@AbstractWebView.errorCode = -2
                }
            }
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            if (this@AbstractWebView.view != null) {
                this@AbstractWebView.isError = false
                requireView().findViewById<View>(R.id.cl_view_webview_error)?.visibility = View.GONE
            }
            super.onLoadResource(view, url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    open fun setupWebView() {
        requireView().findViewById<WebView>(R.id.webview).apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // Pages are always loaded from the network and never from the cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.domStorageEnabled = true
            webViewClient = webViewClientListner
            webChromeClient = WebChromeClient()
        }

    }

    /**
     * Fills the error text template with the code as a string, so -2 becomes the argument "-2";
     * nothing happens when the fragment has no view.
     */
    private fun setErrorTextWebview(errorCode: Int) {
        if (view != null) {
            requireView().findViewById<TextView>(R.id.tv_webview_error).text = String.format(getString(R.string.text_web_view_error_message), errorCode.toString())
        }
    }
}
