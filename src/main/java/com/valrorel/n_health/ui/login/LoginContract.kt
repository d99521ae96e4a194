/*
 * Pairs the login view and presenter: the view supplies checked credentials through a callback and
 * handles navigation, and the presenter starts the login.
 */
package com.valrorel.n_health.ui.login

import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView

class LoginContract {

    interface View: BaseView {

        fun getLoginData(callback: (String, String) -> Unit)
        fun goToMainMenu()

    }

    interface Presenter: BasePresenter {
        fun requestLoginService()
    }
}
