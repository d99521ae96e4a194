/*
 * Shows GovernmentModel items of a load-more list as cards from view_menu_government, each with
 * its cover image and a tap that goes to the item click listener. The adapter builds its own
 * presenter and passes itself in, so each holds the other through the contract interfaces.
 */
package com.valrorel.n_health.ui.appointment_new.adapter.government

import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valrorel.n_health.R
import com.valrorel.n_health.service.model.appointment.GovernmentModel
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapter
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.utils.isAvoidDoubleClicks
import com.valrorel.n_health.utils.GlideUtils

class MenuGovernmentAdapter :
  LoadMoreAdapter<MenuGovernmentAdapterContract.Presenter>(R.layout.view_menu_government),
  MenuGovernmentAdapterContract.Adapter {
  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    items: BaseItem,
    position: Int,
  ) {
    holder.apply {
      // Items of any other BaseItem type get no image and no click listener.
      if (items is GovernmentModel) {
        GlideUtils(itemView.context).loadAppointment(
          items.cover,
          itemView.findViewById<ImageView>(R.id.imvCover)
        )
        // Each bind replaces the card's listener, and the new one keeps this bind's item, so a
        // recycled card reports the item it now shows.
        itemView.findViewById<CardView>(R.id.cv_item_menu_government)
          .setOnClickListener { v ->
            v.isAvoidDoubleClicks()
            onItemClickListener.onItemClick(items)
          }
      }
    }
  }

  override fun onCreatePresenter(): MenuGovernmentAdapterContract.Presenter {
    return MenuGovernmentAdapterPresenter(this)
  }
}
