/*
 * Appointment booking record serialized with Gson, whose keys mix capitalized personal fields,
 * lowercase type and hospital fields, and otp with refotp.
 */
package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is a non-null String with no default, so Kotlin callers must pass all sixteen;
 * the first twelve are var and can change after construction, the last four are val.
 */
data class AppointmentModel(
        @SerializedName("Member")
        var member: String,
        @SerializedName("Appointment_Date")
        var appointmentDate: String,
        @SerializedName("Name")
        var name: String,
        @SerializedName("Gender")
        var gender: String,
        @SerializedName("Birthday")
        var birthday: String,
        @SerializedName("Email")
        var email: String,
        @SerializedName("Phone")
        var phone: String,
        @SerializedName("LineID")
        var lineID: String,
        @SerializedName("appointmenttype")
        var  appointmenttype: String,
        @SerializedName("government")
        var government: String,
        @SerializedName("hospitalName")
        var hospitalName: String,
        @SerializedName("location")
        var location: String,
        @SerializedName("address")
        val address: String,
        @SerializedName("hospitalId")
        val hospitalId: String,
        @SerializedName("otp")
        val otp: String,
        @SerializedName("refotp")
        val refotp: String
)
