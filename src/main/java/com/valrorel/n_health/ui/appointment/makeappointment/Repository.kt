/*
 * Declares the appointment slot source: a local list of hourly slots, and a server check of seven
 * slot strings answered through callbacks.
 */
package com.valrorel.n_health.ui.appointment.makeappointment

import com.valrorel.n_health.repository.BaseRepository

interface Repository: BaseRepository {

    /**
     * The presenter reads the first seven entries by position.
     */
    fun getAllTimeSlot(): List<MakeAppointmentTimeModel>

    fun getAppointmentTimeList(callBack: AppointmentTimeCallBack<MakeAppointmentTimeModel>)

    fun getTimeSlotAppointmentFromServer(data:AppointmentTimeSlotSenderModel, callback:ResponseTimeSlotAppointmentFromServer)

    interface AppointmentTimeCallBack<T> {
        fun onLoadAppointmentTime(items: List<T>)
    }

    interface ResponseTimeSlotAppointmentFromServer : BaseRepository.ResponseFromServerCallback<List<MakeAppointmentTimeModel>>

}
