/*
 * Connects the change-password screen with its presenter. The presenter asks the view for a
 * validated password and tells it when to leave.
 */
package com.valrorel.n_health.ui.setting.password

import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView

class PasswordContract {
    interface View : BaseView {
        fun getPassword(callback: (String) -> Unit)
        fun navigateToBack()
    }

    interface Presenter : BasePresenter {
        fun requestServiceChangePassword()
    }
}
