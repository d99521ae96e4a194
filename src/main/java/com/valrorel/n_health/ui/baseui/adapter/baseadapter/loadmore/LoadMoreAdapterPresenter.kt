/*
 * Load-more presenter base that narrows the adapter type for the shared list presenter and adds no
 * members.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseListAdapterPresenter

abstract class LoadMoreAdapterPresenter<A : LoadMoreAdapterContract.Adapter>(
    adapter: A
) : BaseListAdapterPresenter<A>(adapter),
    LoadMoreAdapterContract.Presenter
