/*
 * Shows menu items in a RecyclerView as one of two row styles, both inflated from the widget_menu
 * layout. getItemViewType turns each item's menu_type into an ItemType ordinal, and
 * onCreateViewHolder picks the matching holder class for it. onBindViewHolder then fills that
 * holder. setDao replaces the whole list, and each row reports clicks as an adapter position to
 * the listener set through setApdapterListener.
 */
package com.valrorel.n_health.ui.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.adapter.ItemType
import com.valrorel.n_health.ui.main.MenuModel
import com.valrorel.n_health.utils.GlideUtils
import kotlinx.android.synthetic.main.widget_menu.view.*

class MenuAdapter(private val glide: GlideUtils)
    : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    // Null until setDao; getItemCount then returns 0, so no position is looked up.
    private var data: MutableList<Any>? = null
    private var onClickItemListener: OnItemClickListener? = null

    fun setApdapterListener(onItemClickListener: OnItemClickListener) {
        this.onClickItemListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context

        // Both types inflate the same layout and differ only in holder class; an unknown type
        // falls back to ViewHolderType1.
        if(viewType == ItemType.ITEM_TYPE_1.ordinal) {
            val view = LayoutInflater.from(context).inflate(R.layout.widget_menu, parent, false)
            return ViewHolderType1(view)
        } else if(viewType == ItemType.ITEM_TYPE_2.ordinal) {
            val view = LayoutInflater.from(context).inflate(R.layout.widget_menu, parent, false)
            return ViewHolderType2(view)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.widget_menu, parent, false)
        return ViewHolderType1(view)
    }

    fun setDao(dao: List<MenuModel.MenuData>?) {
        // The cast does not copy, so the adapter keeps the caller's list; passing null empties the
        // adapter.
        this.data = dao as MutableList<Any>?
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A null list or null element throws here; any menu_type other than TYPE_1 maps to
        // ITEM_TYPE_2.
        val data = this.data?.get(position)
                ?: throw NullPointerException("null cannot be cast to non-null type com.valrorel.n_health.ui.main.MenuModel.MenuData")
        return if((data as MenuModel.MenuData).menu_type == MenuModel.Type.TYPE_1) ItemType.ITEM_TYPE_1.ordinal else ItemType.ITEM_TYPE_2.ordinal
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = this.data?.get(position)
                ?: throw NullPointerException("null cannot be cast to non-null type com.valrorel.n_health.ui.main.MenuModel.MenuData")
        val obj: MenuModel.MenuData = data as MenuModel.MenuData

        // The view type is recomputed to choose the cast, which holds because onCreateViewHolder
        // built the holder for that same type; type-2 rows also get the last index, or 0 when data
        // is null.
        if(getItemViewType(position) == ItemType.ITEM_TYPE_1.ordinal) {
            (holder as ViewHolderType1).setData(obj)
        } else if(getItemViewType(position) == ItemType.ITEM_TYPE_2.ordinal) {
            (holder as ViewHolderType2).setData(obj, this.data?.lastIndex ?: 0)
        }
    }

    // Common base so the adapter uses one holder type while the two subclasses bind differently.
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderType1(itemView: View) : ViewHolder(itemView) {

        fun setData(data: MenuModel.MenuData) {
            val context = itemView.context
            // The click reads adapterPosition and the listener field when tapped, so it reports
            // the current position, and a listener set after binding still receives it.
            itemView.widget_menu_bg.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    onClickItemListener?.onClickItem(adapterPosition)
                }
            })
            itemView.widget_menu_bg.visibility = View.VISIBLE
            itemView.widget_menu_ic.visibility = View.VISIBLE
            itemView.widget_menu_tvHeaderEng.visibility = View.VISIBLE
            itemView.widget_menu_tvHeaderTh.visibility = View.VISIBLE

            // Each field is applied only when non-null; a null field leaves what the view already
            // shows.
            data.menu_bg?.let { glide.load(it, itemView.widget_menu_bg) }

            data.menu_ic?.let { idRes ->
                glide.loadDrawable(idRes, itemView.widget_menu_ic)
            }

            data.menu_eng?.let { idRes ->
                itemView.widget_menu_tvHeaderEng.text = context.getText(idRes)
            }

            data.menu_th?.let { idRes ->
                itemView.widget_menu_tvHeaderTh.text = context.getText(idRes)
            }
        }
    }

    inner class ViewHolderType2(itemView: View) : ViewHolder(itemView) {

        fun setData(data: MenuModel.MenuData, lastIndex: Int) {
            val context = itemView.context
            itemView.widget_menu_bg.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    onClickItemListener?.onClickItem(adapterPosition)
                }
            })
            itemView.widget_menu_bg.visibility = View.VISIBLE
            // The standard icon is hidden; with five items lastIndex is 4, so only the row at
            // adapterPosition 4 hides widget_flic_two.
            itemView.widget_menu_ic.visibility = View.GONE
            // the last item hides its widget_flic_two frame
            if(adapterPosition == lastIndex) itemView.widget_flic_two.visibility = View.GONE else itemView.widget_flic_two.visibility = View.VISIBLE
            itemView.widget_menu_ic_two.visibility = View.VISIBLE
            itemView.widget_menu_tvHeaderEng.visibility = View.VISIBLE

            data.menu_bg?.let { glide.load(it, itemView.widget_menu_bg) }

            // Here menu_ic becomes the background of widget_menu_ic_two, and below the English
            // string becomes its text, instead of filling the icon and header views.
            data.menu_ic?.let { idRes ->
                itemView.widget_menu_ic_two.setBackgroundResource(idRes)
            }

            data.menu_eng?.let { idRes ->
                itemView.widget_menu_ic_two.text = context.getText(idRes)
            }
        }
    }

    // Receives the position reported by a row's click.
    interface OnItemClickListener {
        fun onClickItem(position: Int)
    }
}
