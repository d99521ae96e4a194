/*
 * Runs the first booking step, with a calendar that starts at today and a three-column grid of
 * time slots for the chosen day. Setup selects today. After that, initialization and each later
 * date tap send the date to the presenter as a dd/MM/yyyy string. The continue button hands
 * control to the presenter. Through the contract, the presenter can read back the chosen day and
 * time, save them in the parent's Repository and open the info screen.
 */
package com.valrorel.n_health.ui.appointment.makeappointment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valrorel.n_health.R
import com.valrorel.n_health.helper.toString
import com.valrorel.n_health.ui.appointment.AppointmentSenderModel
import com.valrorel.n_health.ui.appointment.Repository
import com.valrorel.n_health.ui.appointment.infoapppointment.InfoAppointmentFragment
import com.valrorel.n_health.ui.appointment.makeappointment.adapter.MakeAppointmentAdapter
import com.valrorel.n_health.ui.baseui.AbstractFragment
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_register_make_appointment.*

class MakeAppointmentFragment : AbstractFragment(),
    View.OnClickListener,
    MakeAppointmentContract.View,
    OnDateSelectedListener,
    MakeAppointmentAdapter.OnMakeAppointmentListener {

    /**
     * [Presenter] inject by Dagger2
     * Manage View and Interactor
     */
    @Inject
    lateinit var presenter: MakeAppointmentContract.Presenter

    /**
     * [Repository] from the parent fragment
     * of current fragment
     */
    private var repositoryMain: Repository? = null

    /**
     * [MakeAppointmentAdapter] time slot for current date
     */
    private var adapter: MakeAppointmentAdapter? = null

    override fun getContentView(): Int = R.layout.fragment_register_make_appointment

    companion object {
        fun newInstance(): MakeAppointmentFragment {
            return MakeAppointmentFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is kept only if it implements Repository; otherwise repositoryMain
        // stays null and updateRepositoryMain does nothing.
        parentFragment?.also { if (it is Repository) repositoryMain = it }
    }

    override fun setupArchitecture() {}

    override fun setupToolbar() {
        super.setupToolbar()
        toolbarListener?.also { toolbar ->
            toolbar.showDivider()
            toolbar.setTitleAndArrowSubBackStart(
                R.string.register_appointment_title,
                R.string.register_appointment_back_title,
                android.R.color.white,
                android.R.color.white
            )
        }
    }

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {}

    /**
     * Define first step register appointment
     */
    private fun setStepAppointment() = with(fl_firstStep) {
        setBackgroundResource(R.drawable.shape_oval_red)
        fl_secondStep.setBackgroundResource(R.drawable.shape_oval_wildgray)
        fl_threeStep.setBackgroundResource(R.drawable.shape_oval_wildgray)

    }

    /**
     * Initiate calender view
     */
    private fun setupCalender() = with(view_calendarAppointment) {
        // Initialization later reads this selected day back through selectedDate, and the minimum
        // date blocks days before today.
        setDateSelected(CalendarDay.today(), true)
        setShowOtherDates(2)
        state().edit().setMinimumDate(CalendarDay.today()).commit()
        view_calendarAppointment.setOnDateChangedListener(this@MakeAppointmentFragment)
    }

    /**
     * Initiate [adapter] [MakeAppointmentAdapter] for
     * time slot
     */
    private fun setupAdapter() {
        adapter = MakeAppointmentAdapter(this@MakeAppointmentFragment, this@MakeAppointmentFragment)
        with(layout_recyclerView) {
            this.adapter = this@MakeAppointmentFragment.adapter
            // Three columns per row, so for example seven slots lay out as rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(requireContext(), 3)
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Initiate view
     */
    override fun setupView() {
        // Builds the adapter before the calendar so slot lists from the presenter have a target;
        // onLoadAppointmentTimeList drops results while adapter is null.
        setStepAppointment()
        setupAdapter()
        setupCalender()
    }

    override fun setupListener() {
        btn_appointment_continue.setOnClickListener(this)
    }

    // Called by the adapter for a full slot; the time is inserted into the toast's format string.
    override fun onShowWarningTimeSelected(time: String) {
        showToastMessage(getString(R.string.register_appointment_time_slot_full, time))
    }

    /**
     * Get time slot from service by [selectedDate]
     *
     * @param selectedDate selected calender Day
     */
    private fun getTimeSlotFromService(selectedDate: CalendarDay) =
        presenter.requestServiceTimeSlot(selectedDate.date.toString("dd/MM/yyyy"))

    /**
     * Get selected date from calender view then
     * get time slot for current selected date
     */
    override fun initialization() {
        // get current day from calender view
        view_calendarAppointment.selectedDate!!.also { getTimeSlotFromService(it) }
    }

    // Pushes the date and then the slot list into the adapter; nothing happens while adapter is
    // null.
    override fun onLoadAppointmentTimeList(selectedDate: String, items: List<MakeAppointmentTimeModel>) {
        adapter?.apply {
            setSelectedDate(selectedDate)
            setItems(items)
        }
    }

    // Gives the caller the calendar's current day and the adapter's chosen time at once; the time
    // is an empty string when the adapter or its selection is null.
    override fun getCalendarTime(callback: (CalendarDay, timeSelected: String) -> Unit) {
        callback.invoke(view_calendarAppointment.selectedDate, adapter?.selectedTimer ?: "")
    }

    override fun goToInfoAppointment() {
        fragmentNavigation?.open(InfoAppointmentFragment.newInstance(), true)
    }

    // The Repository supplies its current AppointmentSenderModel through the callback; the date
    // and selected time are written in before setAppointmentSender saves it back, so the stored
    // model carries both.
    override fun updateRepositoryMain(date: String) {
        repositoryMain?.updateAppointmentSender(object : Repository.UpdateAppointmentSender {
            override fun onLoadAppointmentSender(data: AppointmentSenderModel) {
                with(data) {
                    appointment_date = date
                    appointment_time = adapter?.selectedTimer ?: ""
                    repositoryMain?.setAppointmentSender(this)
                }
            }
        })
    }

    // Only the continue button is handled, and it defers to the presenter instead of navigating
    // directly.
    override fun onClick(v: View?) {
        when (v?.id) {
            btn_appointment_continue.id -> {
                presenter.updateCalenderTime()
            }
        }
    }

    // Every date tap requests slots for that day, whatever the selected flag says.
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        getTimeSlotFromService(date)
    }

    // INVISIBLE keeps the grid's space so the layout does not jump; hideLoadingOnRecycleView
    // reverses this and removes the progress view with GONE.
    override fun showLoadingOnRecycleView() {
        layout_recyclerView.visibility = View.INVISIBLE
        layout_recyclerProgress.visibility = View.VISIBLE
    }

    override fun hideLoadingOnRecycleView() {
        layout_recyclerView.visibility = View.VISIBLE
        layout_recyclerProgress.visibility = View.GONE
    }
}
