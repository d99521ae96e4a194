/*
 * Lets the user pick a walk-in appointment date on a calendar and an hourly time slot from a
 * spinner, then asks the presenter to check that slot. The hospital passed in the arguments
 * supplies one working-hours range per weekday. Each date selection looks up that day's range,
 * splits it into one-hour slots and refills the spinner. The chosen date and slot are kept in
 * Constants, which the confirm button reads, checks against the current time and forwards to the
 * presenter. Presenter results come back through the contract's View methods as a progress
 * indicator, navigation or an alert.
 */
package com.valrorel.n_health.ui.appointment_new.walkin.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.CustomSpinnerAdapter
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.helper.toStrings
import com.valrorel.n_health.helper.toStrings2
import com.valrorel.n_health.service.model.appointment.HospitalModel
import com.valrorel.n_health.ui.appointment_new.walkin.info.InfoAppointmentFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.checkDateTimeBeforeAfter
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

import kotlinx.android.synthetic.main.fragment_register_appointment_date_select.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import timber.log.Timber

class SelectDatetimeFragment : AbstractsFragment(),
    OnDateSelectedListener,
    View.OnClickListener, DialogAlert.OnClickDialogAlertListener,
    SelectDatetimeContract.View {

    /**
     * Read from the fragment arguments in setupView; addModel dereferences it with !!, so the
     * fragment must be built by newInstance.
     */
    private var hospitalModel: HospitalModel? = null
    /**
     * Created in setupView and cleared in onDestroyView.
     */
    lateinit var presenter: SelectDatetimePresenter

    override fun setLayoutView(): Int {
        return R.layout.fragment_register_appointment_date_select
    }

    /**
     * Slot labels in the form "HH:00 - HH:00", rebuilt by getTimeSlot on each date change; spinner
     * positions index directly into this list.
     */
    var selectTimeList = arrayListOf<String>()

    /**
     * Seven working-hours strings ordered Monday to Sunday, so index 0 is Monday.
     */
    private var dayOfWeekList = arrayListOf<String>()

    /**
     * Order matters: addModel must fill dayOfWeekList before setupCalender, which immediately
     * computes the slots for today.
     */
    override fun setupView() {
        hospitalModel = arguments!!.getParcelable("extra_hospital_model")
        setTitleWithBack(getString(R.string.walkin_date_time_select))
        presenter = SelectDatetimePresenter(requireContext(), this)
        addModel()
        setupCalender()
        setListener()
    }

    private fun setListener() {
        btn_confirm.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setupSpinnerTimeItem() {
        // Defaulting to the first slot sets Constants.appointment_time even if the user never
        // touches the spinner; an empty list clears it, so confirm shows the select alert instead.
        if (selectTimeList.isNotEmpty()) {
            tvTime.text = getString(R.string.walkin_time) + " " + selectTimeList[0] + " " + getString(R.string.walkin_time_clock)
            Constants.appointment_time = selectTimeList[0]
        } else {
            tvTime.text = ""
            Constants.appointment_time = ""
            showAlert(getString(R.string.appointment_not_found))
        }

        // The adapter receives a new list built from selectTimeList, so it is replaced on each
        // call rather than updated.
        spinnerTime.adapter = CustomSpinnerAdapter(requireContext(), selectTimeList.toMutableList())

        spinnerTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                tvTime.text =
                    getString(R.string.walkin_time) + " " + selectTimeList[position] + " " + getString(
                        R.string.walkin_time_clock
                    )
                Timber.e("position -> $position")
                // Keeps the shared selection in step with the spinner, so onClick reads the slot
                // that is shown.
                Constants.appointment_time = selectTimeList[position]
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
    }

    private fun setupCalender() {
        // Today is preselected and set as the minimum date, so earlier dates cannot be chosen.
        view_calendarAppointment.setDateSelected(CalendarDay.today(), true)
        view_calendarAppointment.showOtherDates = 2
        view_calendarAppointment.state().edit().setMinimumDate(CalendarDay.today()).commit()

        view_calendarAppointment.leftArrow.setColorFilter(
            view_calendarAppointment.resources.getColor(R.color.colorWhite),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        view_calendarAppointment.rightArrow.setColorFilter(
            view_calendarAppointment.resources.getColor(R.color.colorWhite),
            android.graphics.PorterDuff.Mode.SRC_IN
        )

        // The label uses day, month name and year, while Constants keeps dd/MM/yyyy for the later
        // date-time checks.
        tvDate.text = view_calendarAppointment.selectedDate!!.date.toStrings("dd MMMM yyyy")
        Constants.appointment_date =
            view_calendarAppointment.selectedDate!!.date.toStrings2("dd/MM/yyyy")

        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting one maps onto
        // dayOfWeekList; for a Wednesday, value 3 selects index 2, workofWed.
        getTimeSlot(
            dayOfWeekList[view_calendarAppointment.selectedDate!!.date.dayOfWeek.value - 1]
        )

        view_calendarAppointment.setOnDateChangedListener(this)
    }

    /**
     * Called on each calendar tap: it updates the label and the stored date, then rebuilds the
     * slots for that weekday.
     */
    override fun onDateSelected(
        widget: MaterialCalendarView,
        date: CalendarDay,
        selected: Boolean
    ) {
        tvDate.text = date.date.toStrings("dd MMMM yyyy")
        Constants.appointment_date = date.date.toStrings2("dd/MM/yyyy")
        Timber.e("onDateSelected -> ${date.date.dayOfWeek.value}")
        getTimeSlot(dayOfWeekList[date.date.dayOfWeek.value - 1])
    }

    override fun onDestroyView() {
        // Clears the presenter before the view is torn down.
        presenter.clear()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_confirm -> {
                // Both values are global and can be empty when the chosen day has no slot.
                if (Constants.appointment_date.isNotEmpty() && Constants.appointment_time.isNotEmpty()) {
                    val currentTimeStamp: String = getCurrentDateTime().toString("dd/MM/yyyy HH:mm")

                    Timber.e("checkMaxSlot -> ${Constants.appointment_date} ${Constants.appointment_time}")

                    // The slot is split at "-" and its spaces removed, so "09:00 - 10:00" gives
                    // "09:00" and "10:00". Each end, prefixed with the stored date, is checked
                    // against the current time, and the presenter is called only when both checks
                    // return true.
                    if (checkDateTimeBeforeAfter(
                            Constants.appointment_date + " " + Constants.appointment_time.split(
                                "-"
                            )[0].replace(" ", ""),
                            currentTimeStamp
                        ) && checkDateTimeBeforeAfter(
                            Constants.appointment_date + " " + Constants.appointment_time.split(
                                "-"
                            )[1].replace(" ", ""),
                            currentTimeStamp
                        )
                    ) {
                        // Colons become dots in the value sent, so "09:00 - 10:00" is passed as
                        // the date followed by "09.00 - 10.00".
                        presenter.checkMaxSlot(
                            Constants.appointment_date + " " + Constants.appointment_time.replace(
                                ":",
                                "."
                            ),
                            Constants.appointment_hospitalId
                        )
                    } else {
                        showAlert(getString(R.string.date_time_alert))
                    }
                } else {
                    showAlert(getString(R.string.appointment_select_date_time_alert))
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getTimeSlot(Time: String) {
        selectTimeList.clear()
        val slotStart = Time.replace(" ", "").split("-")[0]
        val slotEnd = Time.replace(" ", "").split("-")[1]

        Timber.e("getTimeSlot -> $Time $slotStart $slotEnd")
        val df = SimpleDateFormat("dd/MM/yyyy HH:mm a")
        val df2 = SimpleDateFormat("dd/MM/yyyy HH:mm")
        val dateObj: Date = df2.parse("26/02/2019 $slotStart")
        val dateObj2: Date = df2.parse("26/02/2019 $slotEnd")
        Timber.e("$dateObj $dateObj2")

        var startTime = dateObj.time
        var endTime = dateObj2.time
        Timber.e("getTimeSlot -> $startTime $endTime")

        // Steps one hour at a time from the start; for example, "11:00 - 14:00" yields only "11:00
        // - 12:00" and "13:00 - 14:00". Minutes are always written as 00.
        while (startTime < endTime) {

            val slot1 = "${checkNumber(Date(startTime).hours)}:00"
            Timber.e("slot1 -> $slot1")
            startTime += 1 * 60 * 60 * 1000

            val slot2 = "${checkNumber(Date(startTime).hours)}:00"
            Timber.e("slot2 -> $slot2")
            // Exclude Lunch Break 12:00 - 13:00
            if ("$slot1 - $slot2" != "12:00 - 13:00") {
                selectTimeList.add("$slot1 - $slot2")
            }
        }
        Timber.e("getTimeSlot -> $selectTimeList")
        setupSpinnerTimeItem()
    }

    /**
     * Pads single-digit hours with a leading zero, so 8 becomes "08" and 13 stays "13".
     */
    private fun checkNumber(number: Int): String {
        return when {
            number.toString().length == 1 && number < 10 -> "0".plus(number.toString())
            else -> number.toString()
        }
    }

    /**
     * The order must follow ISO weekday numbers, Monday first, because lookups use dayOfWeek.value
     * - 1.
     */
    private fun addModel() {
        dayOfWeekList.clear()
        dayOfWeekList.add(hospitalModel!!.workofMon)
        dayOfWeekList.add(hospitalModel!!.workofTue)
        dayOfWeekList.add(hospitalModel!!.workofWed)
        dayOfWeekList.add(hospitalModel!!.workofThu)
        dayOfWeekList.add(hospitalModel!!.workofFri)
        dayOfWeekList.add(hospitalModel!!.workofSat)
        dayOfWeekList.add(hospitalModel!!.workofSun)
    }

    override fun onClickDialogAlert(type: Int, action: Int) {
        // OK dismisses the alert shown by showAlert, found by its tag.
        if (action == DialogAlert.ALERT_TYPE_OK) {
            val fragment = childFragmentManager.findFragmentByTag(DialogAlert.TAG)
            if (fragment != null && fragment is DialogAlert) {
                fragment.dismiss()
            }
        }
    }

    /**
     * Shown in the child fragment manager under DialogAlert.TAG, which onClickDialogAlert uses to
     * find and dismiss it.
     */
    private fun showAlert(alertMessage: String) {
        DialogAlert.Builder
            .setMessage(getString(R.string.dialog_alert_exit_confirm_title), alertMessage)
            .setOnClickDialogAlertListener(this)
            .setAlertType(DialogAlert.ALERT_TYPE_OK)
            .setCanceledOnTouchOutside(true)
            .build()
            .show(childFragmentManager, DialogAlert.TAG)
    }

    override fun showProgress(show: Boolean) {
        when {
            show -> progress_show.visibility = View.VISIBLE
            !show -> progress_show.visibility = View.GONE
        }
    }

    /**
     * Opens the info step on the back stack, so going back returns to this selection.
     */
    override fun responseSuccess() {
        fragmentNavigation!!.opens(
            fragment = InfoAppointmentFragment.newInstance(),
            addToBackStack = true
        )
    }

    override fun responseFailure(message: String) {
        showAlert(message)
    }

    /**
     * Member extension that formats with the default locale; onClick uses it to build the current
     * timestamp in the same dd/MM/yyyy HH:mm layout as the slot strings it compares.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        return SimpleDateFormat(format, locale).format(this)
    }

    fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }

    companion object {

        /**
         * Stores the hospital under the key that setupView reads.
         */
        fun newInstance(hospital: HospitalModel): SelectDatetimeFragment {
            val fragment = SelectDatetimeFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra_hospital_model", hospital)
            fragment.arguments = bundle
            return fragment
        }
    }
}
