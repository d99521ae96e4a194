package com.valrorel.n_health.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class SystemUtils(private val context: Context) {

    /**
     * Opens this app's store page in the Play Store app, or on the web where the store app is
     * missing.
     */
    fun openGooglePlay(activity: Activity) {
        val packageName = context.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
