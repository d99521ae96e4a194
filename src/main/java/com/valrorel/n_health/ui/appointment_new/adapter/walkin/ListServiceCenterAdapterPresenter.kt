/*
 * Presenter for the walk-in service-center adapter; it only passes the adapter to
 * LoadMoreAdapterPresenter and adds no behaviour of its own.
 */
package com.valrorel.n_health.ui.appointment_new.adapter.walkin

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapterPresenter

class ListServiceCenterAdapterPresenter (adapter: ListServiceCenterAdapterContract.Adapter) :
    LoadMoreAdapterPresenter<ListServiceCenterAdapterContract.Adapter>(adapter), ListServiceCenterAdapterContract.Presenter
