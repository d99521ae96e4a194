/*
 * Declares the view and presenter sides of the appointment info screen. The presenter loads
 * contact data, starts photo capture or selection by request code, receives activity results,
 * checks permissions and requests appointment registration. The view renders the results, shows
 * image previews and navigates.
 */
package com.valrorel.n_health.ui.appointment.infoapppointment

import android.content.Context
import android.content.Intent
import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView
import com.valrorel.n_health.ui.appointment.AppointmentSenderModel
import com.valrorel.n_health.utils.PermissionUtils

interface InfoAppointmentContract {

    interface View : BaseView {

        fun updateContactView(nameday: String, member: String, refNo: String, appoint_time: String)

        fun getContextView(): Context

        fun showCalendarView()

        fun goToTakePhoto()

        fun goToChoosePhoto()

        fun navigateToAppointmentSummary()

        fun requiredAppointmentForm()

        fun setRegisterAppointmentToView(appointmentSender: AppointmentSenderModel)

        fun displayPreviewImage(imagePath: String, position: Int)

        fun requestPermission(permissionsEnum: PermissionUtils.Companion.PermissionsEnum)
    }

    interface Presenter : BasePresenter {

        fun getContactData()

        fun navigationToActionTakeOrChoosePhoto(requestCode: Int)

        /**
         * Takes Android's activity-result arguments. data may be null when the launched activity
         * returned no intent.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

        fun setRemainRegisterAppointment()

        fun requestServiceRegisterAppointment()

        /**
         * Nullable and settable from outside the presenter.
         */
        var mainRepository: com.valrorel.n_health.ui.appointment.Repository?

        var imagePreviewPosition: Int

        fun delImagePreview(position: Int)

        fun checkPermission(requestCode: Int)

    }

}
