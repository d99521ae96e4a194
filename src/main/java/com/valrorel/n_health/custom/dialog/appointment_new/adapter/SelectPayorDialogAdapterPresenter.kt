/*
 * Provides the payor list adapter's presenter by passing the adapter to the load-more presenter
 * base, with nothing added.
 */
package com.valrorel.n_health.custom.dialog.appointment_new.adapter

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapterPresenter

class SelectPayorDialogAdapterPresenter(
    adapter: SelectPayorDialogAdapterContract.Adapter
) : LoadMoreAdapterPresenter<SelectPayorDialogAdapterContract.Adapter>(adapter),
    SelectPayorDialogAdapterContract.Presenter
