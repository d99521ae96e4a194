/*
 * Binds HospitalModel rows into the view_service_center card for the walk-in list, filling name,
 * address, working days and cover image but no distance. Card clicks go to the inherited
 * onItemClickListener with the bound model. onCreatePresenter supplies a
 * ListServiceCenterAdapterPresenter wrapping this adapter.
 */
package com.valrorel.n_health.ui.appointment_new.adapter.walkin

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.service.model.appointment.HospitalModel
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapter
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.utils.GlideUtils
import com.valrorel.n_health.utils.isAvoidDoubleClicks

class ListServiceCenterAdapter : LoadMoreAdapter<ListServiceCenterAdapterContract.Presenter>(R.layout.view_service_center), ListServiceCenterAdapterContract.Adapter {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, items: BaseItem, position: Int) {
        // Items of any other BaseItem type leave the row unbound.
        if (items is HospitalModel) {
            holder.itemView.run {
                // HomeCollectionAdapter fills this distance field in the same layout, so it is
                // hidden here on every bind, since this list uses no location.
                findViewById<TextView>(R.id.tvDistance).visibility = View.GONE
                GlideUtils(context).loadAppointment(items.cover, findViewById(R.id.imvCover))
                findViewById<TextView>(R.id.tvName).text = items.hospitalName
                findViewById<TextView>(R.id.tvLocation).text = items.address
                findViewById<TextView>(R.id.tvDateTime).text = items.workofDay
                findViewById<CardView>(R.id.cvItemServiceCenter).setOnClickListener {
                    it.isAvoidDoubleClicks()
                    onItemClickListener.onItemClick(items)
                }
            }
        }
    }

    override fun onCreatePresenter(): ListServiceCenterAdapterContract.Presenter {
        return ListServiceCenterAdapterPresenter(this)
    }
}
