/*
 * Binds product rows inside the load-more base adapter, which supplies the row layout, the
 * presenter created here and the click listener. Items that are not ProductModel keep the inflated
 * layout with no data bound.
 */
package com.valrorel.n_health.ui.ecomproduct.adapters.product

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.service.model.product.ProductModel
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapter
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.utils.FunctionCustoms
import com.valrorel.n_health.utils.GlideUtils
import kotlinx.android.synthetic.main.view_products.view.*

class ProductAdapter: LoadMoreAdapter<ProductAdapterContract.Presenter>(R.layout.view_products), ProductAdapterContract.Adapter {
    override fun onCreatePresenter(): ProductAdapterContract.Presenter {
        // The presenter receives this adapter as its contract Adapter.
        return ProductAdapterPresenter(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, items: BaseItem, position: Int) {
        if (items is ProductModel){
            val itemView = holder.itemView
            // product_cover, product_cost and product_recommant are all read with !!, so each must
            // be set on every ProductModel shown.
            GlideUtils(itemView.context).load(items.product_cover!!, itemView.imvCoverHospital)
            itemView.tvTitle.text = items.product_title
            itemView.tvPrice.text = "${FunctionCustoms().priceTagFormat(items.product_cost!!.toString())} ${itemView.context.getString(R.string.ecom_bath)}"
            // The recommendation badge is visible only when the flag is true. Otherwise it is set
            // to GONE and takes no space in the layout.
            if(items.product_recommant!!)
            {
                itemView.btn_recomment.visibility = View.VISIBLE
            } else {
                itemView.btn_recomment.visibility = View.GONE
            }

            itemView.setOnClickListener {
                this@ProductAdapter.onItemClickListener.onItemClick(items)
            }
        }
    }
}
