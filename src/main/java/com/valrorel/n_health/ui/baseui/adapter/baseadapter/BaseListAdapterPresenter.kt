/*
 * Keeps the rows in one list and pairs each change with a notify call. Replacing, appending a
 * batch or clearing redraws everything, while a single add or removal notifies just that row.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.NoItem
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.ProgressBarItem

abstract class BaseListAdapterPresenter<A : BaseListAdapterContract.Adapter>(
    protected val adapter: A
) : BaseListAdapterContract.Presenter {
    /**
     * setItems stores the caller's list itself, not a copy, and the add and remove methods change
     * it in place through a MutableList cast, so any list passed in must accept changes.
     */
    private var itemList: List<BaseItem> = mutableListOf()

    override val items: List<BaseItem>
        get() = itemList

    override fun getItemViewType(position: Int): Int = itemList[position].type

    override val itemCount: Int
        get() = itemList.size

    override val lastIndex: Int
        get() = itemList.lastIndex

    override fun hasItems(): Boolean = itemCount > 0

    // A position one past the end yields a loading placeholder.
    override fun getItem(position: Int): BaseItem {
        // With 3 rows, getItem(3) returns a new ProgressBarItem that is not stored, while
        // getItem(4) throws.
        return if(position == itemList.size) ProgressBarItem() else itemList[position]
    }

    override fun setItems(items: List<BaseItem>) {
        this.itemList = items
        adapter.notifyDataSetChanged()
    }

    override fun addItems(items: List<BaseItem>) {
        (this.itemList as MutableList).addAll(items)
        adapter.notifyDataSetChanged()
    }

    override fun setItemsWithOutChange(items: List<BaseItem>) {
        // No notify call is made, so the caller must refresh the view itself.
        this.itemList = items
    }

    override fun addItem(item: BaseItem) {
        (itemList as MutableList).add(item)
        // lastIndex is read after the add, so it is the new row's position: 2 rows become 3, and
        // index 2 is announced.
        adapter.notifyItemInserted(lastIndex)
    }

    override fun removeItem(index: Int) {
        (itemList as MutableList).removeAt(index)
        adapter.notifyItemRemoved(index)
        // Rows after the removed one move down, so they are rebound from index onward to get their
        // new positions.
        adapter.notifyItemRangeChanged(index , itemCount)
    }

    override fun removeAllItems() {
        (itemList as MutableList).clear()
        adapter.notifyDataSetChanged()
    }

    override fun addNoItem() {
        (itemList as MutableList).clear()
        (itemList as MutableList).add(NoItem())
        adapter.notifyDataSetChanged()
    }
}
