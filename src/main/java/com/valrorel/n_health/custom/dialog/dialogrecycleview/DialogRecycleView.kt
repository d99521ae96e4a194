/*
 * Shows a dialog that lists strings in a vertical RecyclerView through the injected adapter, with
 * an optional title above it. A tap on the clParent layout dismisses it. Callers set the title and
 * the listener through Builder before the view exists, and setupView then fills the list first and
 * the title second from those stored fields. The view lookups use view!!, so bindListener,
 * setupView and their helpers must run only after the layout has been created.
 */
package com.valrorel.n_health.custom.dialog.dialogrecycleview

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractDialogFragment
import com.valrorel.n_health.custom.dialog.dialogrecycleview.adapter.DialogRecycleAdapter
import javax.inject.Inject

class DialogRecycleView : AbstractDialogFragment(), View.OnClickListener {

    @Inject
    lateinit var adapter: DialogRecycleAdapter

    protected var title: String? = null

    @StringRes
    protected var res_title: Int? = null

    /**
     * dialog listener
     */
    lateinit var dialogClickListener: DialogClickListener

    override fun bindListener() {
        view!!.findViewById<RelativeLayout>(R.id.clParent).setOnClickListener(this)
    }

    private fun setupAdapter() {
        view!!.findViewById<RecyclerView>(R.id.layout_recyclerView).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.layout_recyclerView).layoutManager =
            LinearLayoutManager(this.requireContext())
        view!!.findViewById<RecyclerView>(R.id.layout_recyclerView).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.layout_recyclerView).isNestedScrollingEnabled = false

        // Every setup replaces the adapter contents with these two fixed entries, so callers must
        // call setItems after the view is set up to show other items.
        setItems(mutableListOf("Camera", "Gallery"))
    }

    /**
     * A null list is ignored and leaves the current items unchanged.
     */
    fun setItems(items: MutableList<String>?) {
        items?.let {
            adapter.setItems(it)
        }
    }

    private fun setupTitle() {
        // When both a resource title and a string title are set, the string wins because it is
        // applied last.
        res_title?.let {
            view!!.findViewById<TextView>(R.id.dialog_Title).text = getString(it)
        }
        title?.let {
            view!!.findViewById<TextView>(R.id.dialog_Title).text = it
        }
    }

    override fun setupView() {
        setupAdapter()
        setupTitle()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clParent -> {
                dismiss()
            }
        }
    }

    override fun getDialogLayout(): Int {
        return R.layout.view_dialog_recycleview
    }

    /**
     * public dialog listener interface
     */
    interface DialogClickListener {
        fun onClickConfirm()
    }

    class Builder {

        /**
         * The lazy delegate creates the dialog on first access, so every setter and build work on
         * the same instance.
         */
        private val dialogDelegate: Lazy<DialogRecycleView> = lazy { DialogRecycleView() }

        fun setTitle(value: String): Builder {
            dialog.title = value
            return this
        }

        fun setTitle(@StringRes value: Int): Builder {
            dialog.res_title = value
            return this
        }

        fun setClickDialog(listener: DialogClickListener): Builder {
            dialog.dialogClickListener = listener
            return this
        }

        fun build(): DialogRecycleView {
            return dialog
        }

        /**
         * Reading this property forces the lazy delegate, so even a bare build() with no setters
         * returns a fresh dialog.
         */
        val dialog: DialogRecycleView
            get() = dialogDelegate.value
    }

    companion object {
        val TAG: String = DialogRecycleView::class.java.name
    }

}
