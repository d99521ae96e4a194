/*
 * Holds one hospital as Gson reads it from JSON, each property bound to the exact, case-sensitive
 * key in its SerializedName. Coordinates, weekday hours and the slot limit all stay strings, so
 * callers must parse them. As a BaseItem of TYPE_ITEM it fills an ordinary list row, and being
 * Parcelable it can be passed in an Intent or Bundle.
 */
package com.valrorel.n_health.service.model.appointment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseItemType
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only these constructor properties; on reading, the BaseItem part is rebuilt
 * through the constructor, again as TYPE_ITEM.
 */
@Parcelize
data class HospitalModel(
    @SerializedName("hospitalId")
    val hospitalId: Int,

    @SerializedName("Cover")
    val cover: String,

    @SerializedName("hospitalName")
    val hospitalName: String,

    @SerializedName("Detail")
    val detail: String,

    @SerializedName("WorkofDay")
    val workofDay: String,

    @SerializedName("Tell")
    val tell: String,

    @SerializedName("Email")
    val email: String,

    @SerializedName("Address")
    val address: String,

    @SerializedName("latitude")
    val latitude: String,

    @SerializedName("longitude")
    val longitude: String,

    @SerializedName("WorkofMon")
    val workofMon: String,

    @SerializedName("WorkofTue")
    val workofTue: String,

    @SerializedName("WorkofWed")
    val workofWed: String,

    @SerializedName("WorkofThu")
    val workofThu: String,

    @SerializedName("WorkofFri")
    val workofFri: String,

    @SerializedName("WorkofSat")
    val workofSat: String,

    @SerializedName("WorkofSun")
    val workofSun: String,

    @SerializedName("limitslot")
    val limitslot: String,
) : BaseItem(BaseItemType.TYPE_ITEM), Parcelable
