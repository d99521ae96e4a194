/*
 * Gson model of one payor record. Each property is read from the JSON key in its SerializedName,
 * and keys such as "PayContry" must match the payload exactly as written. Gson fills the fields
 * reflectively, so a missing key can leave a non-null String property holding null.
 */
package com.valrorel.n_health.ui.appointment.registerappointment

import com.google.gson.annotations.SerializedName

data class Payor(
    @SerializedName("PayCode")
    val payCode: String,
    @SerializedName("PayName")
    val payName: String,
    @SerializedName("PayAddress")
    val payAddress: String,
    @SerializedName("PayContry")
    val payCountry: String,
    @SerializedName("PayProvince")
    val payProvince: String,
    @SerializedName("PayEmail")
    val payEmail: String,
    @SerializedName("PayFax")
    val payFax: String,
    @SerializedName("PayPost")
    val payPost: String,
    @SerializedName("PayTel")
    val payTel: String,
    @SerializedName("PayType")
    val payType: String,
    @SerializedName("SiteCode")
    val siteCode: String,
    @SerializedName("ActiveF")
    val activeF: String
)
