/*
 * View and presenter interfaces for the settings screen; the presenter chooses which view calls to
 * make from the stored member.
 */
package com.valrorel.n_health.ui.setting

import com.valrorel.n_health.ui.BasePresenter

class SettingContract {
    interface View{
        fun hideResetPassword()
        fun goToLoginScreen()
        fun navigateToSignIn()
        fun changeSignOutToSignInButton()
        fun showSignOutDialog()
    }

    interface Presenter: BasePresenter{
        fun signOut()
        fun confirmSignOut()
        fun checkRememberUser()
    }
}
