/*
 * Shows product gallery images in a list and reports the tapped ProductGallery object, not its
 * position, to an optional listener. The caller assigns the list, and a null list shows no rows.
 */
package com.valrorel.n_health.ui.ecomproduct.adapters.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.service.model.product.ProductGallery
import com.valrorel.n_health.utils.GlideUtils
import kotlinx.android.synthetic.main.view_product_gallery.view.*

class ListGalleryAdapter : RecyclerView.Adapter<ListGalleryAdapter.ViewHolder>() {
    var list: MutableList<ProductGallery>? = null
    private var onItemClickListener: OnItemClickListener? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_product_gallery, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        val context = itemView.context
        // This shadows the position parameter with the holder's current adapter position, which is
        // then used for the lookup.
        val position: Int = holder.adapterPosition
        val item: ProductGallery = list!![position]

        val utils = GlideUtils(context)
        // product_image is forced non-null, so an entry without an image throws while binding.
        utils.load(item.product_image!!, itemView.detail_gallery)
        // The handler captures the item bound here, so the callback receives that object without
        // reading the list again.
        itemView.group_gallery.setOnClickListener {
            if (null != onItemClickListener) {
                onItemClickListener!!.onItemClicked(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (list != null) list!!.size else 0
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClicked(data: ProductGallery)
    }


}
