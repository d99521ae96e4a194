/*
 * Container fragment for the appointment flow that shows RegisterAppointmentFragment as its first
 * child on initialization and holds one AppointmentSenderModel, exposed through the Repository
 * methods. Callers can read it, replace it, or receive it through a callback; most lifecycle and
 * navigation hooks are left empty.
 */
package com.valrorel.n_health.ui.appointment

import android.os.Bundle

import com.valrorel.n_health.ui.appointment.registerappointment.RegisterAppointmentFragment
import com.valrorel.n_health.ui.baseui.AbstractFragmentHasSubFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment

class AppointmentMain : AbstractFragmentHasSubFragment(),Repository {

    /**
     * Starts as a fresh default model; setAppointmentSender swaps the whole instance rather than
     * copying fields.
     */
    private var mAppointmentSenderModel = AppointmentSenderModel()

    companion object {
        fun newInstance(): AppointmentMain {
            return AppointmentMain()
        }
    }

    override fun setupListener() {

    }

    override fun setupView(){

    }

    override fun initialization() {
        replace(RegisterAppointmentFragment.newInstance(), false)
    }


    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {

    }

    override fun opens(fragment: AbstractsFragment, addToBackStack: Boolean) {
    }

    override fun replaces(fragment: AbstractsFragment, addToBackStack: Boolean) {
    }

    override fun setupArchitecture() {
    }

    override fun getAppointmentSender(): AppointmentSenderModel{
        return mAppointmentSenderModel
    }

    override fun setAppointmentSender(data: AppointmentSenderModel) {
        mAppointmentSenderModel = data
    }

    /**
     * Calls the callback at once with the current model, so it sees whatever setAppointmentSender
     * stored last.
     */
    override fun updateAppointmentSender(callback: Repository.UpdateAppointmentSender) {
        callback.onLoadAppointmentSender(mAppointmentSenderModel)
    }

}
