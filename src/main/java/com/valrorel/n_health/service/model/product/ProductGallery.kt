/*
 * One image entry within a product's gallery; its "Image" value is nullable.
 */
package com.valrorel.n_health.service.model.product

import com.google.gson.annotations.SerializedName

data class ProductGallery(
    @SerializedName("Image")
    val product_image : String? = null
)
