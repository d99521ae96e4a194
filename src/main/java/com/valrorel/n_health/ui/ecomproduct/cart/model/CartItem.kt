/*
 * Holds one cart entry: product ids, display text, a string price, quantity and maximum quantity.
 */
package com.valrorel.n_health.ui.ecomproduct.cart.model

data class CartItem(var product_id: String,var product_itemId: String, var product_name:String, var product_shot_detail:String, var product_img:String ,  var product_price: String, var quantity: Int, var quantity_max: Int)
