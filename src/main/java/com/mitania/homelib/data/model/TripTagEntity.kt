/*
 * Wraps a single trip id; two instances are equal when their ids match.
 */
package com.mitania.homelib.data.model

data class TripTagEntity(
    val tripId: Long
)
