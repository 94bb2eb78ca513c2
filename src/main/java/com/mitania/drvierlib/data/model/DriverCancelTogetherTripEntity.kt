/*
 * Body for cancelTogetherTrip: a cancel reason plus the together trip's id.
 */
package com.mitania.drvierlib.data.model

data class DriverCancelTogetherTripEntity(
         val cancelReason: String,
         val togetherId: Long

)
