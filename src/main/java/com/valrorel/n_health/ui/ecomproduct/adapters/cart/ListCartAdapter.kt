/*
 * Shows each cart entry as a row with image, name, price, short detail and quantity. Delete,
 * reduce and add taps go by row position to one optional listener. The caller assigns the list
 * directly and this adapter never changes it, so whoever handles the callbacks must update the
 * list and notify the adapter for rows to change. Images load through GlideUtils, and prices are
 * formatted by FunctionCustoms with the ecom_bath string appended.
 */
package com.valrorel.n_health.ui.ecomproduct.adapters.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.ui.ecomproduct.cart.model.CartItem
import com.valrorel.n_health.utils.FunctionCustoms
import com.valrorel.n_health.utils.GlideUtils
import kotlinx.android.synthetic.main.view_cart.view.*

class ListCartAdapter : RecyclerView.Adapter<ListCartAdapter.ViewHolder>() {
    // Null counts as empty: getItemCount then returns 0, so no row is bound and the !! read in
    // onBindViewHolder is not reached.
    var list: MutableList<CartItem>? = null
    // Taps are ignored until setOnItemClickListener is called.
    private var onItemClickListener: OnItemClickListener? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_cart, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        val context = itemView.context
        // The item is looked up by adapterPosition, while the three click handlers below report
        // the position argument captured when this row was bound.
        val item: CartItem = list!![holder.adapterPosition]

        val utils = GlideUtils(context)
        utils.load(item.product_img, itemView.img_product)
        itemView.tvTitle.text = item.product_name
        // The price text is the formatted product_price, then a space, then the ecom_bath string.
        itemView.tv_price.text = "${FunctionCustoms().priceTagFormat(item.product_price)} ${context.getString(
            R.string.ecom_bath)}"
        itemView.tv_subtitle.text = item.product_shot_detail
        itemView.tv_quantity.text = item.quantity.toString()


        itemView.btn_delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != onItemClickListener) {
                    onItemClickListener!!.onItemDelete(position)
                }
            }
        })

        itemView.btnReduce.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != onItemClickListener) {
                    onItemClickListener!!.onItemReduce(position)
                }
            }

        })

        itemView.btnAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != onItemClickListener) {
                    onItemClickListener!!.onItemAdd(position)
                }
            }

        })

    }

    override fun getItemCount(): Int {
        return if (list != null) list!!.size else 0
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemDelete(position: Int)
        fun onItemReduce(position: Int)
        fun onItemAdd(position: Int)

    }


}
