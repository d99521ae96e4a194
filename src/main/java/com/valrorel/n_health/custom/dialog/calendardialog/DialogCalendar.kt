/*
 * Shows a calendar preselected with today's date and, on confirm, posts the calendar's selected
 * LocalDate through the injected bus before closing; tapping the parent container or cancel just
 * closes it. The base dialog's hooks supply the layout, the view setup and the click wiring, and a
 * single onClick routes all three clickable views.
 */
package com.valrorel.n_health.custom.dialog.calendardialog

import android.view.View
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractDialogFragment
import com.valrorel.n_health.utils.EvenBusUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_dialog_calendar.*
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class DialogCalendar : AbstractDialogFragment(), View.OnClickListener {

    override var isFullscreen: Boolean = true
    override var isOutSideCancel: Boolean = true

    @Inject
    lateinit var bus: EvenBusUtils

    override fun bindListener() {
        clParent.setOnClickListener(this)
        btn_calendar_dailog_confirm.setOnClickListener(this)
        btn_calendar_dailog_cancel.setOnClickListener(this)
    }

    private fun setupCalender() {
        view_calendar_dialog.state().edit()
            .isCacheCalendarPositionEnabled(true)
            .commit();
        // Today is taken in the device's default time zone, so near midnight the preselected day
        // follows the phone's local date.
        view_calendar_dialog.setSelectedDate(LocalDate.now(ZoneId.systemDefault()))
    }

    override fun setupView() {
        setupCalender()
    }

    private fun sendDateSelected() {
        // With no date selected nothing is posted, but the dialog still closes.
        view_calendar_dialog.selectedDate?.let { bus.getInstance().post(it) }
        dismiss()
    }

    companion object {
        val TAG: String = DialogCalendar::class.java.name
    }

    override fun onClick(v: View?) {
        if (v?.id == clParent.id || v?.id == btn_calendar_dailog_cancel.id) {
            dismiss()
            return
        }
        if (v?.id == btn_calendar_dailog_confirm.id) {
            sendDateSelected()
            return
        }
    }

    class Builder() {
        fun build(): DialogCalendar {
            return DialogCalendar().apply {
            }
        }
    }


    override fun getDialogLayout(): Int = R.layout.view_dialog_calendar
}
