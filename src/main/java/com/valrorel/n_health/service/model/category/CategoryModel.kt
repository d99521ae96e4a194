/*
 * One category entry, whose id and name Gson reads from the "id" and "Category" keys.
 */
package com.valrorel.n_health.service.model.category

import com.google.gson.annotations.SerializedName

data class CategoryModel(
    @SerializedName("id")
    val cate_id : Int,
    @SerializedName("Category")
    val cate_name : String
)
