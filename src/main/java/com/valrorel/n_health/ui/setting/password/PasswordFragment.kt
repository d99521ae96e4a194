/*
 * Change-password screen that checks the two entered passwords and hands a matching one to an
 * injected presenter. Tapping the register button makes the presenter call back into getPassword.
 * That method runs its callback only when both fields are filled and equal. The presenter then
 * sends the value and calls navigateToBack on success. Destroying the view stops the presenter,
 * which closes its repository.
 */
package com.valrorel.n_health.ui.setting.password

import android.os.Bundle
import android.view.View
import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.AbstractFragment
import kotlinx.android.synthetic.main.fragment_changepassword.*
import javax.inject.Inject

class PasswordFragment : AbstractFragment(), PasswordContract.View, View.OnClickListener {


    @Inject
    lateinit var presenter: PasswordContract.Presenter

    override fun setupArchitecture() {

    }

    override fun getContentView(): Int {
        return R.layout.fragment_changepassword
    }

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {
    }

    override fun setupToolbar() {
        super.setupToolbar()
        this.toolbarListener?.run {
            setTitleToobarColor(android.R.color.white)
            setTitleAndArrowBackStart(
                R.string.password_title,
                R.color.colorPrimaryDark,
                R.color.colorPrimaryDark
            )
            onClickToolbarListener(this@PasswordFragment)
        }
    }

    override fun setupView() {
    }

    override fun setupListener() {
        password_btnRegister.setOnClickListener(this)
    }

    override fun initialization() {
    }

    /**
     * Returns with no message when either field is empty and shows a toast when they differ, so
     * the callback runs at most once per call, with the first field's text.
     */
    override fun getPassword(callback: (String) -> Unit) {
        if (password_utl_edtPassword.isEmpty())
            return
        if (password_utl_edtPasswordConfirm.isEmpty())
            return
        if (password_utl_edtPassword.getText() != password_utl_edtPasswordConfirm.getText()) {
            showToastMessage(R.string.gr_text_password_not_macth)
            return
        }
        callback(password_utl_edtPassword.getText())
    }

    /**
     * Any view other than the register button is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            password_btnRegister.id -> presenter.requestServiceChangePassword()
        }
    }

    override fun navigateToBack() {
        this.fragmentNavigation?.navigateBack()
    }


    companion object {
        fun newInstance(): PasswordFragment {
            return PasswordFragment()
        }
    }

    /**
     * Stops the presenter before the view is torn down, which disposes in-flight requests so their
     * callbacks no longer reach this fragment.
     */
    override fun onDestroyView() {
        presenter.stop()
        super.onDestroyView()
    }
}
