/*
 * Checkout payload that CartFragment turns into JSON and then encrypts.
 */
package com.valrorel.n_health.ui.ecomproduct.cart

import com.valrorel.n_health.ui.ecomproduct.cart.model.CheckOutList

data class toCheckOut(
    var memberId: String,
    var  productList: List<CheckOutList>
)
