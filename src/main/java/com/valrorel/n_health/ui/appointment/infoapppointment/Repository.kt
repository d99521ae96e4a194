/*
 * Declares the data side of the info step: registering the appointment, keeping image paths by
 * position for upload, attaching an image, sending the appointment and loading member info. Each
 * call reports back through a callback that specializes BaseRepository.ResponseFromServerCallback
 * with that call's payload type.
 */
package com.valrorel.n_health.ui.appointment.infoapppointment

import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.RegisterAppointmentResponseModel
import com.valrorel.n_health.ui.appointment.AppointmentSenderModel
import com.valrorel.n_health.ui.appointment.infoapppointment.model.ActtachFileResponseModel

interface Repository : BaseRepository {

    interface LoadMemberInfo{
        fun onLoadedMemberInfo(refNo : String, member : String)
    }

    fun sendRegisterAppointmentToServer(
        data: AppointmentSenderModel,
        callback: ResponseRegisterAppointmentFromServer
    )

    fun sendAppointmentImage(callback: ResponseAttachFileFromServer)
    /**
     * Takes the base callback type, so a ResponseSendAppointment is accepted as well.
     */
    fun sendAppointment(callback: BaseRepository.ResponseFromServerCallback<BaseResponse>)
    /**
     * Images are keyed by position; hasImageForNextUpload and imagePositionForNextUpload report
     * which entry is sent next.
     */
    fun addUriImageForUpload(imagePath: String, position: Int)
    fun delUriImageForUpload(position: Int)
    fun getUriImageForUpload(position: Int): String
    fun hasImageForNextUpload(): Boolean
    fun imagePositionForNextUpload(): Int
    /**
     * Returns its result through LoadMemberInfo as a reference number and member string.
     */
    fun getMemberInfo(callback: LoadMemberInfo)

    interface ResponseRegisterAppointmentFromServer :
        BaseRepository.ResponseFromServerCallback<RegisterAppointmentResponseModel>

    interface ResponseAttachFileFromServer :
        BaseRepository.ResponseFromServerCallback<ActtachFileResponseModel>

    interface ResponseSendAppointment : BaseRepository.ResponseFromServerCallback<BaseResponse>
}
