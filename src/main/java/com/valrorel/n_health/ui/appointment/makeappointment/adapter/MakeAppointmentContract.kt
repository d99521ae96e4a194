/*
 * Declares how the time-slot list presenter and its adapter talk to each other. The presenter
 * selects a slot by position, and the adapter shows a warning and reports the current selection.
 */
package com.valrorel.n_health.ui.appointment.makeappointment.adapter

import com.valrorel.n_health.ui.appointment.makeappointment.MakeAppointmentTimeModel
import com.valrorel.n_health.ui.baseui.adapter.BaseAdapterContract

class MakeAppointmentContract {
    interface Presenter : BaseAdapterContract.Presenter<MakeAppointmentTimeModel> {
        fun selectTime(position: Int)
    }

    interface Adapter : BaseAdapterContract.Adapter {
        fun showToastMessage(time: String)
        val selectedTimer:String?

    }
}
