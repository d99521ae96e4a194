/*
 * Gives the product adapter a presenter that adds nothing to LoadMoreAdapterPresenter and is typed
 * to the product contract.
 */
package com.valrorel.n_health.ui.ecomproduct.adapters.product

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapterPresenter

class ProductAdapterPresenter(adapter: ProductAdapterContract.Adapter): LoadMoreAdapterPresenter<ProductAdapterContract.Adapter>(adapter), ProductAdapterContract.Presenter
