/*
 * Gson-mapped reply holding seven integers read from the keys _d1 through _d7, alongside the
 * BaseResponse fields.
 */
package com.valrorel.n_health.repository

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.api.BaseResponse

/**
 * All seven are non-null Int vars, so the parsed values can be changed after deserialization.
 */
data class RegisterAppointmentResponseTimeSlotModel(
    @SerializedName("_d1") var d1: Int,
    @SerializedName("_d2") var d2: Int,
    @SerializedName("_d3") var d3: Int,
    @SerializedName("_d4") var d4: Int,
    @SerializedName("_d5") var d5: Int,
    @SerializedName("_d6") var d6: Int,
    @SerializedName("_d7") var d7: Int): BaseResponse()
