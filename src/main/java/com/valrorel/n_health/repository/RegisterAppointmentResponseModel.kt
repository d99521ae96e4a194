/*
 * Gson-mapped reply to an appointment registration, carrying the appointment id plus a reference
 * number read from the RefId key.
 */
package com.valrorel.n_health.repository

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.api.BaseResponse

data class RegisterAppointmentResponseModel (
        @SerializedName("appointment_id") val appointment_id: String,
        @SerializedName("RefId") val referenceNumber: String): BaseResponse()
