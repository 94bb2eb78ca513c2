/*
 * Mutable holder for a place's area and city codes, city name, string coordinates and description,
 * all defaulting to empty.
 */
package com.mitania.corelibrary.entity

class CompanyCoord {
    var adCode:String = ""
    var cityCode:String = ""
    var cityName:String = ""
    var placeCoordLat:String = ""
    var placeCoordLng:String = ""
    var placeInfo:String = ""
}
