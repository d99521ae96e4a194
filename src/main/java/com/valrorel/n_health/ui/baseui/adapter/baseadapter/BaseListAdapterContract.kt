/*
 * Contract between a list presenter, which owns BaseItem rows and their placeholders, and an
 * adapter that receives the matching notify calls. The Adapter methods share names and parameters
 * with RecyclerView.Adapter, so a plain RecyclerView adapter fulfils them.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem

class BaseListAdapterContract {
    interface Presenter {
        val items: List<BaseItem>
        val itemCount: Int
        fun getItemViewType(position: Int): Int
        val lastIndex: Int
        fun hasItems(): Boolean
        fun getItem(position: Int): BaseItem
        fun setItems(items: List<BaseItem>)
        fun addItems(items: List<BaseItem>)
        fun setItemsWithOutChange(items: List<BaseItem>)
        fun addItem(item: BaseItem)
        fun removeItem(index: Int)
        fun removeAllItems()
        fun addNoItem()
    }

    interface Adapter {
        fun notifyDataSetChanged()
        fun notifyItemInserted(index: Int)
        fun notifyItemChanged(index:Int)
        fun notifyItemRangeChanged(positionStart: Int, itemCount: Int)
        fun notifyItemRemoved(index: Int)
    }


}
