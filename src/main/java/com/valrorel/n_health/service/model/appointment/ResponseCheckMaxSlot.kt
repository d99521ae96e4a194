/*
 * Maps a max-slot check reply that carries no payload, only the status fields that Gson decodes.
 */
package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName

/**
 * Keys are case-sensitive, so ErrCode and isShow_ErrCode differ in casing.
 */
data class ResponseCheckMaxSlot(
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
