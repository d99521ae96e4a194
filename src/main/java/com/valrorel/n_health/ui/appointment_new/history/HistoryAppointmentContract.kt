/*
 * Pairs a view that hears of progress, a history list or a failure with a presenter that fetches
 * history by filter and can be cleared.
 */
package com.valrorel.n_health.ui.appointment_new.history

import com.valrorel.n_health.service.model.appointment.HistoryList

class HistoryAppointmentContract {

    interface View {
        fun showProgress(show: Boolean)
        fun responseHistorySuccess(response: List<HistoryList>)
        fun responseHistoryFail()
    }

    interface Presenter {
        fun getHistory(filter : String)
        fun clear()
    }
}
