/*
 * Open Gson reply base with only a success flag and message, under lower-camel keys.
 */
package com.valrorel.n_health.service.model

import com.google.gson.annotations.SerializedName

open class BasesResponses {
    @SerializedName("isSuccess")
    var isSuccess: Boolean = false

    @SerializedName("errMessage")
    var errMessage: String? = null
}
