/*
 * Presenter for the home-collection adapter; it only passes the adapter to
 * LoadMoreAdapterPresenter and adds no behaviour of its own.
 */
package com.valrorel.n_health.ui.appointment_new.adapter.homecollection

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapterPresenter

class HomeCollectionAdapterPresenter (adapter: HomeCollectionAdapterContract.Adapter) :
    LoadMoreAdapterPresenter<HomeCollectionAdapterContract.Adapter>(adapter), HomeCollectionAdapterContract.Presenter
