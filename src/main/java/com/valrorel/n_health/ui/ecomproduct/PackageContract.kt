/*
 * Sets out the calls between the product list presenter, which fetches pages by category and
 * search text, and the view that shows them.
 */
package com.valrorel.n_health.ui.ecomproduct

import com.valrorel.n_health.service.model.product.ProductModel

class PackageContract {

    interface Presenter{
        fun getItem(page: Int,idcate: String,textsearch: String)
        fun clear()
    }

    interface View{
        fun showProduct(packages: List<ProductModel>,isLoadMore: Boolean)
        fun showProgress(show: Boolean)
        fun setLoadmore()
    }
}
