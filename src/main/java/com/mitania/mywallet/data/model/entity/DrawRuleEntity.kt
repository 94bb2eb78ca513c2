/*
 * Holds six integer limits, each defaulting to 0, and can be written to and rebuilt from an
 * Android Parcel: writeToParcel writes the fields in declaration order and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.mitania.mywallet.data.model.entity

import android.os.Parcel
import android.os.Parcelable

data class DrawRuleEntity(
    var singleLowestLimit: Int = 0,
    var singleUpperLimit: Int = 0,
    var singleDayUpperLimit: Int = 0,
    var singleDayFrequencyLimit: Int = 0,
    var singleMonthUpperLimit: Int = 0,
    var singleMonthFrequencyLimit: Int = 0
) : Parcelable{
    /**
     * Reads are positional, so reordering here or in writeToParcel alone would shift values into
     * the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(singleLowestLimit)
        parcel.writeInt(singleUpperLimit)
        parcel.writeInt(singleDayUpperLimit)
        parcel.writeInt(singleDayFrequencyLimit)
        parcel.writeInt(singleMonthUpperLimit)
        parcel.writeInt(singleMonthFrequencyLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<DrawRuleEntity> {
        override fun createFromParcel(parcel: Parcel): DrawRuleEntity {
            return DrawRuleEntity(parcel)
        }

        override fun newArray(size: Int): Array<DrawRuleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
