/*
 * Extends BaseAdapter so that rows can differ by kind. Each item's itemType picks a view type, and
 * onCreateViewHolder inflates the empty layout, the loading layout or the subclass's layoutRes for
 * it. View types are ItemType ordinals, so EMPTY is 0, LOADING is 1 and ITEM_TYPE_1 is 2.
 */
package com.valrorel.n_health.ui.baseui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.adapter.viewholder.ItemViewHolder

@Suppress("unused", "UNCHECKED_CAST")
abstract class BaseAdapterItemType<P : BaseAdapterContract.Presenter<I>, I : BaseAdapterItem>(
    @LayoutRes layoutRes: Int?
) : BaseAdapter<P, I>(layoutRes) {

    /**
     * ITEM_TYPE_2 to ITEM_TYPE_4 fall to the else branch, so they share view type 2 and its
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val model = presenter.getItem(position)
        return when (model.itemType) {
            ItemType.EMPTY -> ItemType.EMPTY.ordinal
            ItemType.LOADING -> ItemType.LOADING.ordinal
            ItemType.ITEM_TYPE_1 -> ItemType.ITEM_TYPE_1.ordinal
            else -> ItemType.ITEM_TYPE_1.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ItemType.EMPTY.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_recycle_empty, parent, false)
                ItemViewHolder(view)
            }
            ItemType.LOADING.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_recycle_loading, parent, false)
                ItemViewHolder(view)
            }
            ItemType.ITEM_TYPE_1.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                // Only regular rows use layoutRes, so a null layoutRes fails here but not for
                // empty or loading rows.
                val view = inflater.inflate(layoutRes!!, parent, false)
                ItemViewHolder(view)
            }
            else -> throw NullPointerException("BaseAdapterItemType LayoutInflater $viewType")
        }
}
