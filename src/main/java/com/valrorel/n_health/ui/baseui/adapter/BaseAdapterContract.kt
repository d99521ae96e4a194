/*
 * Pairs a presenter that owns the item list with an Adapter interface of notify calls that the
 * presenter uses to refresh the view. Those signatures match RecyclerView.Adapter's own notify
 * methods, so a RecyclerView adapter meets them by inheritance.
 */
package com.valrorel.n_health.ui.baseui.adapter

class BaseAdapterContract {
    interface Presenter<I> {
        val items: List<I>?
        val itemCount: Int
        val lastIndex: Int
        fun hasItems(): Boolean
        fun getItem(position: Int): I
        fun setItems(items: List<I>)
        fun addItem(item: BaseAdapterItem)
        fun removeItem(index: Int)
        fun removeAllItems()
        fun getItemViewType(position: Int): Int
        fun setItemsWithOutChange(items: List<BaseAdapterItem>)
    }

    interface Adapter {
        fun notifyDataSetChanged()
        fun notifyItemChanged(index:Int)
        fun notifyItemInserted(index: Int)
        fun notifyItemRemoved(index: Int)
    }
}
