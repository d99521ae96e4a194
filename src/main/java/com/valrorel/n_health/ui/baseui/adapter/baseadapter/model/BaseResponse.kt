/*
 * Gson-mapped status fields shared by responses, defaulting to error code zero, failure and an
 * empty message.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter.model

import com.google.gson.annotations.SerializedName

open class BaseResponse {

    @SerializedName("ErrCode")
    var errCode: Int = 0

    @SerializedName("IsSuccess")
    var isSuccess: Boolean = false

    @SerializedName("ErrMessage")
    var errMessage: String = ""
}
