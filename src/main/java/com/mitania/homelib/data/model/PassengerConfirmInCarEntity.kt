/*
 * Bundles a Coord with a togetherId in one data class.
 */
package com.mitania.homelib.data.model

import com.mitania.corelibrary.base.entity.Coord

data class PassengerConfirmInCarEntity(
        val coord: Coord,
        val togetherId: Long
)
