/*
 * Holds a parsed payor-list reply: Payor entries under "payor", with a success flag, an error
 * code, a show-code flag, and user and technical messages.
 */
package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName

/**
 * errMessage and technicalErrMessage are read from separate keys, "ErrMessage" and
 * "TechnicalErrMessage".
 */
data class ResponseProfilePayor(
    @SerializedName("payor")
    val payor: List<Payor>,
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
