/*
 * Immutable trip record reusing core-library Origin and Dest types, with a Passenger list and
 * unparsed string status and start time.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

data class DriverTripDetailEntity(
    val id: Long,
    val togetherId: Long,
    val driverId: Long,
    val dest: Dest,
    val origin: Origin,
    val passengerList: List<Passenger>,
    val peoples: Int,
    val status: String,
    val tripStartTime: String
)
