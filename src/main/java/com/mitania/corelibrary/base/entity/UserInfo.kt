/*
 * Holds a user's account and profile fields, each a String defaulting to empty except userId, a
 * Long defaulting to 0. It implements Parcelable through a one-int marker: writeToParcel writes 1,
 * and the Creator published as CREATOR reads that int back. It returns a fresh default UserInfo
 * when the int is nonzero and null when it is zero.
 */
package com.mitania.corelibrary.base.entity

import android.os.Parcel
import android.os.Parcelable

class UserInfo() : Parcelable {
    /**
     * userId
     */
    var userId: Long = 0

    /**
     * authDriverStatus
     */
    var authDriverStatus: String = ""

    /**
     * hasPassword
     */
    var hasPassword: String = ""

    /**
     * hasPayPassword
     */
    var hasPayPassword: String = ""

    /**
     * hasRealName
     */
    var hasRealName: String = ""

    /**
     * hasUploadIdCard
     */
    var hasUploadIdCard: String = ""

    /**
     * name
     */
    var fullName: String = ""

    /**
     * 身份证号
     */
    var idCard: String = ""

    /**
     * mobile
     */
    var mobile: String = ""

    /**
     * nickName
     */
    var nickName: String = ""

    /**
     * 头像
     */
    var userAvator: String = ""

    /**
     * expiredDate
     */
    var expiredDate: String = ""

    /**
     * membershipType
     */
    var membershipType: String = ""

    /**
     * status
     */
    var status: String = ""


    /**
     * Parcelable
     * =====================================================================================*/

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        //TODO 添加Parcelable
        dest.writeInt(1)
    }


    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(source: Parcel): UserInfo? {
            return if (0 != source.readInt()) {
                UserInfo()
            } else {
                null
            }
        }

        /**
         * Returns size null slots, the array shape Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<UserInfo>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }


}
