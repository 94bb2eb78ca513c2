/*
 * Serializable trip data with seat and bag limits, start time, origin and destination, and amount
 * settings; origin and dest start as null.
 */
package com.mitania.drvierlib.data.model

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

import java.io.Serializable
import java.math.BigDecimal

class DriverPublishTripEntity : Serializable {
    var maxBags = 0
    var totalSeats = 0
    var tripStartTime = ""
    var origin: Origin? = null
    var dest: Dest? = null
    /**
     * This defaults to the literal text "null", not a Kotlin null, so null checks do not catch the
     * unset value; autonomyAmountType behaves the same way.
     */
    var amountMode: String = "null"
    var autonomyAmount = BigDecimal(0)
    var autonomyAmountType: String = "null"
}
