/*
 * Maps one payor entry from JSON into two strings, an ID and its hospital or clinic.
 */
package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseItemType
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem

/**
 * Being a TYPE_ITEM BaseItem, it can fill a row in the shared list adapter.
 */
data class Payor(
    @SerializedName("Payor_ID")
    val payorID: String,

    @SerializedName("Hospital_or_Clinic")
    val hospitalOrClinic: String,
) : BaseItem(BaseItemType.TYPE_ITEM)
