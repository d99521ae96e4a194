/*
 * Holds a parsed hospital-list reply: HospitalModel entries under "hospital", plus the same
 * success, error-code and message envelope.
 */
package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName

/**
 * Only the list key differs from the government and payor responses; every other field reads the
 * same JSON keys.
 */
data class ResponseHospitalModel(
    @SerializedName("hospital")
    val hospital: List<HospitalModel>,
    @SerializedName("IsSuccess")
    val isSuccess: Boolean,
    @SerializedName("ErrCode")
    val errCode: Int,
    @SerializedName("isShow_ErrCode")
    val isShowErrCode: Boolean,
    @SerializedName("ErrMessage")
    val errMessage: String,
    @SerializedName("TechnicalErrMessage")
    val technicalErrMessage: String
)
