/*
 * Paged request for one passenger trip, defaulting to page 1 with size 10.
 */
package com.mitania.homelib.data.model

data class TripRequestEntity(
    var passengerTripId: Long,
    var pageNo:Int =1,
    var pageSize:Int =10
)
