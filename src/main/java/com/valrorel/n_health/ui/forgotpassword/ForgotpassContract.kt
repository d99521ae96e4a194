package com.valrorel.n_health.ui.forgotpassword

import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView

// This specifies the contract between the view and the presenter.
class ForgotpassContract {

    interface View: BaseView {
        /**
         * Invokes callback with the email only if it passes the view's own validation.
         */
        fun getForgotPasswordData(callback: (email: String) -> Unit)
        fun goToRegisterScreen()
    }

    interface Presenter: BasePresenter {
        fun requestForgotPasswordService()
    }

}
