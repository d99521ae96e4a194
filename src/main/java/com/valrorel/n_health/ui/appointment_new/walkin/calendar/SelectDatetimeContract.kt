/*
 * Declares the two sides of the walk-in date-and-time step: the view shows progress and results,
 * and the presenter checks slot availability.
 */
package com.valrorel.n_health.ui.appointment_new.walkin.calendar

class SelectDatetimeContract {

    interface View {
        fun showProgress(show: Boolean)
        fun responseSuccess()
        fun responseFailure(message: String)
    }

    interface Presenter {
        fun checkMaxSlot(appointment_Date: String, hospitalId: String)
        fun clear()
    }
}
