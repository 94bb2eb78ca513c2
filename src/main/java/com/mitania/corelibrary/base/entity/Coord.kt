/*
 * Holds a place's area and city codes, city name, coordinates and description.
 */
package com.mitania.corelibrary.base.entity

data class Coord(
        val adCode: String,
        val cityCode: String,
        val cityName: String,
        val placeCoordLat: String,
        val placeCoordLng: String,
        val placeInfo: String
)
