/*
 * Hosts the tutorial screen: during setup it asks the presenter whether to show the language
 * picker, then routes register, login and skip taps to their screens. The first-launch flag that
 * decides the picker is read from this activity's intent by TutorialModule. The same module binds
 * this activity as the presenter's view.
 */
package com.valrorel.n_health.ui.tutorial

import android.content.Intent
import android.view.View

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.selectlanguage.DialogSelectLanguage
import com.valrorel.n_health.helper.LanguageHelper
import com.valrorel.n_health.ui.baseui.AbstractActivity
import com.valrorel.n_health.ui.login.LoginActivity
import com.valrorel.n_health.ui.main.MainActivity
import com.valrorel.n_health.ui.register.RegisterActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_tutorial.*

class TutorialActivity : AbstractActivity<TutorialContract.Presenter>(), View.OnClickListener, TutorialContract.View {

    // Filled by injection through TutorialModule, which binds TutorialPresenter to this contract
    // type.
    @Inject override lateinit var presenter: TutorialContract.Presenter

    override fun setupArchitecture() {

    }

    override fun getContentView(): Int {
        return R.layout.activity_tutorial
    }

    override fun initialization() {

    }

    override fun setupView() {
        // The language dialog appears only when the injected first-launch flag is true.
        presenter.checkForShowSelectLanguageDialog()
    }

    // One listener serves all three controls; onClick tells them apart by view id.
    override fun setupListener() {
        tut_btnRegister.setOnClickListener(this)
        tut_btnLogin.setOnClickListener(this)
        tut_tvSkip.setOnClickListener(this)
    }

    // Saves the chosen locale and recreates the activity so its views reload in that language.
    // recreate() keeps the same intent, so the first-launch extra is cleared first: the language is
    // chosen once.
    override fun showSelectLanguageDialog() {
        val dialog = DialogSelectLanguage.Builder().build()
        dialog.setDialogOnClickListener(object : DialogSelectLanguage.OnClickListener {
            override fun onClickListener(local: String, dialog: DialogSelectLanguage) {
                LanguageHelper.setLocale(this@TutorialActivity, local)
                intent.putExtra(EXTRA_IS_FIRST_LAUNCH, false)
                recreate()
                dialog.dismiss()
            }
        })

        val transaction = supportFragmentManager.beginTransaction()
        dialog.show(transaction, DialogSelectLanguage.TAG)
    }

    private fun goToLoginScreen() {
        val intent = Intent()
        intent.setClass(this, LoginActivity::class.java)
        startActivity(intent)
    }

    private fun goToRegisterScreen() {
        val intent = Intent()
        intent.setClass(this, RegisterActivity::class.java)
        startActivity(intent)
    }

    // Skip opens main directly, without login or registration.
    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch and does nothing.
        when (v?.id) {
            tut_btnRegister.id -> {
                goToRegisterScreen()
            }
            tut_btnLogin.id -> {
                goToLoginScreen()
            }
            tut_tvSkip.id -> {
                navigateToMain()
            }
        }
    }

    companion object {
        /**
         * An intent without this extra counts as true in provideIsFirstLaunch, so only an explicit
         * false hides the picker.
         */
        const val EXTRA_IS_FIRST_LAUNCH = "extra_is_first_launch"
    }

}
