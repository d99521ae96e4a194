/*
 * Main screen that shows HolderFragment pages in flContainer through a FragmentStateManager and
 * asks for confirmation before leaving. setupView loads an analytics URL into a WebView, builds
 * the manager and calls Constants.clearAppointment. initialization then opens page 0. Back presses
 * the fragment check does not consume open a confirm dialog whose listener either closes the task
 * or dismisses the dialog.
 */
package com.valrorel.n_health.ui.main

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.FragmentStateManager
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.ui.baseui.AbstractActivity
import com.valrorel.n_health.utils.Constants

class MainActivity : AbstractActivity<MainContract.Presenter>()
        , DialogAlert.OnClickDialogAlertListener {

    /**
     * Assigned in initFragmentStateManager; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentStateManager: FragmentStateManager

    override val presenter: MainContract.Presenter = MainPresenter()

    override fun getContentView(): Int = R.layout.activity_main

    override fun setupArchitecture() {
        //not implements
    }

    override fun setupListener() {
        //not implements
    }

    override fun initialization() {
        // Page 0 goes through getItem to HolderFragment.newInstance(0), which shows a
        // MenuFragment.
        fragmentStateManager.changeFragment(0)
    }

    override fun setupView() {
        sendAnalytics()
        initFragmentStateManager()
        Constants.clearAppointment()
    }

    private fun initFragmentStateManager() {
        // Each page index the manager asks for becomes a new HolderFragment carrying that index.
        fragmentStateManager = object : FragmentStateManager(findViewById<FrameLayout>(R.id.flContainer), supportFragmentManager) {
            override fun getItem(position: Int): Fragment = HolderFragment.newInstance(position)
        }
    }

    private fun showDialogAlertConfirmToExit() {
        DialogAlert.Builder.setAlertType(DialogAlert.ALERT_TYPE_CONFIRM)
                .setOnClickDialogAlertListener(this)
                .setMessage(this, R.string.dialog_alert_exit_confirm_title, R.string.dialog_alert_exit_confirm_message)
                .build().show(supportFragmentManager, DialogAlert.TAG)
    }

    private fun dismissDialogAlertConfirmToExit() {
        // Uses the same DialogAlert.TAG as show, and the type check leaves alone any other
        // fragment holding that tag.
        val aFragment = supportFragmentManager.findFragmentByTag(DialogAlert.TAG)
        if (aFragment is DialogAlert)
            aFragment.dismiss()
    }

    override fun onBackPressed() {

        //Check Fragment Back Stack
        if (!handleFragmentToBackStack(supportFragmentManager))
            // The exit dialog appears only when handleFragmentToBackStack returns false.
            showDialogAlertConfirmToExit()
    }

    //DialogAlert.OnClickDialogAlertListener
    override fun onClickDialogAlert(type: Int, action: Int) {
        // Any action other than ALERT_TYPE_OK, a cancel included, only dismisses the dialog.
        when (action) {
            // OK closes every activity in this task, not just this one.
            DialogAlert.ALERT_TYPE_OK -> finishAffinity() // onClick Ok
            else -> dismissDialogAlertConfirmToExit() // Normal Close Dialog Alert
        }
    }

    /**
     * A default WebViewClient keeps the page and its redirects inside this WebView instead of an
     * external browser, and JavaScript is enabled so the page's scripts run.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun sendAnalytics() {
        val view = findViewById<WebView>(R.id.wvAnalytics)
        view.webViewClient = WebViewClient()
        view.webChromeClient = WebChromeClient()
        view.settings.javaScriptEnabled = true
        view.loadUrl(getString(R.string.main_n_health_analytics_url))
    }

    override fun colorStatusBar(): Int = R.color.colorPrimaryDark
}
