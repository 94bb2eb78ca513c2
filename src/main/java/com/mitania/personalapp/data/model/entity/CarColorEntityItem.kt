/*
 * A value type for one car color, holding its hex code, color and title as strings.
 */
package com.mitania.personalapp.data.model.entity

data class CarColorEntityItem (
    val carColorHex: String,
    val color: String,
    val title: String
)
