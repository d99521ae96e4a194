/*
 * Base fragment that inflates a subclass layout, links itself to its host activity and parent
 * fragment, and runs the subclass setup hooks in a fixed order. onAttach picks up the toolbar
 * listener, the navigation parent and the activity that shows alerts and toasts. onViewCreated
 * then calls setupToolbar, getBundle, setupArchitecture, setupView and setupListener.
 * onActivityCreated runs afterwards and calls either onRestoreSaveInstanceState or initialization,
 * never both.
 */
package com.valrorel.n_health.ui.baseui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.FragmentNavigation
import com.valrorel.n_health.custom.dialog.progressdialog.ProgressDialog
import com.valrorel.n_health.di.Injectable
import com.valrorel.n_health.ui.BaseView
import com.valrorel.n_health.ui.baseui.exception.NotSetLayoutException
import com.valrorel.n_health.utils.KeyboardUtils

abstract class AbstractFragment : Fragment(), Injectable,
    OnToolbarListener.ToolbarOnClickListener,
    BaseView {

    /**
     * Runtime class name plus a suffix, so a subclass HomeFragment in package a.b yields
     * "a.b.HomeFragment_fragment"; AbstractFragmentHasSubFragment tags child transactions with it.
     */
    private val TAG: String = javaClass.name + "_fragment"
    var toolbarListener: OnToolbarListener? = null
    var fragmentNavigation: FragmentNavigation? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Set only when the host is an AbstractActivity; while it is null, the alert and toast calls
     * do nothing.
     */
    var baseViewListener: BaseView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance when the host activity is recreated, for example on rotation,
        // instead of building a new one.
        retainInstance = true
    }

    /**
     * Setup bars, Override it if you want change.
     */
    open fun setupToolbar() {
        // Without a host that implements OnToolbarListener, the toolbar is left untouched.
        val listener: OnToolbarListener = toolbarListener ?: return
        listener.setSupportToolbar(view!!.findViewById<Toolbar>(R.id.layout_toolbar))
        listener.setTitleAndArrowBackStart(
            null,
            R.color.colorPrimaryDark,
            R.color.colorPrimaryDark
        )
        // set listener flow: View is set listener
        listener.onClickToolbarListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A subclass that returns 0 has chosen no layout, so this fails at once instead of
        // inflating nothing.
        if (getContentView() == 0) throw NotSetLayoutException()
        return layoutInflater.inflate(getContentView(), container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnToolbarListener)
            toolbarListener = context
        val parent = parentFragment
        // Navigation goes through the parent fragment, not the activity, so a top-level fragment
        // has no fragmentNavigation.
        if (parent != null && parent is FragmentNavigation)
            fragmentNavigation = parent
        if (context is AbstractActivity<*>)
            baseViewListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        getBundle(arguments)
        setupArchitecture()
        setupView()
        setupListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A saved state means the fragment is being restored, so the early return skips
        // initialization.
        savedInstanceState?.let {
            onRestoreSaveInstanceState(it)
            return
        }
        initialization()
    }

    /**
     * Get bundle from arguments of bundle received inside fragment.
     */
    open fun getBundle(bundle: Bundle?) {}

    /**
     * Need override to init whatever
     */
    abstract fun initialization()

    @LayoutRes
    abstract fun getContentView(): Int

    /**
     * Prepare something for your presenter, view model.
     */
    abstract fun setupArchitecture()

    /**
     * Need override to init whatever about view
     */
    abstract fun setupView()

    /**
     * Need override to setup listener
     */
    abstract fun setupListener()

    /**
     * Need override to restore save instance state after destroyed
     */
    abstract fun onRestoreSaveInstanceState(savedInstanceState: Bundle?)

    fun hideKeyBoard() {
        KeyboardUtils.hide(requireActivity())
    }

    override fun onDestroyView() {
        // The keyboard is hidden before the view goes away, while requireActivity still has an
        // attached activity.
        hideKeyBoard()
        super.onDestroyView()
    }

    /**
     * @return TAG name.
     */
    open fun getTAG(): String = TAG


    override fun onClickToolbar(toolbar: AbstractActivity.ToolbarTypes) {
        when (toolbar) {
            // Only the start arrow acts, handing back navigation to the parent; other toolbar
            // types are ignored.
            AbstractActivity.ToolbarTypes.START -> {
                fragmentNavigation?.navigateBack()
            }
            else -> {
            }
        }
    }

    override fun showProgressDialog() {
        // The dialog shown before is closed first, so dismissProgressDialog closes the only one.
        progressDialog?.dismiss()
        progressDialog = ProgressDialog()
            .apply { isCancelable = false }
        progressDialog?.show(parentFragmentManager, ProgressDialog.TAG)
    }

    override fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun showLoadingOnRecycleView() {
    }

    override fun hideLoadingOnRecycleView() {
    }

    override fun showAlertDialog(title: Int, message: Int) {
        baseViewListener?.showAlertDialog(title, message)
    }

    override fun showAlertDialog(title: String?, message: String?) {
        baseViewListener?.showAlertDialog(title, message)
    }

    override fun showToastMessage(message: String?) {
        baseViewListener?.showToastMessage(message)
    }

    override fun showToastMessage(message: Int) {
        // The resource id is resolved to text here because the String overload is the one
        // forwarded.
        baseViewListener?.showToastMessage(getString(message))
    }
}
