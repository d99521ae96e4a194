/*
 * Mutable checkout record with an id, an item id, and integer cost and amount.
 */
package com.valrorel.n_health.ui.ecomproduct.cart.model

data class CheckOutList( var id: Int, var ItemId: String, var Cost: Int,var amount:Int)
