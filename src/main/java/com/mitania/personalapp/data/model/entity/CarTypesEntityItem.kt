/*
 * A value type for one car type, holding a bag limit, a seat count and summary text.
 */
package com.mitania.personalapp.data.model.entity

data class CarTypesEntityItem (
    val carMaxBags: Int,
    val carSummary: String,
    val seats: Int
)
