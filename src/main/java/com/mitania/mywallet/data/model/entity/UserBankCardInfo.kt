/*
 * Carries addCode, validity and phone between Android components as a Parcelable, one string each,
 * written and read in the same order.
 */
package com.mitania.mywallet.data.model.entity

import android.os.Parcel
import android.os.Parcelable

data class UserBankCardInfo (
    var addCode: String,
    var validity: String,//有效期
    var phone: String, //手机号
) : Parcelable {
    /**
     * Reads the strings in write order; a null string throws NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as read by the Parcel constructor
        parcel.writeString(addCode)
        parcel.writeString(validity)
        parcel.writeString(phone)
    }

    /**
     * Zero, since no file descriptors are held.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses CREATOR to rebuild single instances and null-filled arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserBankCardInfo> {
        override fun createFromParcel(parcel: Parcel): UserBankCardInfo {
            return UserBankCardInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserBankCardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
