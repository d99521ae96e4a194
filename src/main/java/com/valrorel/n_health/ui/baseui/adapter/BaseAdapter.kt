/*
 * Base RecyclerView adapter that keeps its rows in a presenter the subclass builds, and inflates
 * one layout for every row. Item count and new lists go to the presenter, and binding is left to
 * onBindView. Every position reports view type 1, which onCreateViewHolder turns into an
 * ItemViewHolder over layoutRes.
 */
package com.valrorel.n_health.ui.baseui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.ui.baseui.adapter.viewholder.ItemViewHolder

@Suppress("unused", "UNCHECKED_CAST")
abstract class BaseAdapter<P : BaseAdapterContract.Presenter<I>, I>(
    @LayoutRes val layoutRes: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held for subclasses to use when binding rows; null until set.
     */
    var onClickListener: BaseAdapterOnClickListener<I>? = null
    /**
     * Created on first access, so onCreatePresenter runs at most once per adapter.
     */
    open val presenter by lazy { onCreatePresenter() }

    abstract fun onCreatePresenter(): P

    open fun setupAdapterOnClickListener(onClickListener: BaseAdapterOnClickListener<I>) {
        this.onClickListener = onClickListener
    }

    open fun setItems(items: List<I>) = presenter.setItems(items)

    override fun getItemCount(): Int = presenter.itemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindView(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                // layoutRes must be non-null here, or the !! throws while the first row is
                // created.
                val view = inflater.inflate(layoutRes!!, parent, false)
                ItemViewHolder(view)
            }
            else -> throw NullPointerException("BaseAdapter LayoutInflater $viewType")
        }

    // This adapter only knows a single view type.
    override fun getItemViewType(position: Int): Int = 1

    abstract fun onBindView(holder: RecyclerView.ViewHolder, position: Int)
}
