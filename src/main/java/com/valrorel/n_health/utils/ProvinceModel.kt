package com.valrorel.n_health.utils

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the upper-case JSON keys. A missing key leaves the field null or 0 despite the
 * non-null type.
 */
data class ProvinceModel(@SerializedName("PROVINCE_ID") val pROVINCEID:Int,
                         @SerializedName("PROVINCE_CODE")val pROVINCECODE:String,
                          @SerializedName("PROVINCE_NAME")val pROVINCENAME:String,
                           @SerializedName("GEO_ID")val gEOID:Int,
                          @SerializedName("PROVINCE_NAME_ENG")val pROVINCENAMEENG:String)
