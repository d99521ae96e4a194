/*
 * Shows a fullscreen dialog with walk-in and home-collection radio buttons and reports the choice
 * as an integer to a registered listener. The checked listeners keep the two buttons exclusive,
 * and confirm maps the checked state to a code before dismissing.
 */
package com.valrorel.n_health.custom.dialog.appointment_new

import android.os.Bundle
import android.view.View
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractsDialogFragment
import com.valrorel.n_health.utils.isAvoidDoubleClicks
import kotlinx.android.synthetic.main.dialog_appointment_select_service.*

class SelectServiceDialog : AbstractsDialogFragment(), View.OnClickListener {
    private var dialogClickListener: DialogClickListener? = null
    override fun setupView() {
        setListener()
    }

    private fun setListener() {
        imvClose.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
        // Checking either button unchecks the other, so at most one stays checked.
        rb_walk_in.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) rb_home_collection.isChecked = false

        }
        rb_home_collection.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) rb_walk_in.isChecked = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setFullscreen()
    }

    override fun onClick(v: View?) {
        v?.isAvoidDoubleClicks()
        when (v?.id) {
            R.id.imvClose -> dismiss()
            R.id.btnConfirm -> {
                // Walk-in gives 0. Anything else gives 1, including when neither button is
                // checked. The listener must be set beforehand, or the !! throws.
                if (rb_walk_in.isChecked) dialogClickListener!!.onClickItem(0)
                else dialogClickListener!!.onClickItem(1)
                dismiss()

            }

        }
    }

    fun setClickDialog(listener: DialogClickListener) {
        dialogClickListener = listener
    }

    override fun setLayoutView(): Int {
        return R.layout.dialog_appointment_select_service
    }

    interface DialogClickListener {
        fun onClickItem(position: Int)
    }
}
