/*
 * Shows a cart web page and checks each page start for markers in the URL that trigger native
 * navigation. The URL comes from the arguments bundle built by newInstance, while the toolbar
 * title comes from a fixed string resource. setupView runs the toolbar, then the WebView settings
 * and client, then the load. That order puts the marker checks in place before the first page
 * starts, so markers in the first URL are handled too.
 */
package com.valrorel.n_health.ui.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.annotation.StringRes
import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.ui.ecomproduct.PackageFragment
import com.valrorel.n_health.utils.SharedPrefOrderUtils

class WebViewCartFragment: AbstractsFragment() {

    companion object {
        const val bundle_url = "bundle_url"
        const val bundle_title = "bundle_title"

        /**
         * Stores the title resource and the URL under the companion keys; this fragment reads back
         * only the URL.
         */
        fun newInstance(@StringRes title: Int, url: String): WebViewCartFragment {
            return WebViewCartFragment().apply {
                arguments = Bundle().apply {
                    putInt(bundle_title, title)
                    putString(bundle_url, url)
                }
            }
        }
    }

    private val webViewClientListner: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // A null url becomes the text "null" here, which matches no marker.
            checkSchema(url.toString())
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    override fun setLayoutView(): Int = R.layout.fragment_webviews

    override fun setupView() {
        val title: String = getString(R.string.product_cart_title)
        this.setTitleAndBack(title)
        this.setupWebView()
        this.loadUrl()
    }

    private fun loadUrl() {
        arguments?.let { bundle ->
            bundle.getString(bundle_url)?.let { url ->
                requireView().findViewById<WebView>(R.id.webview).loadUrl(url)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        requireView().findViewById<WebView>(R.id.webview).apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.allowContentAccess = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.loadsImagesAutomatically = true
            // Under the platform's compatibility mode, an HTTPS page may still load some HTTP
            // subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            @Suppress("DEPRECATION")
            settings.setAppCacheEnabled(true)
            webViewClient = webViewClientListner
            webChromeClient = WebChromeClient()
        }
    }

    // The web page signals navigation actions through markers in the loaded URL
    private fun checkSchema(url: String) {
        // %7C is the URL-encoded form of |, so this check and the next catch the same marker with
        // or without encoded separators. Each match clears the saved order and opens the package
        // screen. A URL containing both spellings would run the pair twice.
        if (url.contains("poptoroot%7C%7Cnhealth")) {
            SharedPrefOrderUtils(requireContext()).clearOrder()
            fragmentNavigation?.opens(PackageFragment.newInstance(), true)
        }
        if (url.contains("poptoroot||nhealth")) {
            SharedPrefOrderUtils(requireContext()).clearOrder()
            fragmentNavigation?.opens(PackageFragment.newInstance(), true)
        }
        // Only the encoded spelling is checked here. A match hides the toolbar's start icon, and
        // nothing in this fragment shows it again.
        if (url.contains("backbutton%7C%7Cdisable")) {
            val btn = requireView().findViewById<ImageView>(R.id.toolbar_icon_start)
            btn.visibility = View.GONE
        }
    }
}
