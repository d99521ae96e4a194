/*
 * Declares the view and presenter interfaces that SearchPackageFragment and SearchPackagePresenter
 * implement for paged product search.
 */
package com.valrorel.n_health.ui.ecomproduct.searchproduct

import com.valrorel.n_health.service.model.product.ProductModel

class SearchPackageContract {
    interface View {
        fun showProduct(packages: List<ProductModel>)

        fun showProgress(show: Boolean)
        fun setLoadMore()
    }

    interface Presenter {

        fun getSearchAll(page:Int,idcate:String,textsearch:String)

        fun clear()
    }
}
