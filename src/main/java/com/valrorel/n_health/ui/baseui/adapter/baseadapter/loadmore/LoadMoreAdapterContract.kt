/*
 * Groups the load-more adapter and presenter interfaces, which add nothing to the base list
 * contract.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseListAdapterContract

class LoadMoreAdapterContract {

    interface Adapter : BaseListAdapterContract.Adapter

    interface Presenter : BaseListAdapterContract.Presenter
}
