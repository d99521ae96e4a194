package com.valrorel.n_health.custom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Base of the dialogs that are not injected: the dialog shows setLayoutView(), then setupView runs
 * on the created view. Subclasses size the window with setFullscreen or setWindowSlideBottomInfo
 * once it exists (onActivityCreated).
 */
abstract class AbstractsDialogFragment : DialogFragment() {

    val TAG: String = javaClass.name

    @LayoutRes
    abstract fun setLayoutView(): Int

    abstract fun setupView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(setLayoutView(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    fun setFullscreen() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The window spans the width and sits at the bottom of the screen, as an information sheet.
     */
    fun setWindowSlideBottomInfo() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
