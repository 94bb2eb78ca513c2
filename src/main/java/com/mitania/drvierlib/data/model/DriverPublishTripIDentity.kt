/*
 * Data class with a single tripId, so equality and hashing depend only on that id.
 */
package com.mitania.drvierlib.data.model

data class DriverPublishTripIDentity(var tripId: Long)
