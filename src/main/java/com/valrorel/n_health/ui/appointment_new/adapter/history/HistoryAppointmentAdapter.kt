/*
 * Fills one appointment-history card for each HistoryList item of a load-more list: reference,
 * name, phone, address, date, time, hospital, type and a cancelled marker. Taps on the card go to
 * the item click listener. Every field is written on each bind, and empty values show "-", so a
 * recycled row keeps no text or visibility from an earlier item. The adapter creates its presenter
 * with itself.
 */
package com.valrorel.n_health.ui.appointment_new.adapter.history

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valrorel.n_health.R
import com.valrorel.n_health.helper.formatDateFromDateString
import com.valrorel.n_health.service.model.appointment.HistoryList
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapter
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.utils.formatPhone
import com.valrorel.n_health.utils.isAvoidDoubleClicks

class HistoryAppointmentAdapter:
  LoadMoreAdapter<HistoryAppointmentAdapterContract.Presenter>(R.layout.view_appointment_history),
  HistoryAppointmentAdapterContract.Adapter {
  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    items: BaseItem,
    position: Int
  ) {
    holder.itemView.apply {

      // Items that are not HistoryList get no text and no listener.
      if (items is HistoryList) {
        findViewById<TextView>(R.id.tvRefNo).text = items.refno.ifEmpty {
          "-"
        }

        findViewById<TextView>(R.id.tvName).text = items.name.ifEmpty {
          "-"
        }

        // formatPhone runs only on a non-empty number.
        findViewById<TextView>(R.id.tvPhone).text =
          if (items.phone.isEmpty()) "-" else formatPhone(items.phone)

        findViewById<TextView>(R.id.tvAddress).text = items.address.ifEmpty {
          "-"
        }

        // Only the text before the first space is changed from dd/MM/yyyy to dd MMMM yyyy. The
        // time after the space is read separately: the 10-character date and the space fill
        // indices 0 to 10.
        findViewById<TextView>(R.id.tvDate).text =
          if (items.appointmentDate.isEmpty()) "-"
          else formatDateFromDateString("dd/MM/yyyy", "dd MMMM yyyy", items.appointmentDate.split(" ")[0])

        // The time part of the appointment date starts at index 11
        findViewById<TextView>(R.id.tvTime).text =
          if (items.appointmentDate.isEmpty()) "-"
          else items.appointmentDate.substring(startIndex = 11).plus(" ${context.getString(R.string.walkin_time_clock)}")

        findViewById<TextView>(R.id.tvHositalName).text = items.hospitalName.ifEmpty {
          "-"
        }

        // Each known server label picks a localised string. "Government" and "Government(H)" are
        // separate labels, and the second maps to the home-collection government text.
        if (items.appType.isEmpty()) {
          findViewById<TextView>(R.id.tvType).text = "-"
        } else {
          items.appType.run {
            // Matching ignores case. An unrecognised type is shown as the server sent it, so a
            // recycled row does not keep its earlier value.
            when (lowercase()) {
              "Walk-In".lowercase() -> {
                findViewById<TextView>(R.id.tvType).text =
                  context.getText(R.string.appointment_history_type_walkin)
              }
              "Government".lowercase() -> {
                findViewById<TextView>(R.id.tvType).text =
                  context.getText(R.string.appointment_history_type_walkin_government)
              }
              "Home Collection".lowercase() -> {
                findViewById<TextView>(R.id.tvType).text =
                  context.getText(R.string.appointment_history_type_home_collection)
              }
              "Government(H)".lowercase() -> {
                findViewById<TextView>(R.id.tvType).text =
                  context.getText(R.string.appointment_history_type_home_collection_government)
              }
              else -> findViewById<TextView>(R.id.tvType).text = this
            }
          }
        }

        // Only the exact, case-sensitive status "Canceled" shows tvCanceled. Any other value,
        // including an empty one, hides it with GONE, which also frees its space.
        items.status.apply {
          when (this) {
            "Canceled" -> findViewById<TextView>(R.id.tvCanceled).visibility = View.VISIBLE
            else -> findViewById<TextView>(R.id.tvCanceled).visibility = View.GONE
          }
        }

        // The listener is replaced on each bind and keeps the item from this bind.
        findViewById<CardView>(R.id.cv_item_history)
          .setOnClickListener { v ->
            v.isAvoidDoubleClicks()
            onItemClickListener.onItemClick(items)
          }
      }
    }
  }

  /**
   * The presenter is given this adapter, typed as HistoryAppointmentAdapterContract.Adapter.
   */
  override fun onCreatePresenter(): HistoryAppointmentAdapterContract.Presenter {
    return HistoryAppointmentAdapterPresenter(this)
  }
}
