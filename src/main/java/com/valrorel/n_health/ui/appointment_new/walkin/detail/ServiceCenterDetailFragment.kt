/*
 * Shows one hospital's details from the HospitalModel passed in its arguments: text fields, a
 * cover image, a map marker and an HTML description in a WebView. Pressing the appointment button
 * opens date selection. setupView reads the arguments first, so every later step relies on model
 * and type being set. The map is filled asynchronously through onMapReady once the child map
 * fragment is ready.
 */
package com.valrorel.n_health.ui.appointment_new.walkin.detail

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.annotation.RequiresApi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.valrorel.n_health.R
import com.valrorel.n_health.service.model.appointment.HospitalModel
import com.valrorel.n_health.ui.appointment_new.walkin.calendar.SelectDatetimeFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.GlideUtils
import com.valrorel.n_health.utils.isAvoidDoubleClicks
import java.text.DecimalFormat
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_register_appointment_service_center_detail.view.*
import timber.log.Timber

class ServiceCenterDetailFragment : AbstractsFragment(), OnMapReadyCallback, View.OnClickListener {

    companion object {
        const val EXTRA_HOSPITAL_MODEL = "extra_hospital_model"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_TYPE_WALK_IN = "Walk-In"
        const val EXTRA_TYPE_GOVERNMENT_W = "Government"
        const val EXTRA_TYPE_GOVERNMENT_H = "Government(H)"
        const val EXTRA_TYPE_HOME_COLLECTION = "Home Collection"
        
        /**
         * Stores the model and type in the arguments bundle, which is where setupView reads them
         * and which survives fragment recreation.
         */
        fun newInstance(model : HospitalModel, type : String): ServiceCenterDetailFragment = ServiceCenterDetailFragment ().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_HOSPITAL_MODEL, model)
                putString(EXTRA_TYPE, type)
            }
        }
    }

    private lateinit var model : HospitalModel
    private var type = ""

    override fun setLayoutView(): Int {
        return R.layout.fragment_register_appointment_service_center_detail
    }

    override fun setupView() {
        // Both arguments are required, and a missing one throws here.
        model = arguments!!.getParcelable(EXTRA_HOSPITAL_MODEL)!!
        type = arguments!!.getString(EXTRA_TYPE)!!

        setDetail()
        setMap()
        setListener()
        setupWebview()
        // setupWebview runs before this load so its settings apply to it. The description is
        // wrapped by changedHeaderHtml first.
        requireView().webView.loadDataWithBaseURL(null, changedHeaderHtml(model.detail)!!, "text/html", "UTF-8", null)
    }

    private fun setMap() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setDetail() {
        // Only home collection shows a distance and walk-in hides it. The Government types match
        // no branch, so the label keeps its layout visibility.
        when(type){
            EXTRA_TYPE_HOME_COLLECTION -> {
                requireView().tvDistance.visibility = View.VISIBLE
                // Coordinates are parsed from strings here, so a non-numeric value throws
                // NumberFormatException. Longitude goes before latitude to match
                // calculateDistance's parameter order.
                requireView().tvDistance.text = "${calculateDistance(Constants.mylng.toDouble(), Constants.mylat.toDouble()
                    , model.longitude.toDouble(), model.latitude.toDouble())} ${requireContext().getString(R.string.home_collection_km)}"
            }
            EXTRA_TYPE_WALK_IN -> {
                requireView().tvDistance.visibility = View.GONE
            }
        }

        GlideUtils(requireContext()).loadAppointment(model.cover, requireView().imvCoverHospital)
        requireView().tvServiceCenterName.text = model.hospitalName
        requireView().tvDateTime.text = model.workofDay
        requireView().tvTel.text = model.tell
        requireView().tvEmail.text = model.email
        requireView().tvLocation.text = model.address
    }

    // Haversine distance in kilometres, formatted with up to two decimals
    private fun calculateDistance(fromLong: Double, fromLat: Double,
                                  toLong: Double, toLat: Double): String {

        Timber.e("calculateDistance -> $fromLong $fromLat $toLong $toLat")

        val radius = 6367000
        val deltaLat = Math.toRadians(toLat - fromLat)
        val deltaLong = Math.toRadians(toLong - fromLong)
        // a is the haversine of the central angle, and c turns it back into that angle in radians.
        // Multiplied by the radius, which is in metres, it gives the arc length in metres.
        val a = Math.sin(         (deltaLat / 2))
            .pow(2.0) + Math.cos(Math.toRadians(fromLat)) * Math.cos(Math.toRadians(toLat)) * Math.sin((deltaLong / 2)).pow(2.0)
        val c = 2 * atan2(Math.sqrt(a), Math.sqrt(1 - a))
        val result = radius * c

        // Rounds to whole metres before dividing. DecimalFormat then keeps at most two decimals
        // and drops trailing zeros: 12345.6 m becomes 12346, then 12.346, shown as "12.35", while
        // 3500 m gives "3.5".
        val value: Double = result.roundToInt().toDouble() / 1000
        val df = DecimalFormat("##.##")

        return df.format(value)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // The camera centres on the hospital at zoom 17, with the marker titled by its name.
        if(googleMap != null){
            val hospitalLatLng = LatLng(model.latitude.toDouble(), model.longitude.toDouble())
            val markerOptions = MarkerOptions().position(hospitalLatLng).title(model.hospitalName)
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_bg))
            googleMap.addMarker(markerOptions)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(hospitalLatLng, 17f))
        }
    }

    private fun setListener() {
        requireView().btnAppointment.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        view?.isAvoidDoubleClicks()
        when(view?.id){
            R.id.btnAppointment -> {
                // Passes the same hospital model on to date selection. A null fragmentNavigation
                // throws here.
                fragmentNavigation!!.opens(SelectDatetimeFragment.newInstance(model), true)
            }
        }
    }

    /**
     * mixedContentMode needs API 21, which the annotation records. Overview mode with a wide
     * viewport fits the page to the screen width, and JavaScript and DOM storage are enabled for
     * the supplied HTML.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun setupWebview() {
        val webSettings = requireView().webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.allowContentAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.setAppCacheEnabled(true)
    }

    /**
     * Prepends a style block that loads the bundled font and caps images at full width, plus a
     * viewport meta tag, and appends closing body and html tags. The input is inserted unchanged,
     * so "<p>Hi</p>" becomes the style and head text, then "<p>Hi</p></body></html>".
     */
    fun changedHeaderHtml(htmlText: String): String? {
        var head = "<style>@font-face {font-family: DBHelvethaicaX-Reg ;" +
                "src: url('file:///android_res/font/helvethaica_normal.ttf');}" +
                "* body{font-family: DBHelvethaicaX-Reg;}" +
                "* img{display: block; max-width: 100%; height: auto;}</style> <head> <meta name=\"viewport\" " +
                "content=\"width=device-width, user-scalable=yes\" /></head>"
        var closingtags = "</body></html>"
        return head + htmlText + closingtags
    }

}
