/*
 * Binds each catalog search result into a list row, putting its name and code into two text views
 * and passing row taps to the click listener inherited from BaseAdapter. Each row's item is read
 * through the presenter that onCreatePresenter builds with this adapter.
 */
package com.valrorel.n_health.ui.catalog.adapter

import androidx.recyclerview.widget.RecyclerView

import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.adapter.BaseAdapter
import com.valrorel.n_health.ui.catalog.CatalogModel

import kotlinx.android.synthetic.main.view_list_test_catalog.view.*

class CatalogAdapter : BaseAdapter<CatalogAdpterPresenter, CatalogModel.CatalogSearchData>(R.layout.view_list_test_catalog),
    CatalogAdapterContract.Adapter {
    override fun onCreatePresenter(): CatalogAdpterPresenter {
        return CatalogAdpterPresenter(this)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val item = presenter.getItem(position)
        holder.itemView.view_list_tvValue.text = item.name
        holder.itemView.view_list_tvTitle.text = item.code
        // When tapped, the item is looked up again using the position captured at bind time.
        // Nothing happens if no onClickListener is set.
        holder.itemView.setOnClickListener {
            onClickListener?.onClickItem(presenter.getItem(position))
        }
    }
}
