/*
 * Mutable trip-status record in which every field is a var, so holders can change it in place.
 */
package com.mitania.homelib.data.model

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

/**
 * Its hashCode follows these mutable properties, so it changes whenever any field is reassigned.
 */
data class PassengerTripSatusEntity(
        var carpool: String,
        var dest: Dest,
        var id: Long,
        var origin: Origin,
        var peoples: Int,
        var bags: Int,
        var remarks: List<String>,
        var status: String,
        var togetherRequestNumber: Int,
        var tripStartTime: String
)
