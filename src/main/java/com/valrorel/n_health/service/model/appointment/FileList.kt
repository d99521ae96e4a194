/*
 * Gson model wrapping one attached-file string under key file_attached.
 */
package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName

data class FileList(
        @SerializedName("file_attached")
        val file_attached: String
)
