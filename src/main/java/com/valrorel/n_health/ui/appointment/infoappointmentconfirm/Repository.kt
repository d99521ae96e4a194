/*
 * Declares the data source for this screen. It submits an appointment by id and reports the result
 * through a server callback typed to BaseResponse, and getMemberInfo delivers a reference number
 * and member through LoadMemberInfo.
 */
package com.valrorel.n_health.ui.appointment.infoappointmentconfirm

import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.BaseRepository.ResponseFromServerCallback

interface Repository: BaseRepository {

    fun getMemberInfo(callback: LoadMemberInfo)

    fun callServiceSendAppointment(
            appointmentId: String,
            callback: ResponseSendAppointment
    )

    interface LoadMemberInfo {
        fun onLoadedMemberInfo(refNo: String, member: String)
    }

    interface ResponseSendAppointment: ResponseFromServerCallback<BaseResponse>
}
