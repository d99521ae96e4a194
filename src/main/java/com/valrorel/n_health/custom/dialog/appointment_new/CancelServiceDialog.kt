/*
 * Fullscreen alert that shows one message and a close button. Tapping close first notifies the
 * host through DialogClickListener, then dismisses. Call setMessage and setClickDialog before the
 * view is set up and the button is tapped. The message is read once in setDetail, and the listener
 * is dereferenced with !! on the tap.
 */
package com.valrorel.n_health.custom.dialog.appointment_new

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractsDialogFragment

class CancelServiceDialog : AbstractsDialogFragment() , View.OnClickListener {
    override fun setupView() {
        setListener()
        setDetail()
    }

    override fun setLayoutView(): Int {
        return R.layout.dialog_cancel_alert
    }

    /**
     * Copied into tvMessage once during setupView, so later setMessage calls do not refresh a
     * dialog that is already visible.
     */
    private var message = ""

    private var dialogClickListener: DialogClickListener? = null

    private fun setDetail() {
        val tvMessage = requireView().findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = message
    }

    private fun setListener() {
        requireView().findViewById<Button>(R.id.btn_close).setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setFullscreen()
    }

    fun setMessage(message: String) {
        this.message = message
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_close -> {
                dialogClickListener!!.onClickConfirm()
                dismiss()
            }
        }
    }

    fun setClickDialog(dialogClickListener: DialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    interface DialogClickListener {
        fun onClickConfirm()
    }
}
