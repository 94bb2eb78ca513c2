/*
 * Carries an in-progress trip's ids, status, start time, Origin and Dest through an Android
 * Parcel. The Parcel constructor rebuilds an object by reading fields in the same order that
 * writeToParcel writes them, and CREATOR calls that constructor.
 */
package com.mitania.homelib.data.model

import android.os.Parcel
import android.os.Parcelable
import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

class PassengerInProgressTripEntity() : Parcelable {
    var id: Long = 0
    var togetherId: Long = 0
    /**
     * The no-arg constructor leaves these lateinit fields unset, so reading one before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var status: String
    lateinit var tripStartTime: String
    lateinit var dest: Dest //目的地信息
    lateinit var origin: Origin //起始地信息


    /**
     * The read order (dest, origin, id, togetherId, status, tripStartTime) must match
     * writeToParcel exactly, or the values are misread.
     */
    constructor(parcel: Parcel) : this() {
        // The !! throws NullPointerException if a null Parcelable was written.
        dest = parcel.readParcelable(Dest::class.java.classLoader)!!
        origin = parcel.readParcelable(Origin::class.java.classLoader)!!
        id = parcel.readLong()
        togetherId = parcel.readLong()
        // If a null string was written, toString() stores the text "null" instead of failing.
        status = parcel.readString().toString()
        tripStartTime = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(dest, flags)
        parcel.writeParcelable(origin, flags)
        parcel.writeLong(id)
        parcel.writeLong(togetherId)
        parcel.writeString(status)
        parcel.writeString(tripStartTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so that Android finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<PassengerInProgressTripEntity> {
        override fun createFromParcel(parcel: Parcel): PassengerInProgressTripEntity {
            return PassengerInProgressTripEntity(parcel)
        }

        override fun newArray(size: Int): Array<PassengerInProgressTripEntity?> {
            return arrayOfNulls(size)
        }
    }
}
