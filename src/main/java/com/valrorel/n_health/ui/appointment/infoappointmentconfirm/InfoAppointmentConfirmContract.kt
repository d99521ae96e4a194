/*
 * Defines both sides of the confirm-appointment screen. The view renders appointment details and
 * opens a suggestion dialog, and the presenter builds the shown data from the appointment that the
 * view supplies.
 */
package com.valrorel.n_health.ui.appointment.infoappointmentconfirm

import android.content.Context
import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView
import com.valrorel.n_health.ui.appointment.AppointmentSenderModel
import com.valrorel.n_health.ui.appointment.infoappointmentconfirm.adapter.InfoAppointmentConfirmUserInfo

object InfoAppointmentConfirmContract {

    interface View: BaseView {
        fun getContextView(): Context
        /**
         * Hands the current AppointmentSenderModel to the callback, and the presenter reads its
         * fields right after this call returns.
         */
        fun getRepositoryMain(callback: (AppointmentSenderModel) -> Unit)
        fun showDialogAppointmentSuggest()
        fun updateContactView(nameday: String, member: String, refNo: String, appoint_time: String)
    }

    interface Presenter: BasePresenter {
        fun setAppointmentId(appointment_Id: String?)
        fun callServiceSendAppointment()
        fun getContactData()
        fun createListContactData(): List<InfoAppointmentConfirmUserInfo>
    }
}
