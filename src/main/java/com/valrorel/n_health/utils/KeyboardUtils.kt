package com.valrorel.n_health.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    fun hide(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides the keyboard of whichever view has the focus, if any.
     */
    fun hide(activity: Activity) {
        activity.currentFocus?.let { hide(activity, it) }
    }
}
