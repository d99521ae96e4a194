package com.valrorel.n_health.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.valrorel.n_health.di.Injectable

/**
 * Base of the Dagger-injected dialogs: the dialog shows getDialogLayout(), then bindListener and
 * setupView run on the created view. isOutSideCancel decides whether a tap outside closes it, and
 * isFullscreen stretches its window over the screen.
 */
abstract class AbstractDialogFragment : DialogFragment(), Injectable {

    open val TAG: String = javaClass.name

    open var isOutSideCancel: Boolean = true

    open var isFullscreen: Boolean = false

    open var forceCloseable: Boolean = false

    @LayoutRes
    abstract fun getDialogLayout(): Int

    abstract fun bindListener()

    abstract fun setupView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getDialogLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(isOutSideCancel)
        bindListener()
        setupView()
    }

    override fun onStart() {
        super.onStart()
        if (isFullscreen) dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
