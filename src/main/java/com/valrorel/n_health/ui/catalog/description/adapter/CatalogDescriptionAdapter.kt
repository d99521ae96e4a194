/*
 * Shows a mixed list in a RecyclerView and picks one of three row layouts from each element's
 * runtime type. getItemViewType maps a header to the ITEM_TYPE_1 ordinal, an overview to
 * ITEM_TYPE_2 and anything else to ITEM_TYPE_3. onCreateViewHolder inflates the layout and holder
 * class that match that type. onBindViewHolder works the type out again, casts the holder and
 * model to match, and fills their text fields. setData swaps in the whole list at once, and until
 * it is called the list shows no rows.
 */
package com.valrorel.n_health.ui.catalog.description.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.adapter.ItemType
import com.valrorel.n_health.ui.catalog.description.CatalogDescriptionModel.CatalogDescriptionHeader
import com.valrorel.n_health.ui.catalog.description.CatalogDescriptionModel.CatalogDescriptionOverveiw
import com.valrorel.n_health.ui.catalog.description.CatalogDescriptionModel.CatalogDescriptions

class CatalogDescriptionAdapter : RecyclerView.Adapter<CatalogDescriptionAdapter.ViewHolder>() {

    /**
     * Null until setData is first called, and getItemCount counts that as zero rows.
     */
    private var data: ArrayList<Any>? = null

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    fun setData(data : ArrayList<Any>){
        this.data = data
        // The whole list is redrawn, because no finer change information is given.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data?.get(position)
        // The type is worked out again here so that each cast below matches the holder class that
        // onCreateViewHolder built for this position.
        val itemViewType = getItemViewType(position)
        when{
            // Header rows use the base holder, so the holder needs no cast; the other two types
            // need one, because their setupView overloads exist only on the subclasses.
            itemViewType == ItemType.ITEM_TYPE_1.ordinal -> holder.setupView(model as CatalogDescriptionHeader)
            itemViewType == ItemType.ITEM_TYPE_2.ordinal -> (holder as ViewHolderOverview).setupView(model as CatalogDescriptionOverveiw)
            else -> (holder as ViewHolderDescriptions).setupView(model as CatalogDescriptions)

        }

    }

    /**
     * The type comes from the element's class alone, for example a list of header, overview, item
     * gives types 1, 2 and 3 by ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        val model = data?.get(position)
        return when(model){
            is CatalogDescriptionHeader -> ItemType.ITEM_TYPE_1.ordinal
            is CatalogDescriptionOverveiw -> ItemType.ITEM_TYPE_2.ordinal
            else -> ItemType.ITEM_TYPE_3.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when{
            viewType == ItemType.ITEM_TYPE_1.ordinal -> {
                val iteimView = LayoutInflater.from(parent.context).inflate(R.layout.view_catalog_header,parent,false)
                ViewHolder(iteimView)
            }
            viewType == ItemType.ITEM_TYPE_2.ordinal ->{
                val iteimView = LayoutInflater.from(parent.context).inflate(R.layout.view_catalog_overview,parent,false)
                ViewHolderOverview(iteimView)
            }
            else -> {
                val iteimView = LayoutInflater.from(parent.context).inflate(R.layout.view_catalog_descriptions,parent,false)
                ViewHolderDescriptions(iteimView)
            }
        }
    }

    /**
     * Open so the overview and description holders can reuse its constructor; it fills a header's
     * code and description.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun setupView(data: CatalogDescriptionHeader){
            itemView.findViewById<TextView>(R.id.catalog_tvTitleHeader).run {
                text = data.code
            }
            itemView.findViewById<TextView>(R.id.catalog_tvHeader).run {
                text = data.description
            }
        }

    }

    class ViewHolderOverview(itemView: View) : ViewHolder(itemView){
        fun setupView(data: CatalogDescriptionOverveiw){

            // Both labels are fixed text written on every bind; only the code comes from the
            // model.
            itemView.findViewById<TextView>(R.id.catalog_tvOverview).run {
                text = "Overview"
            }

            itemView.findViewById<TextView>(R.id.catalog_tvOverTestCode).run {
                text = data.code
            }
            itemView.findViewById<TextView>(R.id.catalog_tvOverTitleTestCode).run {
                text = "Test Code"
            }
        }
    }

    /**
     * Fills the title and body of one description entry.
     */
    open class ViewHolderDescriptions(itemView: View) : ViewHolder(itemView){

        fun setupView(data: CatalogDescriptions){
            itemView.findViewById<TextView>(R.id.catalog_tvTitleDescription).run {
                text = data.header
            }

            itemView.findViewById<TextView>(R.id.catalog_tvDescription).run {
                text = data.discription
            }
        }

    }
}
