package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem

/**
 * Every instance passes the fixed value 0 to BaseItem, whatever its id.
 */
data class GovernmentModel(
        @SerializedName("id")
        val id: Int,
        @SerializedName("Cover")
        val cover: String,
        @SerializedName("TitleProject")
        val titleProject: String,
        @SerializedName("Detail")
        val detail: String,
) : BaseItem(0)
