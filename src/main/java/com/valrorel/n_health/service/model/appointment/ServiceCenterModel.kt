package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseItemType
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem

/**
 * Every instance is a TYPE_ITEM row; JSON keys keep the server's capitalized names and are
 * matched case-sensitively.
 */
data class ServiceCenterModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("Name")
    val Name: String,
    @SerializedName("Location")
    val Location: String,
    @SerializedName("DateTime_OpenClosed")
    val DateTime_OpenClosed: String
) : BaseItem(BaseItemType.TYPE_ITEM) {

}
