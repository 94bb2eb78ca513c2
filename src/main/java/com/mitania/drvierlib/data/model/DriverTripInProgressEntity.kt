/*
 * Carries a driver's in-progress trip between Android components as a Parcelable. writeToParcel
 * and the parcel constructor must handle the fields in the same order: dest, id, origin, status,
 * togetherId, tripStartTime.
 */
package com.mitania.drvierlib.data.model

import android.os.Parcel
import android.os.Parcelable
import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

data class DriverTripInProgressEntity(
    val dest: Dest,
    val id: Long,
    val origin: Origin,
    val status: String,
    val togetherId: Long,
    val tripStartTime: String
) : Parcelable {
    /**
     * Reads each field back in exactly the order writeToParcel wrote it, and the !! assertions
     * throw if a nested object or string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Dest::class.java.classLoader)!!,
        parcel.readLong(),
        parcel.readParcelable(Origin::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // this.dest is needed because the parameter named dest shadows the property.
        dest.writeParcelable(this.dest, flags)
        dest.writeLong(id)
        dest.writeParcelable(origin, flags)
        dest.writeString(status)
        dest.writeLong(togetherId)
        dest.writeString(tripStartTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverTripInProgressEntity> {
        override fun createFromParcel(parcel: Parcel): DriverTripInProgressEntity {
            return DriverTripInProgressEntity(parcel)
        }

        override fun newArray(size: Int): Array<DriverTripInProgressEntity?> {
            return arrayOfNulls(size)
        }
    }
}
