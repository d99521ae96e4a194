/*
 * Shows short toasts one at a time, replacing any toast still on screen.
 */
package com.valrorel.n_health.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

object ToastLogUtils {
    private var toast: Toast? = null
    fun showToast(context: Context?, message: String) {
        if (context != null) {
            if (!TextUtils.isEmpty(message)) {
                // Cancel the previous toast so messages do not queue up.
                toast?.cancel()
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                toast!!.show()
            }
        }

    }
}
