/*
 * Drives sign-in state from the repository's stored member. Without a member, reset password is
 * hidden, logout becomes sign in, and tapping it opens sign in instead of the confirm dialog.
 * Confirming logs out before returning to the login screen.
 */
package com.valrorel.n_health.ui.setting

import javax.inject.Inject

class SettingPresenter @Inject constructor(
    private val view: SettingContract.View,
    private val repository: Repository
) : SettingContract.Presenter {

    override fun start() {

    }

    override fun stop() {
        repository.close()
    }

    override fun clear() {
        repository.clear()
    }

    override fun signOut() {
        if (repository.getUser() != null)
            view.showSignOutDialog()
        else
            view.navigateToSignIn()
    }

    override fun confirmSignOut() {
        repository.userLogout()
        view.goToLoginScreen()
    }

    override fun checkRememberUser() {
        if (repository.getUser() == null) {
            view.hideResetPassword()
            view.changeSignOutToSignInButton()
        }
    }
}
