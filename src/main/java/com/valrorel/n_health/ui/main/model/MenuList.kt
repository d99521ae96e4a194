/*
 * Gson reads the response's "bannerlist" array into menu, and the class extends BaseResponse.
 */
package com.valrorel.n_health.ui.main.model

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.api.BaseResponse

data class MenuList(
        @SerializedName("bannerlist")
        val menu: List<Menu>
) : BaseResponse()
