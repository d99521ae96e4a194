/*
 * Open Gson-mapped base for replies holding a success flag, an error code and error texts.
 */
package com.valrorel.n_health.service.model

import com.google.gson.annotations.SerializedName

open class BaseResponses {
    @SerializedName("IsSuccess")
    var isSuccess: Boolean = false

    /**
     * Stays -1 when the reply omits ErrCode.
     */
    @SerializedName("ErrCode")
    var errCode = -1

    @SerializedName("isShowErrCode")
    var isShowErrCode: Boolean = false

    @SerializedName("ErrMessage")
    var errMessage: String? = null

    @SerializedName("TechnicalErrMessage")
    var technicalErrMessage: String? = null
}
