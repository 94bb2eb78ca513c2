/*
 * Pairs a cancel reason with the passTripid it applies to; both fields are mutable.
 */
package com.mitania.drvierlib.data.model

data class DrvierCancelTripEntity(
    var cancelReason: String,
    var passTripid: Long
)
