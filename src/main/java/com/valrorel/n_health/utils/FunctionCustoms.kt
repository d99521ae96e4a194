/*
 * Holds two unrelated helpers: one opens the system share chooser for plain text, and the other
 * groups a numeric string with thousand separators.
 */
package com.valrorel.n_health.utils

import android.app.Activity
import android.content.Context
import androidx.core.app.ShareCompat
import com.valrorel.n_health.R
import java.text.DecimalFormat

class FunctionCustoms {

    fun shareText(context: Context, Subject: String, Text: String) {
        ShareCompat.IntentBuilder
            .from(context as Activity)
            .setType("text/plain")
            .setChooserTitle(context.getString(R.string.app_name))
            .setText(Text)
            .setSubject(Subject)
            .startChooser()
    }

    fun priceTagFormat(amount: String):String{
        val formatter  = DecimalFormat("###,###,##0")
        // Non-numeric input throws here; under English separators, "1234567.6" rounds to
        // "1,234,568".
        return formatter.format(amount.toDouble())
    }
}
