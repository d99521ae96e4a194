/*
 * Handles taps on time slots. A slot that is not enabled triggers a warning for its time through
 * the adapter, and an enabled slot becomes the only selected one.
 */
package com.valrorel.n_health.ui.appointment.makeappointment.adapter

import com.valrorel.n_health.ui.appointment.makeappointment.MakeAppointmentTimeModel
import com.valrorel.n_health.ui.baseui.adapter.BaseAdapterPresenter

class MakeAppointmentPresenter(private val adapter: MakeAppointmentContract.Adapter)
    : BaseAdapterPresenter<MakeAppointmentTimeModel, MakeAppointmentContract.Adapter>(adapter),
        MakeAppointmentContract.Presenter {

    override fun selectTime(position: Int) {
        val item = getItem(position)
        if (!item.isEnable) {
            adapter.showToastMessage(item.time)
        } else {
            // Tapping index 2 of five items flags index 2 and clears the other four. A full
            // refresh follows so every row redraws its colors.
            items?.forEachIndexed { index, model ->
                model.selectable = index == position
            }
            adapter.notifyDataSetChanged()
        }
    }
}
