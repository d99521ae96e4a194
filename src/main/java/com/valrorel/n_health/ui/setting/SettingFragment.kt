/*
 * Settings screen that links five rows to actions: change password, the about and policy web
 * pages, sign out or sign in, and language choice. Sign-in decisions go to the injected presenter,
 * which calls back through the SettingContract.View methods here. The sign-out confirm dialog
 * reports back to onClickDialogAlert, which asks the presenter to log out. Web pages open through
 * fragmentNavigation with URLs taken from RemoteConfig, and a language change recreates the
 * activity so the new locale is applied.
 */
package com.valrorel.n_health.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.custom.dialog.selectlanguage.DialogSelectLanguage
import com.valrorel.n_health.helper.LanguageHelper
import com.valrorel.n_health.remoteconfig.RemoteConfig
import com.valrorel.n_health.ui.baseui.AbstractFragment
import com.valrorel.n_health.ui.setting.password.PasswordFragment
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import com.valrorel.n_health.ui.webview.WebViewFragment
import kotlinx.android.synthetic.main.fragment_setting.*
import java.util.Locale
import javax.inject.Inject

class SettingFragment: AbstractFragment(),
    SettingContract.View,
    View.OnClickListener,
    DialogAlert.OnClickDialogAlertListener {

    /**
     * Both injected fields have to be set before setupView runs, because it calls
     * presenter.checkRememberUser and a lateinit read would throw.
     */
    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var presenter: SettingContract.Presenter

    /**
     * Holds the confirm dialog built in showSignOutDialog; it is null until the first sign-out
     * tap.
     */
    private var dialogAlert: DialogAlert? = null

    override fun getContentView(): Int = R.layout.fragment_setting

    override fun setupArchitecture() {

    }

    override fun initialization() {

    }

    override fun setupToolbar() {
        super.setupToolbar()
        // If toolbarListener is null, the toolbar is left unstyled and toolbar clicks are not
        // routed to this fragment.
        toolbarListener?.let {
            it.setTitleToobarColor(android.R.color.white)
            it.setTitleAndArrowBackStart(R.string.setting_title, R.color.colorPrimaryDark, R.color.colorPrimaryDark)
            it.onClickToolbarListener(this)
        }
    }

    private fun setupFlagView() {
        // Only a stored language of en gets the English flag; every other value shows the Thai
        // flag.
        if (LanguageHelper.getLanguage(requireContext(), "en") == "en")
            mv_flag_language.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_flag_eng))
        else
            mv_flag_language.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_flag_thai))
    }

    override fun setupView() {
        setupFlagView()
        setting_ultVer_name.text = "1.3.6"
        // Runs after the flag and version text are set. With no stored member, the presenter hides
        // reset password and turns the logout row into sign in.
        presenter.checkRememberUser()
    }

    override fun setupListener() {
        setting_ultResetpass.setOnClickListener(this)
        setting_ultAbout.setOnClickListener(this)
        setting_ultPolicy.setOnClickListener(this)
        setting_ultLogout.setOnClickListener(this)
        setting_ultChangeLanguage.setOnClickListener(this)
    }

    private fun goToPolicy() {
        // The language comes from the default Locale, not from LanguageHelper; for en the URL ends
        // in ?lang=en.
        var locale = Locale.getDefault().language
        fragmentNavigation?.let {
            it.open(WebViewFragment.newInstance(
                R.string.policy_title,"${remoteConfig.getSettingPrivacyURL()}?lang=$locale"), true)
        }
    }

    private fun goToAbout() {
        fragmentNavigation?.let {
            it.open(WebViewFragment.newInstance(
                    R.string.about_title, remoteConfig.getSettingAboutURL()), true)
        }
    }

    private fun goToChangePassword() {
        fragmentNavigation?.let { it.open(PasswordFragment.newInstance(), true) }
    }

    override fun goToLoginScreen() {
        // Clearing the whole task first means Back cannot return to signed-in screens after
        // logout.
        requireActivity().finishAffinity()
        startActivity(Intent(requireContext(), TutorialActivity::class.java))
    }

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {

    }

    private fun showDialogChangeLanguage() {
        var dialog = DialogSelectLanguage.Builder().build()
        dialog.setDialogOnClickListener(object : DialogSelectLanguage.OnClickListener {
            override fun onClickListener(local: String, view: DialogSelectLanguage) {
                // The locale is saved before recreate so that the rebuilt activity picks it up.
                LanguageHelper.setLocale(requireContext(), local)
                activity?.recreate()
                view.dismiss()
            }
        })
        dialog.show(parentFragmentManager.beginTransaction(), DialogSelectLanguage.TAG)
    }

    override fun onClick(v: android.view.View?) {
        // A null view or an unmatched id falls through every branch and does nothing.
        var id = v?.id
        when (id) {
            setting_ultResetpass.id -> {
                goToChangePassword()
            }
            setting_ultAbout.id -> {
                goToAbout()
            }
            setting_ultPolicy.id -> {
                goToPolicy()
            }
            setting_ultLogout.id -> {
                presenter.signOut()
            }
            setting_ultChangeLanguage.id -> {
                showDialogChangeLanguage()
            }
        }
    }

    override fun hideResetPassword() {
        setting_ultResetpass.visibility = android.view.View.GONE
    }

    override fun changeSignOutToSignInButton() {
        setting_ultLogout.setText(R.string.gr_text_login)
        setting_ultLogout.setIcon(R.drawable.ic_signin)
    }

    override fun navigateToSignIn() {
        // Unlike goToLoginScreen, this keeps the current activity stack and marks the tutorial
        // launch as not the first one.
        val intent = Intent(requireActivity(), TutorialActivity::class.java)
        intent.putExtra(TutorialActivity.EXTRA_IS_FIRST_LAUNCH, false)
        startActivity(intent)
    }

    override fun showSignOutDialog() {
        // A confirm-type dialog shown on childFragmentManager; its button taps come back to
        // onClickDialogAlert through this listener.
        dialogAlert = DialogAlert.Builder.setAlertType(DialogAlert.ALERT_TYPE_CONFIRM)
            .setOnClickDialogAlertListener(this)
            .setMessage(requireContext(),
                R.string.setting_text_sing_out_dialog_title,
                R.string.setting_text_sing_out_dialog_message)
            .build()
        dialogAlert?.show(childFragmentManager, DialogAlert.TAG)
    }

    override fun onClickDialogAlert(type: Int, action: Int) {
        // Only OK signs out. Any other action leaves the user signed in.
        if (action == DialogAlert.ALERT_TYPE_OK)
            presenter.confirmSignOut()
    }

    companion object {
        fun newInstance() = SettingFragment()
    }

}
