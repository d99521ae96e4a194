/*
 * Describes one province as Gson reads it from JSON, mapping each upper-case key to a camel-case
 * property through @SerializedName.
 */
package com.valrorel.n_health.utils

import com.google.gson.annotations.SerializedName

data class ProvinceModel(@SerializedName("PROVINCE_ID") val provinceId:Int,
                         @SerializedName("PROVINCE_CODE")val provinceCode:String,
                          @SerializedName("PROVINCE_NAME")val provinceName:String,
                           @SerializedName("GEO_ID")val geoId:Int,
                          @SerializedName("PROVINCE_NAME_ENG")val provinceNameEng:String)
