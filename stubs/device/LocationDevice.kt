/*
 * Stand-in for the location device and the map renderer, which need Google Play services: Robolectric
 * shadows (registered in src/test/resources/robolectric.properties) for the fused location provider,
 * which reports the location set on LocationDevice, for the geocoder, which names it by the address
 * set there, and for the map, which is handed out at once and draws nothing.
 */
package stubs.device

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.lang.reflect.Proxy
import java.util.Locale

/** The device's position: the fused provider reports it to every client that asks for updates. */
object LocationDevice {
    internal val callbacks = mutableListOf<LocationCallback>()

    /** What the geocoder answers for any position. */
    var address: String? = null

    var location: Location? = null
        set(value) {
            field = value
            report()
        }

    fun at(latitude: Double, longitude: Double) {
        location = Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    internal fun report() {
        val fix = location ?: return
        Handler(Looper.getMainLooper()).post { callbacks.toList().forEach { it.onLocationResult(LocationResult.create(listOf(fix))) } }
    }
}

@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationProviderClient {
    /**
     * Unlike Play services, the request and the looper are ignored. Every fix is posted to all
     * callbacks on the main looper, and the last fix is posted at once on registering.
     */
    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        // As on a device, no updates without the location permission.
        if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            // Play services also accept coarse location alone, but only fine location counts here.
            throw SecurityException("Location updates need the location permission.")
        LocationDevice.callbacks.add(callback)
        LocationDevice.report()
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        LocationDevice.callbacks.remove(callback)
        return Tasks.forResult(null)
    }

    companion object {
        @Resetter
        @JvmStatic
        fun reset() {
            LocationDevice.callbacks.clear()
            LocationDevice.location = null
        }
    }
}

@Implements(Geocoder::class)
class ShadowDeviceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(LocationDevice.address).take(maxResults).map {
            Address(Locale.getDefault()).apply {
                setAddressLine(0, it)
                this.latitude = latitude
                this.longitude = longitude
            }
        }

    companion object {
        @Implementation
        @JvmStatic
        fun isPresent() = true

        @Resetter
        @JvmStatic
        fun reset() {
            LocationDevice.address = null
        }
    }
}

/** A map that takes every call and draws nothing. */
@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        val delegate = Proxy.newProxyInstance(IGoogleMapDelegate::class.java.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Float.TYPE -> 0f
                java.lang.Integer.TYPE -> 0
                else -> null
            }
        } as IGoogleMapDelegate
        callback.onMapReady(GoogleMap(delegate))
    }
}

@Implements(BitmapDescriptorFactory::class)
class ShadowBitmapDescriptorFactory {
    companion object {
        @Implementation
        @JvmStatic
        fun fromResource(resourceId: Int): BitmapDescriptor = BitmapDescriptor(ObjectWrapper.wrap(resourceId))
    }
}

@Implements(CameraUpdateFactory::class)
class ShadowCameraUpdateFactory {
    companion object {
        private fun update(target: Any): CameraUpdate = CameraUpdate::class.java.getDeclaredConstructor(IObjectWrapper::class.java)
            .apply { isAccessible = true }.newInstance(ObjectWrapper.wrap(target))

        @Implementation
        @JvmStatic
        fun newCameraPosition(position: CameraPosition): CameraUpdate = update(position)

        @Implementation
        @JvmStatic
        fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = update(latLng)
    }
}
