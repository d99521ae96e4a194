/*
 * Shows appointment time slots as buttons in a list, binding each row from the presenter's item at
 * that position. A button's background follows the item's selectable flag. Its text color depends
 * both on that flag and on whether the time is still after the current time on selectedDate. Taps
 * on such times go to the presenter, which either moves the selection or calls back
 * showToastMessage, and that call is forwarded to the listener. selectedDate should be set through
 * setSelectedDate before rows are bound, because both binding and click handling compare against
 * it.
 */
package com.valrorel.n_health.ui.appointment.makeappointment.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.ButtonSelectedUltimate
import com.valrorel.n_health.helper.isAfterCurrentTime
import com.valrorel.n_health.ui.BaseView
import com.valrorel.n_health.ui.appointment.makeappointment.MakeAppointmentTimeModel
import com.valrorel.n_health.ui.baseui.adapter.BaseAdapter

class MakeAppointmentAdapter(
        private val view: BaseView,
        private val onMakeAppointmentListener: OnMakeAppointmentListener
) : BaseAdapter<MakeAppointmentPresenter, MakeAppointmentTimeModel>(R.layout.view_selected_time), MakeAppointmentContract.Adapter {

    override fun onCreatePresenter(): MakeAppointmentPresenter {
        return MakeAppointmentPresenter(this)
    }

    /**
     * Only setSelectedDate writes this. Rows already bound show the color for the old value until
     * they are bound again.
     */
    private var selectedDate = ""

    private fun ButtonSelectedUltimate.changeBackground(selectable: Boolean) {
        if (selectable) {
            isSelectedItem()
        } else {
            isNotSelectedItem()
        }
    }

    /**
     * A time that has passed always gets light grey text and a light grey icon filter, even if it
     * is selected. Only future times use white when selected and dark grey otherwise.
     */
    private fun ButtonSelectedUltimate.changeTextColor(selectedTime: String, isSelected: Boolean) {
        if (selectedTime.isAfterCurrentTime(selectedDate)) {
            if (isSelected) {
                changeColorText(R.color.colorWhite)
            } else {
                changeColorText(R.color.colorWildGrayDark)
            }
        } else {
            changeColorText(R.color.colorLightGrey)
            changeColorFilterICON(R.color.colorLightGrey)
        }
    }

    /**
     * The click listener captures this position, so a tap selects the item that was at this index
     * when the row was bound.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val item = presenter.getItem(position)
        holder.itemView.apply {
            findViewById<ButtonSelectedUltimate>(R.id.appointment_ult_btn).apply {
                this.setText(item.time)
                this.changeBackground(item.selectable)
                this.changeTextColor(item.time, item.selectable)
                // Times that have already passed on the selected date cannot be chosen
                this.setOnClickListener {
                    if (item.time.isAfterCurrentTime(selectedDate)){
                        presenter.selectTime(position)
                    }
                }
            }
        }
    }

    override fun showToastMessage(time: String) {
        onMakeAppointmentListener.onShowWarningTimeSelected(time)
    }

    interface OnMakeAppointmentListener {
        fun onShowWarningTimeSelected(time: String)
    }

    /**
     * This is the time of the first item whose selectable flag is set. It is null when there are
     * no items or nothing is selected. selectTime leaves at most one item flagged.
     */
    override val selectedTimer: String?
        get() = presenter.items?.firstOrNull { it.selectable }?.time

    /**
     * Once the new rows are stored, the host view's list loading indicator is hidden.
     */
    override fun setItems(items: List<MakeAppointmentTimeModel>) {
        super.setItems(items)
        view.hideLoadingOnRecycleView()
    }

    fun setSelectedDate(selectedDate: String) {
        this.selectedDate = selectedDate
    }


}
