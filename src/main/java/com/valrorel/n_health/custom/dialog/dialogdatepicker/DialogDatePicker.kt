/*
 * Shows the platform date picker dialog, opening on today's date and limited to a range that ends
 * today and starts about a hundred years back. When the user picks a date, the picker's zero-based
 * month is turned into a CalendarDay, which is posted on the injected bus. The fragment is
 * registered on that bus only between onStart and onStop.
 */
package com.valrorel.n_health.custom.dialog.dialogdatepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import com.valrorel.n_health.di.Injectable
import com.valrorel.n_health.utils.EvenBusUtils
import com.prolificinteractive.materialcalendarview.CalendarDay

import java.util.Calendar

import javax.inject.Inject

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class DialogDatePicker : DialogFragment(), DatePickerDialog.OnDateSetListener, Injectable {

    companion object {
        val TAG = DialogDatePicker::class.java.toString() + "_dialogfragment"
    }

    @Inject
    lateinit var bus: EvenBusUtils

    /**
     * Day 0 is rolled back by the lenient Calendar to the last day of the previous month, so in
     * 2024 set(1924, 0, 0) gives 31 December 1923. The time of day stays at the current time from
     * getInstance.
     */
    private fun getMinCalendar(): Calendar {
        val currentDate = LocalDate.now(ZoneId.systemDefault())
        val minYear = currentDate.year - 100

        val minCalendar = Calendar.getInstance()
        minCalendar.set(minYear, 0, 0)

        return minCalendar
    }

    private fun getMaxCalendar(): Calendar {
        val currentDate = LocalDate.now(ZoneId.systemDefault())

        val maxCalendar = Calendar.getInstance()
        // Calendar months are zero-based, so July (monthValue 7) becomes 6. The time of day is
        // left at now, so the upper bound is the current moment.
        maxCalendar.set(currentDate.year, currentDate.monthValue - 1, currentDate.dayOfMonth)

        return maxCalendar
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = LocalDate.now(ZoneId.systemDefault())
        val picker = DatePickerDialog(
            requireContext(),
            this,
            today.year,
            today.monthValue - 1,
            today.dayOfMonth
        )

        picker.datePicker.apply {
            // Both bounds are read from the system-zone clock when the dialog is built, so a
            // dialog left open past midnight keeps the old maximum.
            maxDate = getMaxCalendar().timeInMillis
            minDate = getMinCalendar().timeInMillis
        }
        // Clears the title so that only the picker is shown.
        picker.setTitle(null)
        return picker
    }

    override fun onStart() {
        // The bus registration here must stay paired with the unregister in onStop, or the
        // fragment stays subscribed after it stops.
        bus.instance.register(this)
        super.onStart()
    }

    override fun onStop() {
        bus.instance.unregister(this)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps this fragment instance across configuration changes, so the injected bus and the
        // dialog state are not lost on rotation.
        retainInstance = true
        super.onCreate(savedInstanceState)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, CalendarDay months are one-based
        bus.instance.post(CalendarDay.from(year, month + 1, dayOfMonth))
    }

}
