/*
 * A full-screen dialog fragment that shows the progress layout and cannot be cancelled by the
 * user. setupView turns cancellation off. Setting forceCloseable to true makes the dialog dismiss
 * itself on its next onResume.
 */
package com.valrorel.n_health.custom.dialog.progressdialog

import android.app.Dialog
import android.os.Bundle

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractDialogFragment

class ProgressDialog : AbstractDialogFragment() {

    companion object {
        val TAG = ProgressDialog::class.java.name + "_dialogfragment"
    }

    override var forceCloseable = false

    override var isOutSideCancel = false

    override var isFullscreen = true


    override fun bindListener() {}

    override fun getDialogLayout(): Int = R.layout.fragment_progress_dialog

    override fun setupView() {
        isOutSideCancel = false
        // Without this, a back press or a touch outside the dialog could dismiss it while the work
        // is still running.
        this.isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        if (forceCloseable) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                super.onBackPressed()
            }
        }
    }

}
