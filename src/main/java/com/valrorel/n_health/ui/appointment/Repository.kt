/*
 * Contract for a store holding one AppointmentSenderModel, read directly or handed to a callback
 * through UpdateAppointmentSender.
 */
package com.valrorel.n_health.ui.appointment

interface Repository {

    fun getAppointmentSender(): AppointmentSenderModel
    fun setAppointmentSender(data: AppointmentSenderModel)
    fun updateAppointmentSender(callback: Repository.UpdateAppointmentSender)
    interface UpdateAppointmentSender {
        fun onLoadAppointmentSender(data: AppointmentSenderModel)
    }

}
