/*
 * Parcelable base row model whose only state is the view type that the adapters switch on. Writing
 * and reading a parcel moves just that one int, so this CREATOR rebuilds a plain BaseItem rather
 * than any subclass.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter.model

import android.os.Parcel
import android.os.Parcelable

import com.valrorel.n_health.utils.KParcelable

import kotlin.jvm.JvmField

/**
 * BaseItem
 *
 * Extended model class by type
 *
 * @param type view's type(view holder)
 */
open class BaseItem(val type: Int) : KParcelable {

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseItem> = object : Parcelable.Creator<BaseItem> {
            override fun createFromParcel(source: Parcel) = BaseItem(source)
            override fun newArray(size: Int): Array<BaseItem?> = arrayOfNulls(size)
        }
    }
}
