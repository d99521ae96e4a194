/*
 * Lets the user choose a home-collection location on a Google map, either by tapping a point or by
 * asking for the device's current position, then confirms an address and note and stores the
 * result in Constants. Once the map is ready it shows a marker at the stored
 * Constants.mylat/mylng. A map tap or a location fix updates latitude and longitude, redraws the
 * single marker and, for taps and button-requested fixes, reverse-geocodes the point into
 * currentAddress. goToLocationInfo reads that shared state when the dialog is confirmed. Location
 * updates are removed on stop and destroy so no fix arrives after the screen is gone.
 */
package com.valrorel.n_health.ui.appointment_new.homecollection.location

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.appointment_new.LocationInfoDialog
import com.valrorel.n_health.ui.appointment_new.homecollection.HomeCollectionFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.isAvoidDoubleClicks
import timber.log.Timber
import java.util.Locale

class EditMyLocationFragment : AbstractsFragment(), OnMapReadyCallback, View.OnClickListener,
    GoogleMap.OnMapClickListener {
    private lateinit var mMap: GoogleMap

    /**
     * Both are rebuilt on every getAddress call, and addresses holds at most one result.
     */
    var geocoder: Geocoder? = null
    var addresses: List<Address>? = null

    private var marker: MarkerOptions? = null
    /**
     * Starts as Constants.myAddress in setupView and keeps that value until a geocode succeeds or
     * fails; it is what the dialog opens with.
     */
    private var currentAddress = ""
    /**
     * Null until onMapReady copies the stored coordinates; after that, each tap or fix overwrites
     * latitude and longitude together.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Assigned only in startLocationUpdate; every removal checks locationCallback first, and that
     * field is set in the same call, so the lateinit is never read unassigned.
     */
    lateinit var fuseLocationClient: FusedLocationProviderClient
    /**
     * Raised after the request is made; the callback runs later, reads it to decide whether to
     * geocode, then lowers it.
     */
    private var isClickCurrentLocation = false

    lateinit var locationInfoDialog: LocationInfoDialog

    companion object {

        fun newInstance(): EditMyLocationFragment = EditMyLocationFragment()
    }

    override fun setLayoutView(): Int {
        return R.layout.fragment_appointment_map_location
    }

    override fun setupView() {
        setTitleBlueWithBackAndRightIcon(getString(R.string.home_collection_title))
        setMap()
        setListener()
        // Until a tap or a current-location fix succeeds, confirming offers the previously saved
        // address.
        currentAddress = Constants.myAddress
    }

    private fun setMap() {
        (childFragmentManager.findFragmentById(R.id.mapViewCurrent) as SupportMapFragment)
            .getMapAsync(this)

    }

    private fun setListener() {
        // These view!! calls require setupView to run after the fragment's view exists.
        view!!.findViewById<ImageView>(R.id.toolbar_ic_end).setOnClickListener(this)

        view!!.findViewById<Button>(R.id.btnEditLocation).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.toolbar_ic_start)
            .setOnClickListener {
                fragmentNavigation!!.navigateBack()
                fragmentNavigation!!.opens(
                    HomeCollectionFragment.newInstance(),
                    true
                )
            }

        // The root view takes focus so that its key listener receives the hardware back key.
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()

        view!!.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                return onMyKeyDown(keyCode, event)
            }
        })

    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap?) {
        mMap = map!!

        latitude = Constants.mylat.toDouble()
        longitude = Constants.mylng.toDouble()

        // No geocoding happens here, so currentAddress stays the saved one for the stored point.
        setMarker(LatLng(Constants.mylat.toDouble(), Constants.mylng.toDouble()))

        mMap.setOnMapClickListener(this)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdate() {
        // A request still waiting for its fix from an earlier tap is withdrawn first.
        if (locationCallback != null) {
            fuseLocationClient.removeLocationUpdates(locationCallback)
        }
        // The old callback was removed above before this replaces the reference; swapping the
        // order would leave the earlier request running without a way to remove it.
        buildLocationRequest()
        buildLocationCallBack()
        fuseLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        fuseLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    private fun buildLocationRequest() {
        locationRequest = LocationRequest()
        // A 100 ms interval with a 1 m displacement gets a fix quickly; the callback unregisters
        // itself after its first batch, so each tap is effectively a one-shot request.
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest!!.interval = 100
        locationRequest!!.fastestInterval = 100
        locationRequest!!.smallestDisplacement = 1f
    }

    private fun buildLocationCallBack() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult?) {
                super.onLocationResult(result)
                // If a batch holds several locations, each moves the marker and the last one is
                // the one kept.
                for (location in result!!.locations) {
                    latitude = location.latitude
                    longitude = location.longitude
                    setMarker(LatLng(location.latitude, location.longitude))
                    if (locationCallback != null) {
                        fuseLocationClient.removeLocationUpdates(locationCallback)
                    }
                }

                if (isClickCurrentLocation) {
                    // Fixes that were not asked for through the toolbar button move the marker
                    // without changing currentAddress.
                    getAddress(latitude!!, longitude!!)
                    isClickCurrentLocation = false
                }

            }
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            v.isAvoidDoubleClicks()
        }
        when (v?.id) {
            R.id.btnEditLocation -> goToLocationInfo()
            R.id.toolbar_ic_end -> {
                // Clears the marker at once; a new one appears only when the fix arrives.
                mMap.clear()
                startLocationUpdate()
                isClickCurrentLocation = true
            }
        }
    }

    private fun goToLocationInfo() {
        locationInfoDialog = LocationInfoDialog()
        locationInfoDialog.address = currentAddress
        locationInfoDialog.setClickDialog(object : LocationInfoDialog.DialogClickListener {
            override fun onClickConfirm(address: String, note: String) {
                locationInfoDialog.dismiss()
                Constants.myAddress =address
                Constants.myNote = note
                // Coordinates go back into Constants as strings through string templates, matching
                // how onMapReady parses them.
                Constants.mylat = "$latitude"
                Constants.mylng = "$longitude"
                fragmentNavigation!!.navigateBack()
                fragmentNavigation!!.opens(
                    HomeCollectionFragment.newInstance(),
                    true
                )
            }
        })
        locationInfoDialog.show(parentFragmentManager, locationInfoDialog.TAG)
    }

    override fun onStop() {
        super.onStop()
        // Without this removal, a pending request could deliver a fix after the fragment stops and
        // redraw on a map that is no longer shown.
        if (locationCallback != null) {
            fuseLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (locationCallback != null) {
            fuseLocationClient.removeLocationUpdates(locationCallback)
        }
    }


    override fun onMapClick(latLng: LatLng?) {

        mMap.clear();
        // latLng is asserted non-null, so a null tap position throws before any state changes.
        latitude = latLng!!.latitude
        longitude = latLng.longitude
        Timber.e("onMapClick -> $latitude $longitude")
        // The geocode runs before the marker is drawn, so a slow lookup delays the marker.
        getAddress(latitude!!, longitude!!)
        setMarker(latLng)
    }


    private fun setMarker(latLng: LatLng) {
        // Clearing first keeps exactly one marker on the map; the camera then animates to it at
        // zoom 17.
        mMap.clear()

        marker = MarkerOptions().position(latLng)
        val cameraPosition = CameraPosition.builder()
            .target(latLng).zoom(17f).build()
        marker?.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_bg))
        mMap.addMarker(marker)
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private fun onMyKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the down event is handled and consumed, so the matching up event returns false and
        // the back key navigates just once.
        if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            fragmentNavigation!!.navigateBack()
            fragmentNavigation!!.opens(
                HomeCollectionFragment.newInstance(),
                true
            )

            return true
        }
        return false
    }

    /**
     * Geocoder.getFromLocation blocks the thread that calls it; here that is the thread running
     * the tap listener or the location callback.
     */
    private fun getAddress(latitude: Double, longitude: Double) {
        var addressLine: String? = null
        try {
            geocoder = Geocoder(context, Locale.getDefault())
            addresses = geocoder?.getFromLocation(
                latitude,
                longitude,
                1
            ) // 1 is the maximum number of results


            // An empty result list makes the index throw, and a missing line makes the null
            // assertion throw; both land in the catch, which empties currentAddress so that the
            // address of another point is not kept for this one.
            addressLine =
                if (addresses != null && addresses!![0] != null) addresses!![0].getAddressLine(
                    0
                ) else null
            currentAddress = addressLine!!
            Timber.e("ADDRESS : $addressLine")

        } catch (e: java.lang.Exception) {
            currentAddress = ""
            e.printStackTrace()
        }
    }
}
