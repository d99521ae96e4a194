/*
 * Describes one product parsed by Gson from keys such as "Title", "Cost" and "Gallery". It also
 * extends BaseItem with TYPE_ITEM, so the same object can be handed straight to the base list
 * adapter.
 */
package com.valrorel.n_health.service.model.product

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseItemType
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem

data class ProductModel(
    @SerializedName("id")
    val product_id : Int,
    @SerializedName("ItemId")
    val product_item_id : String? = null,
    @SerializedName("Cover")
    val product_cover : String? = null,
    @SerializedName("Title")
    val product_title : String? = null,
    @SerializedName("ShotDes")
    val product_shot_des : String? = null,
    @SerializedName("Detail")
    val product_detail : String? = null,
    @SerializedName("Cost")
    val product_cost : Int? = null,
    @SerializedName("Amount")
    val product_amount : Int? = null,
    @SerializedName("Recomment")
    val product_recommant : Boolean? = null,
    @SerializedName("Gallery")
    val product_gallery : List<ProductGallery>
): BaseItem(BaseItemType.TYPE_ITEM)
