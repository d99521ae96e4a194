/*
 * Presenter for the government menu list; all its behaviour comes from LoadMoreAdapterPresenter,
 * built around the given adapter.
 */
package com.valrorel.n_health.ui.appointment_new.adapter.government

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapterPresenter

class MenuGovernmentAdapterPresenter(adapter: MenuGovernmentAdapterContract.Adapter) :
  LoadMoreAdapterPresenter<MenuGovernmentAdapterContract.Adapter>(adapter),
  MenuGovernmentAdapterContract.Presenter
