/*
 * A full-screen dialog fragment that lists five fixed product categories under a toolbar with a
 * close icon. setupView builds the toolbar and the list, then wires list taps to close the dialog
 * and pass the chosen CategoryGroup to the listener given through setOnItemClickListener. It reads
 * the fragment's view with view!!, so it must run only after that view exists. If no listener has
 * been set, a tap just closes the dialog.
 */
package com.valrorel.n_health.custom.dialog.dialogselectcate

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractsDialogFragment
import com.valrorel.n_health.custom.dialog.dialogselectcate.adapter.CategoryAdapter
import com.valrorel.n_health.custom.dialog.dialogselectcate.model.CategoryGroup

class SelectCategoryDialog : AbstractsDialogFragment() {

    /**
     * Stays null until setOnItemClickListener is called.
     */
    private var onClickCateListener: OnClickDialogSelcetListener? = null
    /**
     * Assigned only in setupView, so reading it earlier throws.
     */
    lateinit var category: CategoryAdapter
    var type: Int = 0

    companion object {


        /**
         * Takes no arguments and bundles nothing, so any listener must be set on the returned
         * instance.
         */
        fun newInstance(): SelectCategoryDialog {
            return SelectCategoryDialog()
        }
    }

    override fun setupView() {

        setToolsbar()

        val list: MutableList<CategoryGroup> = ArrayList()

        // Each index equals the current list size, so these adds simply append. The order here is
        // the display order. Labels come from string resources.
        list.add(0, CategoryGroup(1, "0", getString(R.string.select_category_allservice)))
        list.add(1, CategoryGroup(2, "1", getString(R.string.select_category_chekup_program)))
        list.add(2, CategoryGroup(3, "2", getString(R.string.select_category_laboratory_testing)))
        list.add(3, CategoryGroup(4, "3", getString(R.string.select_category_equipment)))
        list.add(4, CategoryGroup(5, "4", getString(R.string.select_category_supply)))

        category = CategoryAdapter()
        category.list = list
        // Throws if the fragment's view has not been created yet.
        view!!.findViewById<RecyclerView>(R.id.rv_category).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = category
        }

        category.setOnItemClickListener(object : CategoryAdapter.OnItemClickListener {
            override fun onItemClicked(group: CategoryGroup) {

                // The dialog is dismissed first. The callback still receives the group, because
                // the fragment object and its listener field remain.
                dismiss()
                onClickCateListener?.let {
                    it.onClickSelcetListener(group)
                }

            }
        })

    }

    override fun setLayoutView(): Int {
        return R.layout.dialog_select_category
    }

    private fun setToolsbar() {

        // The toolbar views are looked up inside this dialog's own layout, once for each property
        // set.
        view!!.findViewById<TextView>(R.id.toolbar_textview_center).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.toolbar_textview_center).text = getString(R.string.product_category_title)


        view!!.findViewById<ImageView>(R.id.toolbar_icon_start).visibility = View.VISIBLE
        view!!.findViewById<ImageView>(R.id.toolbar_icon_start).setImageResource(R.drawable.ic_close)
        // The close icon only dismisses the dialog and never notifies the listener.
        view!!.findViewById<ImageView>(R.id.toolbar_icon_start).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

    }

    fun setOnItemClickListener(onItemClickListener: OnClickDialogSelcetListener) {
        this.onClickCateListener = onItemClickListener
    }

    interface OnClickDialogSelcetListener {
        fun onClickSelcetListener(group: CategoryGroup)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Full-screen mode is applied after the base handling of activity creation.
        setFullscreen()
    }


}
