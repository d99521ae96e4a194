/*
 * Pairs the OTP screen's view callbacks with the presenter actions that request and verify a
 * one-time code, so each side depends only on these interfaces.
 */
package com.valrorel.n_health.ui.appointment_new.otp

class OtpAppointmentContract {
    interface View {
        fun showProgress(show:Boolean)
        fun verifySuccess()
        fun verifyFailure()
        fun sendOtpSuccess(refNo:String)
        fun sendOtpFailure()
        fun connectApiError()
        fun sendOtpFailure(errorMessage:String)
    }

    interface Presenter {
        fun verifyOTP(email:String,otp:String,refotp:String)
        fun getOTP(email:String)
        fun clear()
    }
}
