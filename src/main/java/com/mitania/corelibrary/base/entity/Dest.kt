/*
 * Carries a place's codes, city name, coordinates and description between Android components as a
 * Parcelable whose mutable fields default to empty strings.
 */
package com.mitania.corelibrary.base.entity

import android.os.Parcel
import android.os.Parcelable

class Dest() : Parcelable {
    var adCode: String = ""
    var cityCode: String = ""
    var cityName: String = ""
    var placeCoordLat: String = ""
    var placeCoordLng: String = ""
    var placeInfo: String = ""

    /**
     * Fields must be read in the same order that writeToParcel writes them. A null string becomes
     * the literal text "null" through the string template.
     */
    constructor(parcel: Parcel) : this() {
        adCode = "${parcel.readString()}"
        cityCode = "${parcel.readString()}"
        cityName = "${parcel.readString()}"
        placeCoordLat = "${parcel.readString()}"
        placeCoordLng = "${parcel.readString()}"
        placeInfo = "${parcel.readString()}"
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

    /**
     * Named CREATOR, as Parcelable requires, so that the framework can rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Dest> {
        override fun createFromParcel(parcel: Parcel): Dest {
            return Dest(parcel)
        }

        override fun newArray(size: Int): Array<Dest?> {
            return arrayOfNulls(size)
        }
    }
}
