/*
 * Pairs the product adapter and its presenter by extending the load-more contracts without adding
 * members.
 */
package com.valrorel.n_health.ui.ecomproduct.adapters.product

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapterContract

class ProductAdapterContract {

    interface Adapter: LoadMoreAdapterContract.Adapter
    interface Presenter: LoadMoreAdapterContract.Presenter

}
