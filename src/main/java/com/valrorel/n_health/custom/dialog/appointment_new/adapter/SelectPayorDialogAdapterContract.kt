/*
 * Groups the adapter and presenter interfaces for the payor list, each extending the load-more
 * contract without adding members.
 */
package com.valrorel.n_health.custom.dialog.appointment_new.adapter

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapterContract

class SelectPayorDialogAdapterContract {
    interface Adapter : LoadMoreAdapterContract.Adapter

    interface Presenter : LoadMoreAdapterContract.Presenter
}
