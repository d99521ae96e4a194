/*
 * Shows a list of menu entries in a RecyclerView, filling each MenuData row with its title, icon
 * and background and reporting taps to a listener. setData swaps in a new list and redraws
 * everything. getItemViewType marks MenuData items as ITEM_TYPE_1 and anything else as EMPTY, and
 * onBindViewHolder fills only the first kind. The click handler reads the listener at tap time, so
 * taps are reported only once setApdapterListener has been called.
 */
package com.valrorel.n_health.ui.labresult.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.adapter.ItemType
import com.valrorel.n_health.ui.labresult.MenuData
import com.valrorel.n_health.utils.clickWithDebounce

class LabResultAdapter: RecyclerView.Adapter<LabResultAdapter.ViewHolder>() {

    private var onClickItemListener: OnItemClickListener? = null

    override fun getItemCount() = data?.size ?: 0

    private var data: ArrayList<Any>? = null

    /**
     * A null argument keeps the previous list, but the whole list is still redrawn.
     */
    fun setData(data: ArrayList<Any>?) {
        if (data != null) {
            this.data = data
        }
        notifyDataSetChanged()
    }

    /**
     * onCreateViewHolder inflates the same layout whatever the view type, so an EMPTY row shows
     * the layout without any data bound to it.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data?.get(position) is MenuData)
            ItemType.ITEM_TYPE_1.ordinal
        else
            ItemType.EMPTY.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == ItemType.ITEM_TYPE_1.ordinal) {
            data?.get(position).apply {
                holder.setData(this as MenuData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.widget_menu_labresult,
            parent,
            false)
        return ViewHolder(view)
    }

    interface OnItemClickListener {
        fun onClickItem(position: Int)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * title, icon and bg are force-unwrapped, so a MenuData with any of them null throws here;
         * icon and bg are used as drawable resource ids.
         */
        fun setData(data: MenuData) {
            itemView.findViewById<TextView>(R.id.widget_menu_result_tvTitle).setText(
                data.title!!)

            itemView.findViewById<ImageView>(R.id.widget_menu_result_ic).setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    data.icon!!))

            itemView.findViewById<ImageView>(R.id.widget_menu_result_bg).setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    data.bg!!))

            // adapterPosition is read when the tap happens, not when the row is bound, so the
            // reported index follows the row's current position.
            itemView.findViewById<ImageView>(R.id.widget_menu_result_bg).clickWithDebounce{
                onClickItemListener?.onClickItem(adapterPosition)
            }
        }
    }

    fun setApdapterListener(onItemClickListener: OnItemClickListener) {
        this.onClickItemListener = onItemClickListener
    }
}
