/*
 * Decodes an OTP request reply: the refOTP reference string beside the same status fields the
 * other appointment responses use.
 */
package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName

/**
 * Only refOTP carries data; the rest report the outcome.
 */
data class ResponseGetOtpModel(
    @SerializedName("refOTP")
    val refOTP: String,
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
