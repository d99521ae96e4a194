/*
 * Adapter and presenter interfaces for the appointment history list, adding nothing to the
 * load-more contract.
 */
package com.valrorel.n_health.ui.appointment_new.adapter.history

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapterContract

class HistoryAppointmentAdapterContract {
  interface Adapter : LoadMoreAdapterContract.Adapter

  interface Presenter : LoadMoreAdapterContract.Presenter
}
