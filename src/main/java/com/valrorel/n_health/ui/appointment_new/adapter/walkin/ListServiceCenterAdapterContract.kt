/*
 * Groups the walk-in list's presenter and adapter interfaces, each adding nothing to its load-more
 * base contract.
 */
package com.valrorel.n_health.ui.appointment_new.adapter.walkin

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapterContract

class ListServiceCenterAdapterContract {
    interface Presenter : LoadMoreAdapterContract.Presenter

    interface Adapter : LoadMoreAdapterContract.Adapter
}
