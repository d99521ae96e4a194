/*
 * Gson-mapped payor record whose twelve nullable String fields all default to null, so an instance
 * can be built with no arguments or parsed from JSON that lacks any key.
 */
package com.valrorel.n_health.repository

import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets value-based equals, hashCode, copy and toString over all twelve
 * properties.
 */
data class PayorID(

  @SerializedName("SiteCode") var siteCode: String? = null,
  @SerializedName("PayCode") var payCode: String? = null,
  @SerializedName("PayName") var payName: String? = null,
  @SerializedName("PayAddress") var payAddress: String? = null,
  @SerializedName("PayContry") var payContry: String? = null,
  @SerializedName("PayProvince") var payProvince: String? = null,
  @SerializedName("PayPost") var payPost: String? = null,
  @SerializedName("PayTel") var payTel: String? = null,
  @SerializedName("PayFax") var payFax: String? = null,
  @SerializedName("PayEmail") var payEmail: String? = null,
  @SerializedName("PayType") var payType: String? = null,
  @SerializedName("ActiveF") var activeF: String? = null
)
