/*
 * Groups the main screen's View and Presenter, which add nothing to their bases.
 */
package com.valrorel.n_health.ui.main

import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView

class MainContract {

    interface View : BaseView
    interface Presenter : BasePresenter
}
