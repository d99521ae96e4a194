/*
 * Fullscreen form that collects a home-collection address and an optional note. The address field
 * is prefilled from address when the view is set up, so callers assign address before showing.
 * Confirm with an empty address raises a DialogAlert in the child fragment manager, with this
 * dialog as its alert listener. Otherwise both values go to DialogClickListener. Confirm does not
 * dismiss this dialog, which leaves that to the host; the close icon only dismisses.
 */
package com.valrorel.n_health.custom.dialog.appointment_new

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.UltimateEditText
import com.valrorel.n_health.custom.dialog.AbstractsDialogFragment
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert

class LocationInfoDialog : AbstractsDialogFragment(), View.OnClickListener,
    DialogAlert.OnClickDialogAlertListener {
    override fun setLayoutView(): Int {
        return R.layout.dialog_appointment_location_info
    }

    private var dialogClickListener: DialogClickListener? = null

    /**
     * Public so a caller can preset it. After a successful confirm it holds the entered text.
     */
    var address = ""
    private var note = ""

    override fun setupView() {
        setListener()

        requireView().findViewById<UltimateEditText>(R.id.edtAddress).setTextShow(address)
    }

    private fun setListener() {
        requireView().findViewById<ImageView>(R.id.imvClose).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setFullscreen()
    }

    fun setClickDialog(dialogClickListener: DialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imvClose -> {
                dismiss()
            }
            R.id.btnConfirm -> {
                // Only an exactly empty string is rejected; whitespace-only input passes through
                // to the listener.
                if (requireView().findViewById<UltimateEditText>(R.id.edtAddress).text.isEmpty()) {
                    showAlert(getString(R.string.home_collection_enter_address))
                } else {
                    address = requireView().findViewById<UltimateEditText>(R.id.edtAddress).text
                    note = requireView().findViewById<EditText>(R.id.edtNote).text.toString()

                    dialogClickListener?.onClickConfirm(address, note)
                }
            }
        }
    }

    /**
     * Looks up the alert by DialogAlert.TAG in childFragmentManager, the same manager and tag that
     * showAlert uses.
     */
    override fun onClickDialogAlert(type: Int, action: Int) {
        when (action) {
            // OK closes the alert; other actions are ignored.
            DialogAlert.ALERT_TYPE_OK -> {
                val dialogFragment: Fragment? =
                    childFragmentManager.findFragmentByTag(DialogAlert.TAG)
                if (dialogFragment is DialogAlert) {
                    dialogFragment.dismiss()
                }
            }

        }
    }

    /**
     * Registers this dialog as the alert's listener, so the alert's button reply arrives in
     * onClickDialogAlert.
     */
    private fun showAlert(message: String) {
        DialogAlert.Builder.setMessage(
            getString(R.string.dialog_alert_exit_confirm_title),
            message
        ).setOnClickDialogAlertListener(this)
            .setAlertType(DialogAlert.ALERT_TYPE_OK)
            .setCanceledOnTouchOutside(true)
            .build()
            .show(childFragmentManager, DialogAlert.TAG)
    }

    interface DialogClickListener {
        fun onClickConfirm(address: String, note: String)
    }
}
