/*
 * Pairs a cancel reason with the passenger trip id it refers to.
 */
package com.mitania.homelib.data.model

data class PassengerCancelTripEntity(

        val cancelReason: String,
        val passengerTripId: Long
)
