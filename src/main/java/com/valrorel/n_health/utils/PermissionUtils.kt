/*
 * Groups permission arrays with request codes and wraps the platform checks and requests. Checks
 * call ContextCompat.checkSelfPermission for each entry and stop at the first entry that decides
 * the answer. Requests go through ActivityCompat or a Fragment. Their outcome arrives later in
 * that component's onRequestPermissionsResult, where checkResponsePermissionGranted reads the
 * grant results.
 */
package com.valrorel.n_health.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionUtils(private val context: Context) {



    companion object {

        const val REQUEST_CODE_EXTERNAL_STRORE = 102
        const val REQUEST_CODE_CAMERA = 103
        const val REQUEST_CODE_CALLPHONE_PERMISSION = 8

        var permissionAll = arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE

        )

        var permissionLocation = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val permissionExternalStore =
            arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)


        val permissionCamera =
            arrayOf(android.Manifest.permission.CAMERA)

        /**
         * Pairs each permission array with the request code to send with it, so a result can be
         * matched back to its group.
         */
        enum class PermissionsEnum(val permission: Array<String>, val requestCode: Int) {
            CAMERA(permissionCamera, REQUEST_CODE_CAMERA),
            ExternalStore(permissionExternalStore, REQUEST_CODE_EXTERNAL_STRORE),
        }

    }

    /**
     * True only when every entry is granted; an empty array returns true.
     */
    fun requestPermissionGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context, permission
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun requestPermissionForActivity(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    fun requestPermissionForFragment(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
        fragment.requestPermissions(permissions, requestCode)
    }

    /**
     * Opposite sense to requestPermissionGranted: returns true when any entry is missing, and
     * makes no request itself. The context parameter shadows the class property, so the passed
     * context is the one checked.
     */
    fun checkAndRequestPermission(context: Context, permission: Array<String>): Boolean {

        for (per in permission) {
            if (ContextCompat.checkSelfPermission(context, per) != PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    /**
     * Takes grantResults. An empty array, as delivered when a request is cancelled, returns true.
     */
    fun checkResponsePermissionGranted(permissions: IntArray): Boolean {
        for (per in permissions) {
            if (per != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
