/*
 * Serializable trip data with the same fields as DriverPublishTripEntity except the two autonomy
 * amount fields; amountMode also defaults to the text "null".
 */
package com.mitania.drvierlib.data.model

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

import java.io.Serializable

class DriverPublishTripPlatformEntity : Serializable {
    var maxBags = 0
    var totalSeats = 0
    var tripStartTime = ""
    var origin: Origin? = null
    var dest: Dest? = null
    var amountMode: String = "null"
}
