/*
 * Body for cancelTrip: a cancel reason plus the driver trip id.
 */
package com.mitania.drvierlib.data.model

data class DriverCancelTripEntity(
         val cancelReason: String,
         val driverTripId: Long
)
