/*
 * Overview: Drives the appointment date and time screen. It turns the day and time picked in the
 * view into one string for the next page, and asks the repository which of the hourly slots on a
 * date are free. A slot request builds one sender model from the repository's local slot list, and
 * results reach the view through one shared callback. The repository's pending subscriptions are
 * cleared before each request, while stop disposes them for good.
 */
package com.valrorel.n_health.ui.appointment.makeappointment

import com.valrorel.n_health.R
import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.helper.toString
import com.prolificinteractive.materialcalendarview.CalendarDay
import javax.inject.Inject

class MakeAppointmentPresenter @Inject constructor(private val view: MakeAppointmentContract.View, private val repository: Repository) : MakeAppointmentContract.Presenter {

    override fun start() {

    }
    override fun stop() {
    repository.close()
    }

    override fun clear() {
        repository.clear()
    }

    /**
     * A missing day or a blank time only shows a toast. Otherwise the day is formatted as
     * dd/MM/yyyy, a space and the time string are added, the result goes to the view, and only
     * then does the view move on.
     */
    override fun updateCalenderTime() {
        view.getCalendarTime{day: CalendarDay?, s: String? ->
            if(day == null || s == null || s.isBlank()) {
                view.showToastMessage(R.string.register_appointment_please_select_date)
            } else {
                val date = day.date
                var setDate = date.toString("dd/MM/yyyy") + " $s"

                view.updateRepositoryMain(setDate)

                //-- go to next page
                view.goToInfoAppointment()


            }
        }
    }

    /**
     * Holds the date of the latest request. A request still running for an earlier date is dropped
     * when a new one starts, so the success callback only hears of this date.
     */
    private var selectedDate="";

    private val timeSlotAppointmentFromServerCallback = object : Repository.ResponseTimeSlotAppointmentFromServer {
        override fun onCompleted() {
            view.hideLoadingOnRecycleView()
        }

        override fun onFailed(baseResponse: BaseResponse) {
            view.showToastMessage(baseResponse.errMessage)

        }

        override fun onSuccessful(data: List<MakeAppointmentTimeModel>) {
            view.onLoadAppointmentTimeList(selectedDate, data)
        }

    }

    /**
     * Needs at least seven entries from getAllTimeSlot, or the indexing throws. d1 to d7 follow
     * the slot order, so d1 gets the date, a space and "08.00 - 09.00".
     */
    override fun requestServiceTimeSlot(date: String) {
        selectedDate = date;
        view.showLoadingOnRecycleView()
        val data = AppointmentTimeSlotSenderModel()
        val timeSlot = repository.getAllTimeSlot()

        // Combine the selected date with each time slot
        data.d1 = date + " " + timeSlot[0].time
        data.d2 = date + " " + timeSlot[1].time
        data.d3 = date + " " + timeSlot[2].time
        data.d4 = date + " " + timeSlot[3].time
        data.d5 = date + " " + timeSlot[4].time
        data.d6 = date + " " + timeSlot[5].time
        data.d7 = date + " " + timeSlot[6].time


        view.showLoadingOnRecycleView()
        // Clearing rather than closing keeps the repository able to take this request's
        // subscription.
        repository.clear()
        repository.getTimeSlotAppointmentFromServer(data, timeSlotAppointmentFromServerCallback)

    }


}
