/*
 * Holds a category list response: Gson fills the list from the JSON "data" array, on top of
 * BaseResponses.
 */
package com.valrorel.n_health.service.model.category

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.service.model.BaseResponses

open class CategoryData(
    @SerializedName("data")
    val category : List<CategoryModel>
): BaseResponses() {
}
