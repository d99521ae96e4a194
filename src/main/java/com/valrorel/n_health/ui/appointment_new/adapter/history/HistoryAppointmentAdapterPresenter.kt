/*
 * Presenter for the appointment history list; all its behaviour comes from
 * LoadMoreAdapterPresenter, built around the given adapter.
 */
package com.valrorel.n_health.ui.appointment_new.adapter.history

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapterPresenter

class HistoryAppointmentAdapterPresenter(adapter: HistoryAppointmentAdapterContract.Adapter) :
  LoadMoreAdapterPresenter<HistoryAppointmentAdapterContract.Adapter>(adapter),
  HistoryAppointmentAdapterContract.Presenter
