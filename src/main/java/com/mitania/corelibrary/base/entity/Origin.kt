/*
 * Carries a place's area and city codes, city name, string coordinates and description between
 * Android components as a Parcelable. writeToParcel writes the six fields in a fixed order, and
 * CREATOR rebuilds instances through the Parcel constructor, which reads them back in that same
 * order.
 */
package com.mitania.corelibrary.base.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class Origin() : Parcelable {

    var adCode: String = ""

    var cityCode: String = ""

    var cityName: String = ""

    var placeCoordLat: String = ""

    var placeCoordLng: String = ""

    var placeInfo: String = ""

    /**
     * The read order must match writeToParcel field for field, and a null string read back becomes
     * the text "null" through toString.
     */
    constructor(parcel: Parcel) : this() {
        adCode = parcel.readString().toString()
        cityCode = parcel.readString().toString()
        cityName = parcel.readString().toString()
        placeCoordLat = parcel.readString().toString()
        placeCoordLng = parcel.readString().toString()
        placeInfo = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adCode)
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
        parcel.writeString(placeCoordLat)
        parcel.writeString(placeCoordLng)
        parcel.writeString(placeInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Origin> {
        override fun createFromParcel(parcel: Parcel): Origin {
            return Origin(parcel)
        }

        override fun newArray(size: Int): Array<Origin?> {
            return arrayOfNulls(size)
        }
    }

}
