package com.valrorel.n_health.utils

/**
 * The new appointment wizard's state, filled step by step (phone and OTP, service, centre, date and
 * time, patient info) and read when the booking is sent. It lives in memory only.
 */
object Constants {

    /**
     * The checkout page: the stored language code and "&data=<encrypted order>" are appended.
     */
    const val path_Web = "http://127.0.0.1:18080/Ecom/checkout?lang="

    var appointment_phone = ""
    var appointment_otp = ""
    var appointment_refotp = ""
    var appointment_appointmenttype = ""
    var government_id = ""
    var appointment_hospitalName = ""
    var appointment_hospitalId = ""
    var appointment_date = ""
    var appointment_time = ""
    var appointment_name = ""
    var appointment_gender = ""
    var appointment_birthday = ""
    var appointment_email = ""
    var mylat = ""
    var mylng = ""
    var myAddress = ""
    var myNote = ""

    fun clearAppointment() {
        appointment_phone = ""
        appointment_otp = ""
        appointment_refotp = ""
        appointment_appointmenttype = ""
        government_id = ""
        appointment_hospitalName = ""
        appointment_hospitalId = ""
        appointment_date = ""
        appointment_time = ""
        appointment_name = ""
        appointment_gender = ""
        appointment_birthday = ""
        appointment_email = ""
        mylat = ""
        mylng = ""
        myAddress = ""
        myNote = ""
    }
}
