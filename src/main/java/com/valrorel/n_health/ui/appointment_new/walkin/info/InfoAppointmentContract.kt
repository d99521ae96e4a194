/*
 * Defines the two sides of the walk-in appointment info screen. The presenter keeps the attachment
 * images and runs the network calls. The view receives permission and navigation requests, image
 * previews and progress toggles, plus a success and a failure callback for each of the three
 * requests.
 */
package com.valrorel.n_health.ui.appointment_new.walkin.info

import android.content.Intent
import com.valrorel.n_health.service.model.appointment.ResponseAppointmentModel
import com.valrorel.n_health.utils.PermissionUtils

class InfoAppointmentContract {

    interface Presenter {
        /**
         * onActivityResult stores each returned image in the slot this holds, so it must point at
         * the intended slot before the camera or picker result arrives.
         */
        var imagePreviewPosition: Int
        fun checkPermission(requestCode: Int)
        fun navigationToActionTakeOrChoosePhoto(requestCode: Int)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun imagePositionForNextUpload(): Int
        fun hasImageForNextUpload(): Boolean
        fun delImagePreview(position: Int)
        fun getUriImageForUpload(position: Int): String
        fun makeAppointment()
        fun addAttachFile(appointmentID: String)
        fun sendAppointment(appointmentID: String)
        fun clear()
    }

    interface View {
        fun requestPermission(permissionsEnum: PermissionUtils.Companion.PermissionsEnum)
        fun goToTakePhoto()
        fun goToChoosePhoto()
        fun displayPreviewImage(imagePath: String, position: Int)
        fun appointmentSuccess(response: ResponseAppointmentModel)
        /**
         * Null when the request ended in an error rather than a server reply.
         */
        fun appointmentFailure(response: ResponseAppointmentModel?)
        fun attachSuccess()
        fun attachFailure()
        fun sendAppointmentSuccess()
        fun sendAppointmentFailure()
        fun showProgress(show: Boolean)
    }

}
