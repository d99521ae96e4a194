/*
 * Shows a map of the user's current position and turns the first usable fix into a street address
 * before returning to the home-collection screen. The flow runs setupView, then setMap, then
 * onMapReady, which starts high-accuracy fused location updates. Each fix is written into the
 * shared Constants latitude and longitude fields, drawn as the only marker, and reverse-geocoded
 * by setAddress. Once an address is found, updates stop and navigation is scheduled five seconds
 * later. onStop and onDestroy unregister the location callback, and onDestroy also cancels any
 * pending navigation.
 */
package com.valrorel.n_health.ui.appointment_new.homecollection.location

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.widget.TextView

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
import com.valrorel.n_health.ui.appointment_new.homecollection.HomeCollectionFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.utils.Constants

import java.util.Locale

import timber.log.Timber

class MyCurrentLocationFragment : AbstractsFragment(), OnMapReadyCallback {

    companion object {
        fun newInstance(): MyCurrentLocationFragment {
            return MyCurrentLocationFragment()
        }
    }

    /**
     * A new Geocoder is created on every setAddress call, and addresses holds the result of the
     * latest lookup.
     */
    var geocoder: Geocoder? = null
    var addresses: List<Address>? = null
    private var marker: MarkerOptions? = null
    private lateinit var mMap: GoogleMap


    //Location
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    lateinit var fuseLocationClient: FusedLocationProviderClient


    // Handler
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    @SuppressLint("MissingPermission")
    override fun setupView() {
        // These shared fields are cleared on entry so the home-collection screen never reads an
        // address left over from an earlier visit; setAddress parses mylat and mylng as Double, so
        // they must be filled by the callback first.
        Constants.myAddress = ""
        Constants.myNote = ""
        Constants.mylat = ""
        Constants.mylng = ""

        setMap()
    }


    private fun setMap() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.mapViewCurrent) as SupportMapFragment

        // Location updates are requested once the map is ready, because the location callback
        // draws on mMap.
        mapFragment.getMapAsync(this)

    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap!!
        startLocationUpdate()
    }


    private fun setAddress() {
        try {
            geocoder = Geocoder(context, Locale.getDefault())
            if (geocoder != null) {
                // maxResults is 1, so index 0 is the only candidate. An empty list or a null
                // address line throws inside this try, so nothing is stored and updates keep
                // coming.
                addresses = geocoder!!.getFromLocation(
                    Constants.mylat.toDouble(),
                    Constants.mylng.toDouble(),
                    1
                );

                val addressLine = addresses?.get(0)?.getAddressLine(0)
                Constants.myAddress = addressLine!!
                Timber.e("ADDRESS : " + Constants.myAddress)
                val tvAddress = requireView().findViewById<TextView>(R.id.tvMyLocation);
                tvAddress.setText(Constants.myAddress)

                // Updates stop only after an address was shown; a failed lookup leaves them
                // running so the next fix retries.
                fuseLocationClient.removeLocationUpdates(locationCallback)

                goToHomeCollection()
            }
        } catch (e: Exception) {
            // Any failure is only printed; because removeLocationUpdates comes after the lines
            // that can throw, the next fix tries again.
            e.printStackTrace()
        }
    }


    @SuppressLint("MissingPermission")
    private fun startLocationUpdate() {
        buildLocationRequest()
        buildLocationCallBack()

        // activity!! requires the fragment to still be attached when the map becomes ready.
        fuseLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)

        // Request Update
        fuseLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            null
        )

    }

    private fun buildLocationRequest() {
        // Asks for a fix as often as every 100 ms, but a new one is delivered only after the
        // device moves at least 1 metre.
        locationRequest = LocationRequest()
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest!!.interval = 100
        locationRequest!!.fastestInterval = 100
        locationRequest!!.smallestDisplacement = 1.0f
    }

    private fun buildLocationCallBack() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)

                // A result can hold several locations; each is handled in turn, so the last one's
                // coordinates end up in Constants.
                for (location in locationResult!!.locations) {
                    //update
                    Constants.mylat = location.latitude.toString()
                    Constants.mylng = location.longitude.toString()

                    // Clearing first keeps a single marker on the map instead of one per fix.
                    mMap.clear()

                    val latLng = LatLng(
                        location.latitude,
                        location.longitude
                    )
                    marker = MarkerOptions().position(latLng)
                    val cameraPosition = CameraPosition.builder()
                        .target(latLng)
                        .zoom(17F)
                        .build()
                    marker?.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_bg))

                    // Add marker to the map
                    mMap.addMarker(marker)
                    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))


                    // setAddress reads the Constants coordinates set just above, so this call must
                    // stay after them.
                    setAddress()
                }
            }
        }
    }

    private fun goToHomeCollection() {
        // The handler and runnable are kept in fields so onDestroy can cancel the delayed
        // navigation.
        handler = Handler()
        runnable = object : Runnable {
            override fun run() {
                fragmentNavigation!!.navigateBack()
                fragmentNavigation!!.opens(HomeCollectionFragment.newInstance(), true)
            }
        }
        // The 5000 ms delay leaves the found address on screen for about five seconds before
        // navigating.
        handler!!.postDelayed(runnable!!, 5000)
    }

    override fun onStop() {
        super.onStop()
        // locationCallback is assigned just before fuseLocationClient, so a non-null callback
        // means the lateinit client is already initialised.
        if (locationCallback != null) {
            fuseLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (locationCallback != null) {
            fuseLocationClient.removeLocationUpdates(locationCallback)
        }

        // Removing the pending runnable stops navigation from running after this fragment is
        // destroyed.
        if (handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }
    }

    override fun setLayoutView(): Int {
        return R.layout.fragment_appointment_current_my_location
    }
}
