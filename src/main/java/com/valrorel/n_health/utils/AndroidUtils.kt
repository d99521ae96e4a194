package com.valrorel.n_health.utils

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorInt

object AndroidUtils {

    /**
     * Colours the status bar; its icons stay light, for a dark colour.
     */
    fun statusBarThemeDark(activity: Activity, @ColorInt color: Int) {
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }
}
