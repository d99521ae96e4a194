/*
 * Shows a condition dialog layout whose two buttons decide whether the new-appointment flow goes
 * on. Setup first resets the shared appointment state in Constants, then wires both buttons to
 * onClick. Cancel navigates back; confirm pops this screen through the activity's back handling
 * and then opens the registration screen.
 */
package com.valrorel.n_health.ui.appointment_new.condition

import android.view.View
import android.widget.Button

import com.valrorel.n_health.R
import com.valrorel.n_health.ui.appointment_new.register.RegisterAppointmentFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.utils.Constants

class ConditionAppointmentFragment : AbstractsFragment(), View.OnClickListener {

    override fun setupView() {
        Constants.clearAppointment()
        setListener()
    }

    private fun setListener() {
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> {
                fragmentNavigation!!.navigateBack()
            }
            R.id.btn_confirm -> {
                // The back press runs before opens, so this screen is dismissed first and
                // registration is opened afterwards.
                activity!!.onBackPressed()
                fragmentNavigation!!.opens(
                    RegisterAppointmentFragment.newInstance(),
                    true
                )
            }
        }
    }

    override fun setLayoutView(): Int {
        return R.layout.dialog_condition
    }

    companion object {
        fun newInstance(): ConditionAppointmentFragment {
            return ConditionAppointmentFragment()
        }
    }

}
