/*
 * Login screen that collects an email and password, checks them and hands them to the injected
 * presenter, and opens the forgot-password or main screen. A tap on the login button calls
 * presenter.requestLoginService. The presenter then calls getLoginData, which runs the field
 * checks and invokes its callback only when all of them pass. On success the presenter calls
 * goToMainMenu. The back arrow closes the screen.
 */
package com.valrorel.n_health.ui.login

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.valrorel.n_health.BuildConfig
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.EdittextUltimate
import com.valrorel.n_health.ui.baseui.AbstractActivity
import com.valrorel.n_health.ui.baseui.OnToolbarListener
import com.valrorel.n_health.ui.forgotpassword.ForgotPasswordActivity
import com.valrorel.n_health.ui.main.MainActivity
import javax.inject.Inject

const val MY_REQUEST_CODE: Int = 101

class LoginActivity: AbstractActivity<LoginContract.Presenter>(),
        View.OnClickListener,
        LoginContract.View,
        OnToolbarListener.ToolbarOnClickListener {

    @Inject
    override lateinit var presenter: LoginContract.Presenter

    override fun getContentView(): Int = R.layout.activity_login

    override fun setupArchitecture() {}

    // Prefills the login fields in developer test builds
    private fun setupTestingMode() {
        if (!BuildConfig.IS_DEVELOPER_TEST) {
            return
        }
        findViewById<EdittextUltimate>(R.id.login_utl_edtEmail).setText("tester@mail.example")
        findViewById<EdittextUltimate>(R.id.login_utl_edtPassword).setText("PASSWORD_PLACEHOLDER")
    }

    override fun setupView() {
        val textColorIntegerId = R.color.colorPrimaryDark
        setTitleAndArrowBackStart(null, textColorIntegerId, textColorIntegerId)
        // The test prefill runs after the toolbar is set up, and only when the build flag allows
        // it.
        setupTestingMode()
    }

    override fun setupListener() {
        onClickToolbarListener(this)
        findViewById<TextView>(R.id.login_tvForgotPassword).setOnClickListener(this)
        findViewById<Button>(R.id.login_btn_login).setOnClickListener(this)
    }

    override fun initialization() {}

    override fun colorStatusBar()= R.color.colorPrimaryDark

    override fun colorToolbar() = android.R.color.white

    private fun goToForgotPassword() {
        var intent = Intent()
        intent.setClass(this, ForgotPasswordActivity::class.java)
        startActivity(intent)
    }

    override fun goToMainMenu() {
        var intent = Intent()
        // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity starts,
        // so Back cannot return to the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setClass(this, MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * The tapped view's id is compared with the ids of the two registered views; a null view or
     * any other id does nothing.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            findViewById<TextView>(R.id.login_tvForgotPassword).id -> {
                goToForgotPassword()
            }
            findViewById<Button>(R.id.login_btn_login).id -> {
                presenter.requestLoginService()
            }
        }
    }

    override fun onClickToolbar(toolbar: AbstractActivity.ToolbarTypes) {
        when(toolbar) {
            // Only the START toolbar action, the back arrow, is handled; other toolbar actions are
            // ignored.
            AbstractActivity.ToolbarTypes.START -> finish()
            else -> {}
        }
    }

    /**
     * The checks run in order: email not empty, email matching its pattern, password not empty.
     * The first failure returns without calling the callback, so the presenter never shows a
     * progress dialog or sends a request.
     */
    override fun getLoginData(callback: (String, String) -> Unit) {

        findViewById<EdittextUltimate>(R.id.login_utl_edtEmail).apply {
            if (this.isEmpty())
                return
        }

        findViewById<EdittextUltimate>(R.id.login_utl_edtEmail).apply {
            if (!this.isPatternMatching(R.string.gr_text_email_pattern_error))
                return
        }

        findViewById<EdittextUltimate>(R.id.login_utl_edtPassword).apply {
            if (this.isEmpty())
                return
        }

        // The callback receives the email first and the password second, matching the presenter's
        // lambda parameters.
        callback(
        findViewById<EdittextUltimate>(R.id.login_utl_edtEmail).getText(),
        findViewById<EdittextUltimate>(R.id.login_utl_edtPassword).getText())

    }
}
