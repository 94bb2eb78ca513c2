/*
 * Parcelable record of a matched driver's trip: route endpoints, car, rating, invitation and price
 * details.
 */
package com.mitania.homelib.data.model

import android.os.Parcelable
import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates parceling from these constructor properties, so each property type,
 * including Dest and Origin, must be parcelable or otherwise supported.
 */
@Parcelize
data class MatchDriverTripEntity(
    val anonymous: String,
    val byWayDgrees: Int,
    val carColor: String,
    val carModel: String,
    val dest: Dest,
    val driverTotalOrder: Int,
    val driverTotalScore: Double,
    val evaluateLabels: List<String>,
    val id: Long,
    val togetherId: Long,
    val ifInvited: String,
    val initiatorType: String,
    val origin: Origin,
    val tripStartTime: String,
    val userAvator: String,
    val userId: Long,
    val amount:BigDecimal,
    val amountMode:String,
    val collageSuccessAmount:String,
    val autonomyAmountType:String,
) : Parcelable
