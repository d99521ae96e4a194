/*
 * Shows short toasts one at a time from text or a string resource, which is resolved and sent
 * through the text overload.
 */
package com.valrorel.n_health.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    private var toast: Toast? = null
    fun showToast(context: Context?, message: String?) {
        if (context != null) {
            if (!TextUtils.isEmpty(message)) {
                toast?.cancel()
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                toast?.show()
            }
        }

    }

    fun showToast(context: Context?, @StringRes message: Int) {
        // A null context yields null text, which the other overload then ignores.
        showToast(context, context?.getString(message))
    }
}
