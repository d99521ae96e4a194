/*
 * RecyclerView adapter whose list operations all forward to a presenter that the subclass creates.
 * The presenter owns the rows and picks view types. When it changes the list, it calls this
 * adapter's notify methods, which RecyclerView.Adapter already provides and which satisfy
 * BaseListAdapterContract.Adapter.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter

import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.listener.OnItemClickListener
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.NoConnectItem
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.ProgressBarItem

abstract class BaseListAdapter<P : BaseListAdapterContract.Presenter> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseListAdapterContract.Adapter {

    /**
     * Built on first access, such as the first getItemCount call.
     */
    protected val presenter by lazy { onCreatePresenter() }
    abstract fun onCreatePresenter(): P


    override fun getItemCount(): Int = presenter.itemCount
    override fun getItemViewType(position: Int): Int = presenter.getItemViewType(position)

    val items: List<BaseItem> get() = presenter.items
    val lastIndex: Int get() = presenter.lastIndex
    fun getItem(pos:Int) : BaseItem = presenter.getItem(pos)
    fun hasItems() : Boolean = presenter.hasItems()
    fun setItems(items:List<BaseItem>) = presenter.setItems(items)
    fun addItems(items:List<BaseItem>) = presenter.addItems(items)
    fun setItemsWithOutChange(items:List<BaseItem>) = presenter.setItemsWithOutChange(items)
    fun addItem(item:BaseItem) = presenter.addItem(item)
    fun addProgressBarItem() = presenter.addItem(ProgressBarItem())
    fun addNoConnectItem() = presenter.addItem(NoConnectItem())
    fun addNoItem() = presenter.addNoItem()
    fun removeItem(index: Int) = presenter.removeItem(index)
    /**
     * On an empty list lastIndex is -1, so this call throws instead of doing nothing.
     */
    fun removeLastItem() = presenter.removeItem(presenter.lastIndex)
    fun removeAllItems() = presenter.removeAllItems()

    /**
     * Reading this before it is assigned throws, so set it before any row that uses it is bound.
     */
    lateinit var onItemClickListener: OnItemClickListener
}
