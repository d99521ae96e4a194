/*
 * Shows the appointment menu, where four image buttons lead to walk-in, home collection,
 * government and history screens through fragmentNavigation. Walk-in and home collection also set
 * the shared Constants appointment type and government_id before opening their screen. Home
 * collection first checks that device location is on and location permission is granted, and
 * requests the permission if needed. MyCurrentLocationFragment opens only when both checks pass;
 * otherwise a toast is shown.
 */
package com.valrorel.n_health.ui.appointment_new.menu

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.valrorel.n_health.R
import com.valrorel.n_health.ui.appointment_new.government.MenuGovernmentFragment
import com.valrorel.n_health.ui.appointment_new.history.HistoryAppointmentFragment
import com.valrorel.n_health.ui.appointment_new.homecollection.location.MyCurrentLocationFragment
import com.valrorel.n_health.ui.appointment_new.walkin.WakinFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.LocationGPS
import com.valrorel.n_health.utils.PermissionUtils
import com.valrorel.n_health.utils.ToastLogUtils
import com.valrorel.n_health.utils.clickWithDebounce
import com.valrorel.n_health.utils.isAvoidDoubleClicks

class MenuListAppointmentFragment : AbstractsFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): MenuListAppointmentFragment {
            return MenuListAppointmentFragment()
        }
    }

    override fun setupView() {
        setTitleWithBack("")
        // Tints the toolbar's start icon with the dark primary colour.
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).setColorFilter(
            ContextCompat.getColor(context!!, R.color.colorPrimaryDark)
        )
        setListener()
    }

    private fun setListener() {
        requireView().findViewById<ImageView>(R.id.menu_walk_in).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.menu_home_collection).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.menu_government).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.menu_history).setOnClickListener(this)
        // Home collection is handled by this debounced block, not by onClick, which has no branch
        // for that id.
        requireView().findViewById<ImageView>(R.id.menu_home_collection).clickWithDebounce {
            getServiceLocation()
        }
    }

    override fun onClick(v: View?) {
        v?.isAvoidDoubleClicks()
        when (v?.id) {
            R.id.menu_walk_in -> {
                // Only walk-in and home collection write the shared appointment type, both with
                // government_id "0"; the government and history branches leave Constants
                // unchanged.
                Constants.appointment_appointmenttype = "Walk-In"
                Constants.government_id = "0"
               fragmentNavigation!!.opens(WakinFragment.newInstance(), true)
            }

            R.id.menu_government -> {
                fragmentNavigation!!.opens(MenuGovernmentFragment.newInstance(), true)
            }

            R.id.menu_history -> {
                fragmentNavigation!!.opens(HistoryAppointmentFragment.newInstance(), true)
            }
        }
    }


    private fun getServiceLocation() {
        val gpsDevice = LocationGPS(requireContext(), requireActivity())
        gpsDevice.checkPermissionsLocation(true)
        // && short-circuits, so the permission check, which may prompt the user, runs only when
        // isLocationOn() is true.
        if (gpsDevice.isLocationOn() && checkPermissionsLocation()) {
            Constants.appointment_appointmenttype = "Home Collection"
            Constants.government_id = "0"
            fragmentNavigation!!.opens(
                MyCurrentLocationFragment.newInstance(),
                true
            )
        } else {
            // This branch runs when either check fails, including just after a permission request
            // has been made.
            ToastLogUtils.showToast(
                requireContext(),
                "Please turn on GPS"
            )
        }
    }

    private fun checkPermissionsLocation(): Boolean {
        // A true result from checkAndRequestPermission is taken to mean the permission is still
        // missing, so it is requested and false is returned.
        if (PermissionUtils(requireContext()).checkAndRequestPermission(
                requireContext(),
                PermissionUtils.permissionLocation
            )
        ) {
            requestPermission()
            return false
        }
        return true
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun requestPermission() {
        // Below API 23 location permission is granted at install time, so no runtime request is
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1 goes to the activity. Nothing in this class reacts to the result, so
            // the location screen opens only on a later tap once permission is granted.
            activity!!.requestPermissions(PermissionUtils.permissionLocation, 1)
        }
    }


    override fun setLayoutView(): Int {
        return R.layout.fragment_appointment_menu_list
    }
}
