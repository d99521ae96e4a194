/*
 * Product list response whose JSON "data" array Gson maps into ProductModel items, extending
 * BaseResponses.
 */
package com.valrorel.n_health.service.model.product

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.service.model.BaseResponses

open class ProductData(
    @SerializedName("data")
    val packages : List<ProductModel>
): BaseResponses()
