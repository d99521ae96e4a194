/*
 * Shows a titled message with cancel and/or confirm buttons and reports which button was pressed
 * to an optional listener. The Builder object stores the title, message, alert type, listener and
 * outside-tap flag, and build() copies them into a new dialog's private fields. setupView then
 * turns those fields into visible title and message views and picks which buttons show. Every
 * click lands in onClick, which calls the listener with the dialog's alert type and the pressed
 * button's action code before dismissing.
 */
package com.valrorel.n_health.custom.dialog.dialogalert

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractDialogFragment
import kotlinx.android.synthetic.main.view_dialog_alert.*

class DialogAlert : AbstractDialogFragment(), View.OnClickListener {


    // Receives the dialog's alert type first and then ALERT_TYPE_CANCEL or ALERT_TYPE_OK for the
    // button pressed.
    interface OnClickDialogAlertListener {
        fun onClickDialogAlert(type: Int, action: Int)
    }


    private var mAlertType = ALERT_TYPE_CANCEL
    private var title: String? = null
    private var message: String? = null
    private var onClickListener: OnClickDialogAlertListener? = null

    private fun setOnClickDialogAlertListener(onClickListener: OnClickDialogAlertListener?) {
        this.onClickListener = onClickListener
    }

    private fun setupMessage(title: String?, message: String?) {
        this.title = title
        this.message = message
    }

    // A null message leaves the content view as the layout defines it; the title view below
    // follows the same rule.
    private fun setupDialogMessageView() {
        if (message == null) {
            return
        }
        dialog_alert_content.text = message
        dialog_alert_content.visibility = View.VISIBLE
    }

    private fun setAlertType() {
        // ALERT_TYPE_CANCEL keeps only the cancel button, ALERT_TYPE_OK keeps only confirm, and
        // ALERT_TYPE_YES_NO relabels both; any other value, ALERT_TYPE_CONFIRM included, leaves
        // both buttons as the layout has them.
        when (mAlertType) {
            ALERT_TYPE_CANCEL -> {
                dialog_alert_confirm.visibility = View.GONE
            }
            ALERT_TYPE_OK -> {
                dialog_alert_cancel.visibility = View.GONE
            }
            ALERT_TYPE_YES_NO -> {
                dialog_alert_confirm.setText(R.string.gr_text_yes)
                dialog_alert_cancel.setText(R.string.gr_text_no)
            }
        }
    }


    private fun setupDialogTitleView() {
        title?.let {
            dialog_alert_title.text = it
            dialog_alert_title.visibility = View.VISIBLE
        }
    }

    override fun setupView() {
        setupDialogTitleView()
        setupDialogMessageView()
        setAlertType()
    }


    override fun bindListener() {
        dialog_alert_cancel.setOnClickListener(this)
        dialog_alert_confirm.setOnClickListener(this)
        clParent.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when {
            // The listener runs before dismiss and is told the button, not the type: for example,
            // a YES_NO dialog's yes button yields onClickDialogAlert(3, 1).
            v?.id == dialog_alert_cancel.id -> {
                onClickListener?.onClickDialogAlert(mAlertType, ALERT_TYPE_CANCEL)
                dismiss()
            }
            v?.id == dialog_alert_confirm.id -> {
                onClickListener?.onClickDialogAlert(mAlertType, ALERT_TYPE_OK)
                dismiss()
            }
            // Taps on the parent container close the dialog only when isOutSideCancel is set, and
            // they never reach the listener.
            v?.id == R.id.clParent && isOutSideCancel -> dismiss()
        }
    }

    // This is a single shared object. Every setter's value but the listener stays for later build()
    // calls until it is set again; build() hands the listener to its dialog and lets go of it.
    object Builder {
        private var title: String? = null
        private var message: String? = null
        private var onClickListener: OnClickDialogAlertListener? = null
        private var mAlertType = ALERT_TYPE_CANCEL
        private var isCancelOnTouchOutSide = false

        fun setMessage(title: String?, message: String?): Builder {
            this.title = title
            this.message = message
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setAlertType(alertType: Int): Builder {
            mAlertType = alertType
            return this
        }

        fun setMessage(context: Context, @StringRes title: Int, @StringRes message: Int): Builder {
            this.title = context.getString(title)
            this.message = context.getString(message)
            return this
        }

        fun setOnClickDialogAlertListener(onClickListener: OnClickDialogAlertListener?): Builder {
            this.onClickListener = onClickListener
            return this
        }

        fun setCanceledOnTouchOutside(isCancelOnTouchOutSide: Boolean): Builder {
            this.isCancelOnTouchOutSide = isCancelOnTouchOutSide
            return this
        }

        fun build(): DialogAlert {
            return DialogAlert().apply {
                // The dialog's private setters are reachable here because apply runs with the new
                // dialog as receiver; the this@Builder labels pick the Builder's values over the
                // dialog's fields of the same name.
                setupMessage(this@Builder.title, this@Builder.message)
                mAlertType = this@Builder.mAlertType
                setOnClickDialogAlertListener(this@Builder.onClickListener)
                // isCancelOnTouchOutSide exists only on the Builder, so it needs no label; it
                // starts as false.
                isOutSideCancel = isCancelOnTouchOutSide
            }.also { onClickListener = null }
        }
    }

    companion object {
        val TAG: String = DialogAlert::class.java.name + "_dialogfragment"
        const val ALERT_TYPE_CANCEL = 0

        const val ALERT_TYPE_OK = 1
        /**
         * NEGATIVE and POSITIVE are aliases with the values 0 and 1, so a listener can compare the
         * action against either name.
         */
        const val ALERT_TYPE_NEGATIVE = ALERT_TYPE_CANCEL
        const val ALERT_TYPE_POSITIVE = ALERT_TYPE_OK

        const val ALERT_TYPE_CONFIRM = 2
        const val ALERT_TYPE_YES_NO = 3
    }

    override fun getDialogLayout(): Int = R.layout.view_dialog_alert

}
