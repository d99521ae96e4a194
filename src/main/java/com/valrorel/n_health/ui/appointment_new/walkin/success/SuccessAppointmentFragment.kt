/*
 * newInstance puts the reference number and the date into the fragment's arguments, so they
 * survive when the fragment is recreated, and setupView reads them back by the same keys. The
 * close button empties the whole back stack of the parent manager.
 */
package com.valrorel.n_health.ui.appointment_new.walkin.success

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.AbstractsFragment

/**
 * The booked screen: the appointment's reference number and transaction date. Its button pops the
 * whole appointment flow, back to the home list.
 */
class SuccessAppointmentFragment : AbstractsFragment() {

    /**
     * The argument keys; the writer and the reader must use the same ones.
     */
    companion object {
        private const val REF_ID = "refIDShow"
        private const val TRANS_DATE = "transDate"

        fun newInstance(refIDShow: String, transDate: String) = SuccessAppointmentFragment().apply {
            arguments = Bundle().apply {
                putString(REF_ID, refIDShow)
                putString(TRANS_DATE, transDate)
            }
        }
    }

    override fun setLayoutView(): Int = R.layout.fragment_appointment_success

    override fun setupView() {
        setTitleWithBack(getString(R.string.appointment_success_title))
        // A missing argument sets null, which leaves the text empty.
        requireView().findViewById<TextView>(R.id.tvRefNo).text = arguments?.getString(REF_ID)
        requireView().findViewById<TextView>(R.id.tvDate).text = arguments?.getString(TRANS_DATE)
        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener {
            // With a null name and INCLUSIVE, every back-stack entry of this manager is popped.
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
