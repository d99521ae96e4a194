package com.valrorel.n_health.ui.appointment.infoapppointment.model

import com.google.gson.annotations.SerializedName

/**
 * The body of the older flow's Appointment request, with the wire keys of the appointment API.
 */
data class AppointmentData(
    @SerializedName("Member") val member: String,
    @SerializedName("Appointment_Date") val appointmentDate: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Gender") val gender: String,
    @SerializedName("Birthday") val birthday: String,
    @SerializedName("Email") val email: String,
    @SerializedName("Phone") val phone: String,
    @SerializedName("LineID") val lineID: String
)
