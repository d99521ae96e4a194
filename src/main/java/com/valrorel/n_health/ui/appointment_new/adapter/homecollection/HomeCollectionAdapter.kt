/*
 * Binds HospitalModel rows into the shared view_service_center card for the home-collection list.
 * Each card shows the distance in kilometres from Constants.mylat/mylng to that hospital.
 * onBindViewHolder fills the text and cover image and sends card clicks, with the bound model, to
 * the inherited onItemClickListener. calculateDistance turns the two coordinate pairs into the
 * formatted distance string, and onCreatePresenter supplies a HomeCollectionAdapterPresenter
 * wrapping this adapter.
 */
package com.valrorel.n_health.ui.appointment_new.adapter.homecollection

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.service.model.appointment.HospitalModel
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapter
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.GlideUtils
import com.valrorel.n_health.utils.isAvoidDoubleClicks
import java.text.DecimalFormat
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import timber.log.Timber

class HomeCollectionAdapter : LoadMoreAdapter<HomeCollectionAdapterContract.Presenter>(R.layout.view_service_center), HomeCollectionAdapterContract.Adapter {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, items: BaseItem, position: Int) {
        // Items of any other BaseItem type leave the row unbound.
        if (items is HospitalModel) {
            holder.itemView.run {
                // ListServiceCenterAdapter shares this layout and hides this field, so it is shown
                // again on every bind here.
                findViewById<TextView>(R.id.tvDistance).visibility = View.VISIBLE
                Timber.e("${Constants.mylng} $${Constants.mylat} ${items.longitude} ${items.latitude}")
                // Arguments go in longitude-then-latitude order to match calculateDistance, and
                // the unit label comes from a string resource.
                findViewById<TextView>(R.id.tvDistance).text = "${
                    calculateDistance(Constants.mylng.toDouble(), Constants.mylat.toDouble(), items.longitude.toDouble(), items.latitude.toDouble())} ${context.getString(
                        R.string.home_collection_km
                    )
                }"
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

    override fun onCreatePresenter(): HomeCollectionAdapterContract.Presenter {
        return HomeCollectionAdapterPresenter(this)
    }

    // Great-circle (haversine) distance, formatted in kilometres
    private fun calculateDistance(long: Double, lat: Double, elong: Double, elat: Double): String {
        Timber.e("calculateDistance -> $long $lat $elong $elat")
        // Both latitudes are converted to radians for the cosine terms.
        val la1 = Math.PI / 180 * lat
        val la2 = Math.PI / 180 * elat

        // earth radius in metres
        val radius = 6367000

        // Differences are taken in degrees, then scaled to radians.
        val dLat = (elat - lat) * (Math.PI / 180)
        val dLon = (elong - long) * (Math.PI / 180)

        val a = Math.sin(dLat / 2).pow(2.0) +
                Math.cos(la1) * Math.cos(la2) *
                Math.sin(dLon / 2).pow(2.0)

        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        val d = radius * c
        val df = DecimalFormat("##.##")

        // The distance is rounded to whole metres, divided by 1000, then formatted with at most
        // two decimals: 12345.6 m becomes 12346, then 12.346, then "12.35". Extra integer digits
        // still print, so 111000 m gives "111".
        return df.format(d.roundToInt().toDouble() / 1000)
    }
}
