/*
 * Declares the walk-in hospital list: the presenter fetches hospitals for a government id and
 * reports progress, the list or a failure.
 */
package com.valrorel.n_health.ui.appointment_new.walkin

import com.valrorel.n_health.service.model.appointment.HospitalModel

class WakinContract {

    interface View {
        fun showProgress(show: Boolean)
        fun responseHospitalSuccess(hospital: MutableList<HospitalModel>)
        fun responseHospitalFailure()
    }

    interface Presenter {
        fun getHospital(government: String)
        fun clear()
    }
}
