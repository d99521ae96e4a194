/*
 * Pairs the government-list screen with its presenter: the presenter loads data and reports
 * progress, the list or a failure back through View.
 */
package com.valrorel.n_health.ui.appointment_new.government

import com.valrorel.n_health.service.model.appointment.GovernmentModel

class MenuGovernmentContract {

    interface View {
        fun showProgress(show: Boolean)
        fun responseGovernment(government: List<GovernmentModel>)
        fun responseFailure()
    }

    interface Presenter {
        fun getMenuGovernment()
        fun clear()
    }

}
