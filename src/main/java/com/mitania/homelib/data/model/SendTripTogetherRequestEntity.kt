/*
 * Immutable record linking a driver trip id and a passenger trip id with an integer byWayDgrees
 * value.
 */
package com.mitania.homelib.data.model

data class SendTripTogetherRequestEntity(
        val byWayDgrees: Int,
        val driverTripId: Long,
        val passengerTripId: Long
)
