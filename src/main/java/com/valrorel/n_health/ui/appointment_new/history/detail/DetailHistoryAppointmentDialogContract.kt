/*
 * Defines the calls between the history-detail dialog, which reports cancel outcomes, and its
 * presenter, which sends cancel requests.
 */
package com.valrorel.n_health.ui.appointment_new.history.detail

class DetailHistoryAppointmentDialogContract {

    interface View{
        fun showProgress(show: Boolean)
        fun responseCancelSuccess()
        fun responseCancelFail()
    }

    interface Presenter{
        fun cancelAppointment(id: String)
        fun clear()
    }
}
