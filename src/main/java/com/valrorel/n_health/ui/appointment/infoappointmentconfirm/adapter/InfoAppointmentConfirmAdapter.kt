/*
 * Shows a list of title/value rows in a RecyclerView. setData replaces the whole list and redraws
 * every row. getItemViewType marks InfoAppointmentConfirmUserInfo items as ITEM_TYPE_1 and
 * anything else, including null, as EMPTY. onBindViewHolder fills in text only for the first kind.
 */
package com.valrorel.n_health.ui.appointment.infoappointmentconfirm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.adapter.ItemType

class InfoAppointmentConfirmAdapter() :
    RecyclerView.Adapter<InfoAppointmentConfirmAdapter.ViewHolder>() {

    /**
     * Holds the caller's list by reference. It stays null until setData is first called, and
     * getItemCount reports that as zero rows.
     */
    private var data: MutableList<Any?>? = null

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    fun setData(data: MutableList<Any?>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (data?.get(position) is InfoAppointmentConfirmUserInfo) {
            ItemType.ITEM_TYPE_1.ordinal
        } else {
            ItemType.EMPTY.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every view type gets the same layout. EMPTY rows are never bound, so they keep the
        // layout's own text.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_user_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ItemType.ITEM_TYPE_1.ordinal -> {
                holder.setData(data?.get(position) as InfoAppointmentConfirmUserInfo)
            }
        }
    }

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setData(data: InfoAppointmentConfirmUserInfo) {
            itemView.findViewById<TextView>(R.id.tv_user_info_title).text = data.title
            itemView.findViewById<TextView>(R.id.tv_user_info_value).text = data.value
        }
    }
}
