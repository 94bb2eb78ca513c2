/*
 * An immutable, value-compared pair of a LocalLatLng coordinate and a Long togetherId.
 */
package com.mitania.personalapp.data.model.entity

data class CallPoliceEntity (
        val coord: LocalLatLng,
        val togetherId: Long
)
