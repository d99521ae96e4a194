/*
 * Fetches the device position in short bursts and stores it as strings in Constants.mylat and
 * Constants.mylng. Callers enter through checkPermissionsLocation, which either asks the activity
 * for location permission or runs getLocation. getLocation starts fused-provider updates only when
 * the GPS and network providers are both on, and schedules their removal 5000 ms later. When the
 * providers are off and check is true, it shows a settings dialog once per instance. The request,
 * callback and client fields are set by getLocation and read by stopLocation and by the delayed
 * stop.
 */
package com.valrorel.n_health.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.atomic.AtomicBoolean

class LocationGPS(context: Context, activity: Activity) {

    val context: Context = context
    val activity: Activity = activity
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Never cleared in this class, so each instance shows the settings dialog at most once, even
     * when check is passed as true again.
     */
    private var isRequestLocationOnce = AtomicBoolean()

    //check gps enable
    private fun isLocationEnabled(): Boolean {
        // GPS alone is not enough; both providers must be on. Any exception while reading the
        // service counts as disabled.
        try {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return (locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER))
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * checkAndRequestPermission returns true when a location permission is missing. Then the
     * permission is asked for and getLocation waits for a later call.
     */
    fun checkPermissionsLocation(check: Boolean) {
        val permissionData = PermissionUtils(context)
        if (permissionData.checkAndRequestPermission(context, PermissionUtils.permissionLocation))
                requestPermission()
        else getLocation(check)
    }

    /**
     * Request code 1 reaches the activity's onRequestPermissionsResult, and nothing here resumes
     * getLocation after a grant. Below API 23 no request is made.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(PermissionUtils.permissionLocation, 1)
        }

    }

        fun isLocationOn() : Boolean {
            return isLocationEnabled()
        }


        /**
         * Only valid after getLocation has started updates; before that the lateinit fields throw
         * UninitializedPropertyAccessException.
         */
        fun stopLocation(){
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }



    //request location update
    @SuppressLint("MissingPermission")
    private fun getLocation(check: Boolean)
    {
        if (isLocationEnabled()) {
            // Updates still asked for by an earlier call end here, before their callback is replaced.
            if (::locationCallback.isInitialized) fusedLocationProviderClient.removeLocationUpdates(locationCallback)
            // Each call builds a new request and callback, replacing the fields.
            buildLocationRequest()
            buildLocationCallBack()
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
            isLocationOn()

            if (isLocationEnabled()) {
                // auto stop request update after 5 sec
                val handler = Handler()
                // The runnable reads locationCallback when it fires, so if getLocation runs again
                // within 5000 ms, the first timer removes the newer callback.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                    }
                }, 5000)
            }
        }
        else if (check && !isRequestLocationOnce.get()) {
                // request enable location gps
                isRequestLocationOnce.lazySet(true)
                showLocationPrompt()
            }
    }

    private fun buildLocationRequest() {
        // The 1000 ms fastest interval caps delivery at about one result a second, so the 5000 ms
        // window before the automatic stop yields about five fixes at most.
        locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 5000
        locationRequest.fastestInterval = 1000

    }

    private fun buildLocationCallBack() {
        locationCallback = object : LocationCallback() {
            // Each result overwrites the previous coordinates; a null result throws through the !!
            // operator.
            override fun onLocationResult(locationResult: LocationResult?) {
                Constants.mylat = locationResult!!.getLastLocation().getLatitude().toString()
                Constants.mylng = locationResult.getLastLocation().getLongitude().toString()
            }
        }
    }
    /**
     * Checks settings against its own high-accuracy request, separate from the field. A passing
     * check does nothing. After the dialog, whose result arrives as code 100 in the activity's
     * onActivityResult, this class does not restart updates by itself.
     */
    private fun showLocationPrompt() {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val result = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())
        result.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse?> {
            override fun onComplete(task: Task<LocationSettingsResponse?>) {
                try {
                    val response = task.getResult(ApiException::class.java)
                } catch (exception: ApiException) {
                    // Status codes other than these two pass with no action.
                    when (exception.statusCode) {
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        }
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                             // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult().
                                val resolvable = exception as ResolvableApiException
                                resolvable.startResolutionForResult(activity,
                                    100)

                            } catch (e: IntentSender.SendIntentException) {
                                // Ignore the error.
                            } catch (e: ClassCastException) {
                                // Ignore the error.
                            }
                    }
                }
            }
        })
    }


}
