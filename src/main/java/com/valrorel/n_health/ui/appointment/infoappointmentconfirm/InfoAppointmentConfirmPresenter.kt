/*
 * Turns the appointment held by the view's parent into display data and sends the booking request.
 * Each reading method gets the AppointmentSenderModel from the view through a synchronous
 * callback. It then formats one of two results: a summary of date, member, reference and time, or
 * a labelled list of personal details. Sending needs an id that setAppointmentId stored earlier.
 * The repository reports back through one callback object, which closes the progress dialog before
 * showing the suggestion dialog or the error message.
 */
package com.valrorel.n_health.ui.appointment.infoappointmentconfirm

import com.valrorel.n_health.R
import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.helper.AgeType
import com.valrorel.n_health.helper.betweenToAgeType
import com.valrorel.n_health.helper.toLocalDate
import com.valrorel.n_health.helper.toStringWithThereTenABP
import com.valrorel.n_health.ui.appointment.AppointmentSenderModel
import com.valrorel.n_health.ui.appointment.infoappointmentconfirm.adapter.InfoAppointmentConfirmUserInfo
import javax.inject.Inject

class InfoAppointmentConfirmPresenter @Inject constructor(private val view: InfoAppointmentConfirmContract.View,
                                                          private val repository: Repository): InfoAppointmentConfirmContract.Presenter {

    /**
     * Stays null until setAppointmentId gets a non-null value, and callServiceSendAppointment
     * checks it before sending.
     */
    private var appointment_Id: String? = null

    /**
     * Every send request shares this object. Both outcome handlers call onCompleted first, so the
     * progress dialog closes before the next dialog or toast.
     */
    private val callbackServiceSendAppointment = object: Repository.ResponseSendAppointment {

        override fun onSuccessful(data: BaseResponse) {
            onCompleted()
            view.showDialogAppointmentSuggest()
        }

        override fun onFailed(baseResponse: BaseResponse) {
            onCompleted()
            view.showToastMessage(baseResponse.errMessage)
        }

        override fun onCompleted() {
            view.dismissProgressDialog()
        }
    }

    override fun start() {

    }

    /**
     * Set รับ appointment ID
     */
    override fun setAppointmentId(appointment_Id: String?) {
        // A null argument is ignored, which leaves any earlier id in place.
        appointment_Id?.let {
            this.appointment_Id = it
        }
    }

    /**
     * อัพเดทข้อมูล Appointment ที่ส่งมา
     */
    override fun getContactData() {
        var appointment: AppointmentSenderModel? = null
        view.getRepositoryMain { appointment = it }
        // Keeps only the text before the first whitespace, parses it as dd/MM/yyyy and reformats
        // it to the pattern "E d MMMM, yyyy". For example, "dd/MM/yyyy HH:mm" input yields a
        // weekday, day, full month name and year.
        val dateTime = appointment!!.appointment_date.split("\\s".toRegex())[0].toLocalDate("dd/MM/yyyy").toStringWithThereTenABP("E d MMMM, yyyy")
        val nameMember = appointment?.phoneNumberOrPayorId.toString()
        // Only the reference number falls back to "-". The other fields go through toString(),
        // which renders null as the text "null".
        val refNo = appointment?.referenceNumber ?: "-"
        val time = appointment?.appointment_time.toString()
        view.updateContactView(dateTime, nameMember, refNo, time)
    }

    /**
     * Set ข้อมูลเป็น List
     */
    override fun createListContactData(): List<InfoAppointmentConfirmUserInfo> {
        val context = view.getContextView()
        var appointment: AppointmentSenderModel? = null
        view.getRepositoryMain { appointment = it }
        // Age is derived from a birthday in dd/MM/yyyy. A null or missing birthday leaves ageType
        // null, and then no unit is shown.
        val ageType: AgeType? = appointment?.birthday?.toLocalDate("dd/MM/yyyy")?.betweenToAgeType()
        // Builds seven label and value rows in display order, taking the labels from string
        // resources through the view's Context.
        return mutableListOf(
            InfoAppointmentConfirmUserInfo(context.getString(R.string.gr_text_hint_first_name_and_last_name), appointment?.name.toString()),
            InfoAppointmentConfirmUserInfo(context.getString(R.string.gr_text_hint_gender), appointment?.gender.toString()),
            InfoAppointmentConfirmUserInfo(context.getString(R.string.gr_text_hint_birthdays), appointment?.birthday.toString()),
            InfoAppointmentConfirmUserInfo(context.getString(R.string.gr_text_hint_age), "${ageType?.age} ${ageType?.type?.let { context.getString(it) } ?: ""}"),
            InfoAppointmentConfirmUserInfo(context.getString(R.string.gr_text_hint_email), appointment?.email.toString()),
            InfoAppointmentConfirmUserInfo(context.getString(R.string.gr_text_hint_mobile), appointment?.phone.toString()),
            InfoAppointmentConfirmUserInfo(context.getString(R.string.gr_text_line_id), appointment?.lineid.toString())
        )
    }

    /**
     * จองนัดหมายผ่าน Service
     */
    override fun callServiceSendAppointment() {
        // With an id, the progress dialog appears before the request. Without one, an alert is
        // shown and no request is made.
        appointment_Id?.let {
            view.showProgressDialog()
            repository.callServiceSendAppointment(it, callbackServiceSendAppointment)
        }?: run {
            view.showAlertDialog("Error code : 404", "Can't get Appointment ID")
        }
    }

    override fun clear() {

    }

    override fun stop() {

    }
}
