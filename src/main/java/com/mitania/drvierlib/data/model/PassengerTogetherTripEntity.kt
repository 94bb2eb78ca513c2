/*
 * Holds one trip offer's fields with defaults of empty strings, zero or null, and makes the object
 * Parcelable. writeToParcel flattens all nineteen fields in declaration order. The CREATOR
 * companion supplies instances and arrays when a Parcel is read back.
 */
package com.mitania.drvierlib.data.model

import android.os.Parcel
import android.os.Parcelable
import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

class PassengerTogetherTripEntity : Parcelable {
    var anonymous: String? = ""// "IfAnonymous":是否匿名
    var byWayDgrees: Int = 0
    var dest: Dest? = null// 目的地
    var id: Long = 0// ID
    var ifCarpool: String? = ""
    var ifInvited: String? = ""
    var initiatorType: String? = ""// 行程发起方
    var origin: Origin? = null// 出发地
    var passScore: Double = 0.0// 用户评分
    var peoples: Int = 0// 乘客上限
    var predictReceiveAmount: Float = 0f// 预计分成金额
    var collageSuccessReceiveAmount: Float = 0f// 若乘客成团，预计分成金额
    var readyToGo: String? = ""// 出发准备
    var remarks: ArrayList<String>? = null// 乘客备注信息
    var tripStartTime: String? = ""// 行程起始时间
    var userAvator: String? = ""// 用户头像
    var userId: Long = 0// 用户id
    var togetherId: Long = 0// 拼车id
    var tripId: Long = 0// 行程id

    /**
     * Named CREATOR so the Android framework finds it as the static Parcelable factory when
     * reading this type.
     */
    companion object CREATOR : Parcelable.Creator<PassengerTogetherTripEntity> {
        // Fields written by writeToParcel are not read back; a fresh instance is returned
        override fun createFromParcel(parcel: Parcel): PassengerTogetherTripEntity {
            return PassengerTogetherTripEntity()
        }

        /**
         * Returns a null-filled array of the requested size, as typed-array unparcelling requires.
         */
        override fun newArray(size: Int): Array<PassengerTogetherTripEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any reader must consume the same types in exactly this sequence, or every later value
     * shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.anonymous)
        parcel.writeInt(this.byWayDgrees)
        // dest and origin go through writeParcelable, so their types must implement Parcelable,
        // and their null defaults are accepted.
        parcel.writeParcelable(this.dest, flags)
        parcel.writeLong(this.id)
        parcel.writeString(this.ifCarpool)
        parcel.writeString(this.ifInvited)
        parcel.writeString(this.initiatorType)
        parcel.writeParcelable(this.origin, flags)
        parcel.writeDouble(this.passScore)
        parcel.writeInt(this.peoples)
        parcel.writeFloat(this.predictReceiveAmount)
        parcel.writeFloat(this.collageSuccessReceiveAmount)
        parcel.writeString(this.readyToGo)
        // writeStringList accepts the null default of remarks as well as an empty list.
        parcel.writeStringList(this.remarks)
        parcel.writeString(this.tripStartTime)
        parcel.writeString(this.userAvator)
        parcel.writeLong(this.userId)
        parcel.writeLong(this.togetherId)
        parcel.writeLong(this.tripId)
    }

    /**
     * Zero states that the parcelled data carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


}
