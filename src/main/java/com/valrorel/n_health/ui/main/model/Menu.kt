/*
 * Gson maps each menu entry's "Cover", "Description" and "Type" JSON keys onto image, detail and
 * type.
 */
package com.valrorel.n_health.ui.main.model

import com.google.gson.annotations.SerializedName

data class Menu(
        @SerializedName("Cover")
        val image: String,
        @SerializedName("Description")
        val detail: String,
        @SerializedName("Type")
        val type: Int
)
