/*
 * Declares the two sides of the OTP request screen: the presenter takes the number, and the view
 * gets progress, success and failure calls.
 */
package com.valrorel.n_health.ui.appointment_new.register

class RegisterAppointmentContract {

    interface View {
        fun showProgress(show: Boolean)
        fun sendOtpSuccess(refNo: String)
        fun sendOtpFailure()
        fun sendOtpFailure(errorMessages: String)
    }

    interface Presenter {
        fun getOTP(email: String)
        fun clear()
    }
}
