/*
 * Loads a URL from its arguments into the shared WebView setup and links the toolbar and error
 * panel to web navigation. The toolbar's start icon steps back through the page history before
 * falling back to the activity's back press. The end icon loads the current URL again, and the
 * refresh text in the error panel reloads the page. canGoBack offers the same history-first step
 * as a public call.
 */
package com.valrorel.n_health.ui.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.StringRes
import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.AbstractActivity
import com.valrorel.n_health.ui.baseui.OnToolbarListener
import timber.log.Timber

class WebViewFragment: AbstractWebView(), View.OnClickListener {

    companion object {
        const val TAG_WEB_VIEW_FRAGMENT : String = "tag_web_view_fragment"
        const val bundle_url: String = "bundle_url"
        const val bundle_title: String = "bundle_title"

        fun newInstance(@StringRes title: Int, url: String): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putInt(bundle_title, title)
                    putString(bundle_url, url)
                }
            }
        }
    }

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {

    }

    /**
     * The title is set twice: first to the lab result string, then, when arguments exist, to the
     * title resource stored in them.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        this.toolbarListener?.apply {
            setTitleAndArrowSubBackStart(R.string.lab_result_title, R.string.lab_result_back_title, android.R.color.white, android.R.color.white)
            setToolbarIconEnd(R.drawable.ic_refresh, null)
            onClickToolbarListener(object : OnToolbarListener.ToolbarOnClickListener {
                override fun onClickToolbar(toolbar: AbstractActivity.ToolbarTypes) {
                    when (toolbar) {
                        AbstractActivity.ToolbarTypes.START -> {
                            if (requireView().findViewById<WebView>(R.id.webview).canGoBack()) {
                                requireView().findViewById<WebView>(R.id.webview).goBack()
                            } else {
                                requireActivity().onBackPressed()
                            }
                        }
                        AbstractActivity.ToolbarTypes.END -> refreshUrl()
                        else -> { /* do nothing */ }
                    }
                }
            })
        }
        arguments?.let { bundle ->
            bundle.getInt(bundle_title).run {
                this@WebViewFragment.toolbarListener?.setTitleToolbar(getString(this))
            }
        }
    }

    override fun getContentView(): Int = R.layout.fragment_webview

    override fun initialization() {

    }

    override fun setupArchitecture() {

    }

    /**
     * The settings and client from the base class must be in place before the load, so that the
     * spinner and error handling see the first page.
     */
    override fun setupView() {
        this.setupWebView()
        this.loadUrl()
    }

    private fun loadUrl() {
        arguments?.let { bundle ->
            bundle.getString(bundle_url)?.let { url ->
                requireView().findViewById<WebView>(R.id.webview).loadUrl(url)
                Timber.e("loadUrl -> $url")
            }
        }
    }

    private fun refreshUrl() {
        // Loads the WebView's current URL again; with the base class's no-cache setting, this
        // fetches it from the network.
        requireView().findViewById<WebView>(R.id.webview).loadUrl(requireView().findViewById<WebView>(R.id.webview).url!!)
    }

    override fun setupListener() {
        requireView().findViewById<TextView>(R.id.tv_webview_refresh).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The id is looked up from the view on each click and compared with the clicked view's
            // id; a null view gives a null id and matches no branch.
            requireView().findViewById<TextView>(R.id.tv_webview_refresh).id -> {
                requireView().findViewById<WebView>(R.id.webview).reload()
            }
        }
    }

    /**
     * Despite its name, this method also navigates: when the WebView has history, it steps back
     * once and returns true; otherwise it leaves the page as it is and returns false.
     */
    fun canGoBack(): Boolean {
        var result: Boolean = false
        if (requireView().findViewById<WebView>(R.id.webview).canGoBack()) {
            requireView().findViewById<WebView>(R.id.webview).goBack()
            result = true
        }
        return result
    }
}
