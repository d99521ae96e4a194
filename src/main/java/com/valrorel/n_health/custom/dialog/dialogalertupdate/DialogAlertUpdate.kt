/*
 * Shows an update prompt with skip and update buttons and reports the chosen action together with
 * the prompt's type. The Builder object collects texts, the type, dialog flags and a listener, and
 * build() copies them into a new dialog. onAttach may then swap that listener for the host
 * activity or parent fragment. setupView fills the title, message and button labels and hides skip
 * for a forced update, and onClick reports to whichever listener is left, then dismisses.
 */
package com.valrorel.n_health.custom.dialog.dialogalertupdate

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractDialogFragment
import kotlinx.android.synthetic.main.view_dialog_alert.*

class DialogAlertUpdate : AbstractDialogFragment(), View.OnClickListener {

    // Each instance builds the tag from its runtime class name, so a subclass gets its own tag.
    override val TAG: String
        get() = this.javaClass.name + "_dialog_fragment"
    var mAlertType = ALERT_TYPE_SKIP
    private var title: String? = null
    private var message: String? = null
    private var skip: String? = null
    private var force: String? = null
    private var onClickListener: OnClickDialogAlertUpdateListener? = null
    private var isDismiss = false


    interface OnClickDialogAlertUpdateListener {
        fun onClickAlertUpdate(action: Int, alertType: Int)
    }

    // Runs after build() when the dialog attaches, so a host that implements the interface
    // replaces any listener the Builder gave; a parent fragment that implements it wins over the
    // activity because it is checked last.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnClickDialogAlertUpdateListener) {
            onClickListener = context
        }
        parentFragment?.let {
            if (it is OnClickDialogAlertUpdateListener) {
                onClickListener = it
            }
        }
    }

    private fun setupMessage(title: String?, message: String?) {
        this.title = title
        this.message = message
    }

    // A null title or message skips its view, leaving it as the layout sets it.
    private fun setupDialogMessageView() {
        if (message == null) {
            return
        }
        dialog_alert_content.text = message
        dialog_alert_content.visibility = View.VISIBLE
    }

    private fun setupDialogTitleView() {
        if (title == null) {
            return
        }
        dialog_alert_title.text = title
        dialog_alert_title.visibility = View.VISIBLE
    }

    // Labels come from setSkipMessage and setForceMessage; a null one keeps the layout's text.
    private fun setupButton() {
        skip?.let { dialog_alert_cancel.text = it }
        force?.let { dialog_alert_confirm.text = it }
    }

    private fun setAlertType() {
        // Only ALERT_TYPE_FORCE changes anything: the skip button goes, so the update action is
        // the only one these buttons can report.
        if (mAlertType == ALERT_TYPE_FORCE) {
            dialog_alert_cancel.visibility = View.GONE
        }
    }

    override fun getDialogLayout(): Int = R.layout.view_dialog_alert

    override fun setupView() {
        setupDialogTitleView()
        setupDialogMessageView()
        setAlertType()
        setupButton()
    }


    // Only the two buttons are wired; no click on the parent container reaches onClick.
    override fun bindListener() {
        dialog_alert_cancel.setOnClickListener(this)
        dialog_alert_confirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Unlike DialogAlert's listener, the action comes first: a skip tap on a SKIP prompt sends
        // (0, 0) and an update tap on a FORCE prompt sends (1, 1).
        when (v?.id) {
            dialog_alert_cancel.id -> {
                onClickListener?.onClickAlertUpdate(ALERT_TYPE_CONFIRM_SKIP, mAlertType)
                dismiss()
            }
            dialog_alert_confirm.id -> {
                onClickListener?.onClickAlertUpdate(ALERT_TYPE_CONFIRM_UPDATE, mAlertType)
                dismiss()
            }
        }
    }

    // This is a single shared object. Its values, including the skip and force labels, stay for
    // later build() calls until they are set again; the listener goes to the built dialog alone.
    object Builder {
        private var title: String? = null
        private var message: String? = null
        private var skip: String? = null
        private var force: String? = null
        private var onClickListener: OnClickDialogAlertUpdateListener? = null
        private var mAlertType = ALERT_TYPE_SKIP
        private var isDismiss = false

        private var isCancelable = false
        private var isFullScreen = false
        private var isOutslideCancel = false


        fun setMessage(title: String?, message: String?): Builder {
            this.title = title
            this.message = message
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setAlertUpdateType(alertType: Int): Builder {
            mAlertType = alertType
            return this
        }

        fun setMessage(
            context: Context,
            @StringRes title: Int,
            message: String
        ): Builder {
            this.title = context.getString(title)
            this.message = message
            return this
        }

        fun isCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun isOutSlideCancel(isOutslideCancel: Boolean): Builder {
            this.isOutslideCancel = isOutslideCancel
            return this
        }

        fun isFullScreen(isFullScreen: Boolean): Builder {
            this.isFullScreen = isFullScreen
            return this
        }

        fun setSkipMessage(context: Context, @StringRes message: Int): Builder {
            skip = context.getString(message)
            return this
        }

        fun setForceMessage(context: Context, @StringRes message: Int): Builder {
            force = context.getString(message)
            return this
        }


        fun setOnClickListener(listener: OnClickDialogAlertUpdateListener): Builder {
            this.onClickListener = listener
            return this
        }

        fun build(): DialogAlertUpdate {
            return DialogAlertUpdate().apply {
                // Inside apply, this means the new dialog, so these assignments copy the Builder's
                // values into the dialog's private fields.
                this.title = this@Builder.title
                this.message = this@Builder.message
                this.mAlertType = this@Builder.mAlertType
                this.isDismiss = this@Builder.isDismiss
                // setCancelable is the dialog fragment's own flag, while isOutSideCancel and
                // isFullscreen are the base dialog's properties; all three start as false in the
                // Builder.
                setCancelable(this@Builder.isCancelable)
                isOutSideCancel = this@Builder.isOutslideCancel
                isFullscreen = this@Builder.isFullScreen

                this.skip = this@Builder.skip
                this.onClickListener = this@Builder.onClickListener
                this.force = this@Builder.force
            }.also { onClickListener = null }
        }


    }

    companion object {
        const val ALERT_TYPE_SKIP = 0
        const val ALERT_TYPE_FORCE = 1

        /**
         * The CONFIRM constants reuse the type values, so action 0 means skip and 1 means update.
         */
        const val ALERT_TYPE_CONFIRM_SKIP = ALERT_TYPE_SKIP
        const val ALERT_TYPE_CONFIRM_UPDATE = ALERT_TYPE_FORCE
    }
}
