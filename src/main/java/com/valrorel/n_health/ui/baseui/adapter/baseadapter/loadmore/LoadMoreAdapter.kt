/*
 * Base RecyclerView adapter that inflates one of four row layouts according to each row's view
 * type, and leaves item binding to subclasses. Item rows use the subclass's layoutResId and pass
 * through onSetItemView once when created; progress, empty and no-connection rows use fixed
 * layouts. Binding takes the row's BaseItem from the presenter and hands it on only to item rows,
 * so the three status rows receive no data.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseListAdapter
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.exception.TypeNotMatchException
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseItemType
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.viewholder.ItemViewHolder
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.viewholder.NoConnectViewHolder
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.viewholder.NoItemViewHolder
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.viewholder.ProgressBarViewHolder

/**
 * LoadMoreAdapter
 *
 * @param layoutResId layout inflated for item rows.
 */

abstract class LoadMoreAdapter<P : LoadMoreAdapterContract.Presenter>(
    @LayoutRes val layoutResId: Int
) :
    BaseListAdapter<P>(),
    LoadMoreAdapterContract.Adapter {

    // View types are the BaseItemType of each row's BaseItem.type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the four BaseItemType constants ends in TypeNotMatchException,
        // so a new row type needs its own branch here.
        return when (viewType) {
            BaseItemType.TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
                // Runs once per created holder, before any binding, so it suits view setup or
                // listeners shared by all item rows.
                onSetItemView(view)
                ItemViewHolder(view)
            }
            BaseItemType.TYPE_PROGRESS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_progress_bar, parent, false)
                ProgressBarViewHolder(view)
            }
            BaseItemType.TYPE_NO_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_no_item, parent, false)
                NoItemViewHolder(view)
            }
            BaseItemType.TYPE_NO_CONNECT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_no_network, parent, false)
                NoConnectViewHolder(view)
            }
            else -> throw TypeNotMatchException(viewType)
        }
    }

    open fun onSetItemView(view: View) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is fetched for every position, status rows included, before the holder type is
        // checked.
        val items = presenter.getItem(position)
        if (holder is ItemViewHolder) {
            onBindViewHolder(holder, items, position)
        }
    }

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, items: BaseItem, position: Int)
}
