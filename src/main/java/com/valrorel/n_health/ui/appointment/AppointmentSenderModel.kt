/*
 * Holds the fields of an appointment request as mutable strings plus one flag, and lets Android
 * pass it between components as a Parcel. The secondary constructor must read values in exactly
 * the order writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package com.valrorel.n_health.ui.appointment

import android.os.Parcel
import android.os.Parcelable
import com.valrorel.n_health.api.BaseSender

data class AppointmentSenderModel(
    var phoneNumberOrPayorId: String = "",
    var appointment_date :String = "",
    var appointment_time :String = "",
    var name:String = "",
    var gender:String = "",
    var birthday: String = "",
    var email:String = "",
    var phone:String = "",
    var lineid:String = "",
    var isPhoneNumber: Boolean = false,
    var referenceNumber : String = "",
) : BaseSender(),Parcelable {
    /**
     * A null string reads back as an empty string, so a round trip never yields null fields, and
     * the flag comes back true for any nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumberOrPayorId)
        parcel.writeString(appointment_date)
        parcel.writeString(appointment_time)
        parcel.writeString(name)
        parcel.writeString(gender)
        parcel.writeString(birthday)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(lineid)
        // The flag is stored as one byte, 1 for true and 0 for false, matching the readByte check
        // in the constructor.
        parcel.writeByte(if (isPhoneNumber) 1 else 0)
        parcel.writeString(referenceNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentSenderModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentSenderModel {
            return AppointmentSenderModel(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentSenderModel?> {
            return arrayOfNulls(size)
        }
    }
}
