/*
 * Immutable trip record that groups driver, car, route and timing fields, with no behaviour beyond
 * the generated data-class members.
 */
package com.mitania.homelib.data.model

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

/**
 * Equality and copy cover all fourteen properties, and status and tripStartTime are kept as
 * unparsed strings.
 */
data class PassengerTripDetailyEntity(
        val carColor: String,
        val carModel: String,
        val carNumber: String,
        val dest: Dest,
        val driverId: Long,
        val fullName: String,
        val id: Long,
        val origin: Origin,
        val peoples: Int,
        val predictSuccessAmount: Int,
        val score: Int,
        val status: String,
        val tripStartTime: String,
        val userAvator: String,
)
