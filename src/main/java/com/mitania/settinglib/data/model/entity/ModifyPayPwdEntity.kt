/*
 * Carries the ID card, pay password, verification code and that code's id for changing the pay
 * password, and makes them Parcelable so they can be passed between Android components.
 */
package com.mitania.settinglib.data.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 修改支付密码
 *
 */
data class ModifyPayPwdEntity(
        var idCard: String,
        var payPassword: String,
        var verifyCode: String,
        var verifyCodeId: Long

) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them; each string read is
         * asserted non-null, so a null string throws.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
        )

        /**
         * The write order must match the parcel constructor's read order, or values land in the
         * wrong properties.
         */
        override fun writeToParcel(dest: Parcel?, flags: Int) {
                dest!!.writeString(idCard)
                dest.writeString(payPassword)
                dest.writeString(verifyCode)
                dest.writeLong(verifyCodeId)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ModifyPayPwdEntity> {
                override fun createFromParcel(parcel: Parcel): ModifyPayPwdEntity {
                        return ModifyPayPwdEntity(parcel)
                }

                override fun newArray(size: Int): Array<ModifyPayPwdEntity?> {
                        return arrayOfNulls(size)
                }
        }
}
