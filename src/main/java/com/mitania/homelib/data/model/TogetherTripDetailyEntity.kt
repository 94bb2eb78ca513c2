/*
 * Holds one shared-trip record as an immutable data class, so equals, hashCode and copy all derive
 * from every constructor field.
 */
package com.mitania.homelib.data.model

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import java.math.BigDecimal

/**
 * Both amounts are BigDecimal, which keeps exact decimals; status, ifIn and driverTripStatus are
 * plain strings, so nothing here restricts their values.
 */
data class TogetherTripDetailyEntity(
    val advanceAmount: BigDecimal,
    val anonymous: String,
    val carColor: String,
    val carModel: String,
    val carNumber: String,
    val dest: Dest,
    val driverId: Long,
    val driverTripId: Long,
    val mobile: String,
    val origin: Origin,
    val passId: Long,
    val passTripId: Long,
    val driverTripStartTime: String,
    val realAdvanceAmount: BigDecimal,
    val status: String,
    val togetherId: Long,
    val userAvator: String,
    val ifIn: String,
    val driverTripStatus: String

)
