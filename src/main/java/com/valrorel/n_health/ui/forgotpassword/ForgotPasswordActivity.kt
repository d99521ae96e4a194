/*
 * Screen where the user asks for a password reset by email. Its injected presenter drives the
 * request: the reset button calls requestForgotPasswordService, which asks getForgotPasswordData
 * for the email. The toolbar's start button closes the screen.
 */
package com.valrorel.n_health.ui.forgotpassword

import android.content.Intent
import android.view.View

import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.AbstractActivity
import com.valrorel.n_health.ui.baseui.OnToolbarListener

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_forgotpassword.*

class ForgotPasswordActivity : AbstractActivity<ForgotpassContract.Presenter>(),
        View.OnClickListener, ForgotpassContract.View, OnToolbarListener.ToolbarOnClickListener {


    @Inject
    override lateinit var presenter: ForgotpassContract.Presenter

    override fun initialization() { }

    override fun getContentView() = R.layout.activity_forgotpassword

    override fun setupView() {
        setTitleAndArrowBackStart(null, R.color.colorPrimaryDark, R.color.colorPrimaryDark)
    }

    override fun setupArchitecture() {}

    override fun setupListener() {
        forgot_btnResetPassword.setOnClickListener(this)
        this.onClickToolbarListener(this)
    }
    override fun colorToolbar() = android.R.color.white
    override fun colorStatusBar() = R.color.colorPrimaryDark

    override fun goToRegisterScreen() {
        val intent = Intent()
        // Starts another instance of this same activity.
        intent.setClass(this, ForgotPasswordActivity::class.java)
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        // Clicks from other views fall through without action.
        when (v?.id) {
            R.id.forgot_btnResetPassword -> presenter.requestForgotPasswordService()
        }
    }

    override fun getForgotPasswordData(callback: (String) -> Unit) {
        // The callback runs only when the field is non-empty and matches the email pattern;
        // otherwise nothing happens here, so the presenter sends no request.
        if (forgot_utl_edtEmail.isEmpty()) return
        if (!forgot_utl_edtEmail.isPatternMatching(R.string.gr_text_email_pattern_error)) return
        callback(forgot_utl_edtEmail.getText())
    }

    override fun onClickToolbar(toolbar: ToolbarTypes) {
        when (toolbar) {
            ToolbarTypes.START -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        // Stopping the presenter closes its repository before the activity is torn down.
        presenter.stop()
        super.onDestroy()
    }

}
