/*
 * Holds one appointment reply decoded by Gson. It carries the booked person's details plus the
 * status fields (IsSuccess, ErrCode, isShow_ErrCode and two messages) that the other appointment
 * responses share.
 */
package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName

data class ResponseAppointmentModel(
    @SerializedName("appointment_id")
    val appointmentId: Int,
    @SerializedName("RefId")
    val refId: String,
    @SerializedName("Member")
    val member: String,
    @SerializedName("Appointment_Date")
    val appointmentDate: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Gender")
    val gender: String,
    @SerializedName("Birthday")
    val birthday: String,
    @SerializedName("Email")
    val email: String,
    @SerializedName("Phone")
    val phone: String,
    @SerializedName("LineID")
    val lineID: String,
    @SerializedName("IsSuccess")
    val isSuccess: Boolean,
    @SerializedName("ErrCode")
    val errCode: Int,
    @SerializedName("isShow_ErrCode")
    val isShowErrCode: Boolean,
    @SerializedName("ErrMessage")
    val errMessage: String,
    @SerializedName("TechnicalErrMessage")
    val technicalErrMessage: String,
    @SerializedName("tran_Date")
    val tran_Date: String
)
