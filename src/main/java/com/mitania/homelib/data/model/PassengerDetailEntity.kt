/*
 * Holds one passenger trip's details as read-only values: car and driver data, several ids, seat
 * count, BigDecimal money amounts, the Origin and Dest, and status and flags kept as strings. Data
 * class equality compares every field.
 */
package com.mitania.homelib.data.model

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import java.math.BigDecimal

data class PassengerDetailEntity(

        val carColor: String,
        val carModel: String,
        val carNumber: String,
        val fullName: String,
        val id: Long,
        val togetherId: Long,
        val passId: Long,
        val driverId: Long,
        val peoples: Int,
        val totalRefundMoney: BigDecimal,
        val payMoney: BigDecimal,
        val score: Int,
        val status: String,
        val tripStartTime: String,
        val userAvator: String,
        val ifEvaluate: String,

        val dest: Dest,
        val origin: Origin,
        val ifCollageSuccess: String
)
