/*
 * Declares the splash screen's view and presenter contracts. The presenter covers the delay, the
 * version check, continuing into the app and opening the store. The view covers navigation, the
 * config fetch, the update dialog and the store launch.
 */
package com.valrorel.n_health.ui.splashscreen

import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView

interface SplashScreenContracts {
    interface View : BaseView {
        fun navigateToTutorial()
        fun navigateToMain()

        fun fetchRemoteConfig()

        fun showDialogAlertUpdate(message: String, alertType: Int)
        fun openGooglePlayStore()
    }

    interface Presenter : BasePresenter {
        fun startDelayToTutorial()
        fun pauseDelayToTutorial()

        fun openGooglePlayStore()
        fun checkVersionApp()
        fun continueToOpenApplication()
    }
}
