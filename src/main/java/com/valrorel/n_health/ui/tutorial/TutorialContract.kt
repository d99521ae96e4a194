/*
 * Pairs the tutorial interfaces: the presenter decides whether the language picker appears, and
 * the view shows it.
 */
package com.valrorel.n_health.ui.tutorial

import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView

class TutorialContract {
    interface Presenter : BasePresenter {
        fun checkForShowSelectLanguageDialog()
    }
    interface View : BaseView {
        fun showSelectLanguageDialog()
    }
}
