/*
 * A RecyclerView adapter that shows each CategoryGroup's cate_name in a view_category row. A tap
 * on the row's group_cate view reports that item to the single registered listener. A null list
 * counts as zero items.
 */
package com.valrorel.n_health.custom.dialog.dialogselectcate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogselectcate.model.CategoryGroup
import kotlinx.android.synthetic.main.view_category.view.*

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    // Reassigning this does not notify the RecyclerView, so set it before attaching the adapter.
    var list: List<CategoryGroup>? = null
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): CategoryAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_category, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list gives a count of zero, so no bind happens and list!! does not throw.
        val item = list!!.get(holder.adapterPosition)

        with(holder.itemView) {

            catalog_tvDescription.text = item.cate_name
            // The listener captures the item from this bind. Rebinding the view replaces it with
            // the new row's item.
            group_cate.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    // The listener is read at click time, so one registered after binding still
                    // receives taps.
                    onItemClickListener?.let {

                        it.onItemClicked(item)
                    }
                }

            })


        }
    }

    override fun getItemCount(): Int {

        if (list == null) {
            return 0
        }

        return list!!.size
    }

    interface OnItemClickListener {

        fun onItemClicked(group: CategoryGroup)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
