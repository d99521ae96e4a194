/*
 * Request body that pairs a member id and a new password under the server's JSON keys.
 */
package com.valrorel.n_health.ui.setting.password

import com.google.gson.annotations.SerializedName

data class ChangePasswordSenderModel(@SerializedName("MemberId") val memberID:String,
                                     @SerializedName("Password") val password:String)
