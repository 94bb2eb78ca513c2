/*
 * Wraps a single Long trip id as an immutable data-class value.
 */
package com.mitania.drvierlib.data.model

data class FastReleaseTripIdEntity(
    val tripId: Long
)
