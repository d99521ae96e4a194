/*
 * Gives responses common status fields, mapped from JSON keys by Gson; through the no-argument
 * constructor, missing keys leave isSuccess false and errCode -1.
 */
package com.valrorel.n_health.api

import com.google.gson.annotations.SerializedName

open class BaseResponse {

    @SerializedName("IsSuccess")
    var isSuccess: Boolean = false

    @SerializedName("ErrCode")
    var errCode: Int = -1

    @SerializedName("isShowErrCode")
    var isShowErrCode: Boolean = false

    @SerializedName("ErrMessage")
    var errMessage: String? = null

    @SerializedName("TechnicalErrMessage")
    var technicalErrMessage: String? = null

    /**
     * Puts each status field on its own line.
     */
    override fun toString(): String {
        return "IsSuccess : $isSuccess \n ErrCode : $errCode \n\n isShowErrCode: $isShowErrCode" +
                "\n ErrMessage: $errMessage" +
                "\n technicalErrMessage: $technicalErrMessage"
    }
}
