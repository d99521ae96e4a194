/*
 * Defines how the make-appointment screen and its presenter talk to each other. The presenter asks
 * for time slots for a date string, and the view shows them.
 */
package com.valrorel.n_health.ui.appointment.makeappointment

import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView
import com.prolificinteractive.materialcalendarview.CalendarDay

class MakeAppointmentContract {
    interface View : BaseView {
        fun updateRepositoryMain(date: String)
        fun onLoadAppointmentTimeList(selectedDate: String, items: List<MakeAppointmentTimeModel>)
        /**
         * The view passes its selected day and time back through this callback, not as a return
         * value.
         */
        fun getCalendarTime(callback: (CalendarDay, timeSelected: String) -> Unit)
        fun goToInfoAppointment()
    }

    interface Presenter : BasePresenter {
        fun requestServiceTimeSlot(date: String)
        fun updateCalenderTime()
    }
}
