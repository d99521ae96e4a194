package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseItemType
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem

/**
 * Every instance is a TYPE_ITEM row, whatever its id.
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
) : BaseItem(BaseItemType.TYPE_ITEM)
