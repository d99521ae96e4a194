/*
 * Holds a parsed government-list reply: the entries under "government", plus a status envelope
 * with a success flag, an error code and error messages.
 */
package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so "IsSuccess" and "isShow_ErrCode" must match the server's
 * spelling exactly.
 */
data class ResponseGovernmentModel(
    @SerializedName("government")
    val government: List<GovernmentModel>,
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
