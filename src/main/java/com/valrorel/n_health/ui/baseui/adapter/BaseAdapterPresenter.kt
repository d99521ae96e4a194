/*
 * Default presenter for BaseAdapter that holds the item list and tells the adapter to redraw
 * everything when setItems stores a new list.
 */
package com.valrorel.n_health.ui.baseui.adapter

open class BaseAdapterPresenter<I, A : BaseAdapterContract.Adapter>(
    private val adapter: A
) : BaseAdapterContract.Presenter<I> {
    /**
     * Null until setItems runs: itemCount then reports 0, while lastIndex and getItem throw.
     */
    private var itemList: List<I>? = null

    override val items: List<I>?
        get() = itemList

    override fun setItems(items: List<I>) {
        this.itemList = items
        adapter.notifyDataSetChanged()
    }

    override fun addItem(item: BaseAdapterItem) {

    }
    override fun removeItem(index: Int) {

    }

    override fun removeAllItems() {

    }

    override fun setItemsWithOutChange(items: List<BaseAdapterItem>) {

    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }


    override val itemCount: Int
        get() = if (itemList != null) itemList!!.size else 0

    override val lastIndex: Int
        get() = itemList!!.lastIndex

    /**
     * True once any list is set, even an empty one: after setItems(emptyList()) this returns true
     * while itemCount is 0.
     */
    override fun hasItems(): Boolean = itemList != null

    override fun getItem(position: Int): I = itemList?.get(position)!!
}
