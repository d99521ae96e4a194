/*
 * Contract for checking a phone number or payor id before an appointment is made. The view reports
 * whether the input is empty or matches a phone pattern, and handles progress and navigation. The
 * repository stores the input and looks up payors.
 */
package com.valrorel.n_health.ui.appointment.registerappointment

import io.reactivex.Maybe

class RegisterAppointmentContract {

    interface View {
        fun showProgressDialog()
        fun dismissProgressDialog()
        fun showPhoneNumberOrPayorIdInvalid()
        fun navigateToMakeAppointMent()
        fun isPhoneNumberOrPayorIdEmpty(): Boolean
        fun isMatchPhoneNumberPattern(): Boolean
    }

    interface Presenter {
        fun checkAppointment(phoneNumberOrPayorId: String)
        fun unsubscribe()
        fun clear()
    }

    interface Repository {
        fun updatePhoneNumberOrPayorId(phoneNumberOrPayorId: String, isPhoneNumber: Boolean)
        /**
         * The result is an RxJava Maybe, so it can emit the list, complete without a value, or
         * fail with an error.
         */
        fun checkPayorId(payorId: String): Maybe<List<Payor>>
    }
}
