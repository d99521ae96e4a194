/*
 * Top-level helpers for views, text and dates: two guards against repeated taps, phone
 * hyphenation, Glide loading into an ImageView, and comparing two date-time strings. The first tap
 * guard disables the view for a second. The second keeps the last accepted click time inside its
 * listener.
 */
package com.valrorel.n_health.utils

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import org.threeten.bp.LocalDateTime
import timber.log.Timber

fun View.isAvoidDoubleClicks() {
    // A view already disabled by an earlier call is left alone, so no second re-enable timer is
    // posted.
    if (!isClickable) {
        return
    }

    this.isClickable = false
    this.postDelayed(
        { this.isClickable = true }, 1000L
    )
}

fun View.clickWithDebounce(debounceTime: Long = 1000L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            Timber.e("clickWithDebounce -> ${SystemClock.elapsedRealtime()} - $lastClickTime < $debounceTime")
            // Clicks within debounceTime of the last accepted click are dropped, and only accepted
            // clicks reset the clock, e.g. clicks at 5000, 5600 and 6100 ms run at 5000 and 6100.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Needs at least six characters, e.g. "0812345678" becomes "081-234-5678"; shorter input throws.
 */
fun formatPhone(phone: String):String{

    val area = phone.substring(0, 3)
    val middle = phone.substring(3, 6)
    val last = phone.substring(6)
    return "$area-$middle-$last"

}


fun ImageView.loadImageMe(imageUrl:String) {
    Glide.with(this)
        .load(imageUrl)
        .centerCrop()
        .into(this)
}

// Both arguments are expected as "day/month/year hour:minute"; true if the start lies after the end
fun checkDateTimeBeforeAfter(sDateTime:String, eDateTime:String):Boolean{

    // A missing time part, a missing date field or a non-numeric field throws instead of
    // returning.
    val ssDt = sDateTime.split(" ")
    val ssDate = ssDt[0].split("/")
    val ssYear = ssDate[2]
    val ssMonth = ssDate[1]
    val ssDay = ssDate[0]

    val ssTime = ssDt[1].split(":")
    val ssH = ssTime[0]
    val ssM = ssTime[1]
    val sLocalDateTime  = LocalDateTime.of(ssYear.toInt(),ssMonth.toInt(),ssDay.toInt(),ssH.toInt(),ssM.toInt())

    val seDt = eDateTime.split(" ")
    val seDate = seDt[0].split("/")
    val seYear = seDate[2]
    val seMonth = seDate[1]
    val seDay = seDate[0]

    val seTime = seDt[1].split(":")
    val seH = seTime[0]
    val seM = seTime[1]
    val eLocalDateTime  = LocalDateTime.of(seYear.toInt(),seMonth.toInt(),seDay.toInt(),seH.toInt(),seM.toInt())

    // Equal values give false, so only a strictly later start counts.
    return sLocalDateTime.isAfter(eLocalDateTime)
}
