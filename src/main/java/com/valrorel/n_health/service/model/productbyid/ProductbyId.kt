/*
 * Gson response model that maps the JSON "data" field onto a nullable ProductModel, on top of
 * BaseResponses.
 */
package com.valrorel.n_health.service.model.productbyid

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.service.model.BaseResponses
import com.valrorel.n_health.service.model.product.ProductModel

open class ProductbyId(

    @SerializedName("data")
    val packages : ProductModel? = null
) : BaseResponses()
