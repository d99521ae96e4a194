/*
 * Parcelable base that fixes describeContents at 0, leaving only writeToParcel.
 */
package com.valrorel.n_health.utils

import android.os.Parcel
import android.os.Parcelable

interface KParcelable : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int)
}
