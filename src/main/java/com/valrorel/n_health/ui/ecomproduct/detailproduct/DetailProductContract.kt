/*
 * Declares the presenter and view interfaces for one product's detail screen.
 */
package com.valrorel.n_health.ui.ecomproduct.detailproduct

import com.valrorel.n_health.service.model.productbyid.ProductbyId

 class DetailProductContract {

    interface Presenter {
        /**
         * Takes an integer id, while the view receives a ProductbyId object.
         */
        fun  getById(id:Int)
        fun clear()
    }

    interface View {
        fun showProduct(packages: ProductbyId)
        fun showProgress(show: Boolean)
    }
}
