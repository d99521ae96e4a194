/*
 * Shows a fullscreen appointment-suggestion dialog. The layout comes from getDialogLayout,
 * bindListener wires the clicks, and onClick routes them. The back button forwards to the host
 * through OnDialogApppointmentSuggestionListener. A tap on the root layout closes the dialog only
 * when isOutSideCancel is true. The host should register its listener with
 * setDialogAppointmentSuggestion before the user can tap back; otherwise the tap does nothing,
 * because the call is null-safe.
 */
package com.valrorel.n_health.custom.dialog.appointment

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractDialogFragment
import com.valrorel.n_health.custom.dialog.selectlanguage.DialogSelectLanguage

class DialogApppointmentSuggestion : AbstractDialogFragment(), View.OnClickListener {
    /**
     * Starts false, so taps on rlParent are ignored unless a caller sets it to true before the
     * tap.
     */
    override var isOutSideCancel: Boolean = false
    override var isFullscreen: Boolean = true
    private var dialogListener: OnDialogApppointmentSuggestionListener? = null
    fun setDialogAppointmentSuggestion(dialogListener: OnDialogApppointmentSuggestionListener) {
        this.dialogListener = dialogListener
    }

    @LayoutRes
    override fun getDialogLayout(): Int {
        return R.layout.view_dialog_appointment_suggestion
    }

    override fun bindListener() {
        requireView().findViewById<RelativeLayout>(R.id.rlParent).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_appointment_dailog_back).setOnClickListener(this)
    }

    override fun setupView() {
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = false
    }


    /**
     * Clicks come only from the two views registered in bindListener. Any other id falls through
     * the when with no effect.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_appointment_dailog_back -> {
                dialogListener?.backToHomeScreen()
            }
            R.id.rlParent -> {
                if (isOutSideCancel) {
                    dismiss()
                }
            }
        }
    }
    object Builder {
        fun build(): DialogApppointmentSuggestion {
            return DialogApppointmentSuggestion()
        }
    }

    interface OnDialogApppointmentSuggestionListener {
        fun backToHomeScreen()
    }
    companion object {
        val TAG: String = DialogSelectLanguage::class.java.name
    }
}
