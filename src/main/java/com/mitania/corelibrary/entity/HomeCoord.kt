/*
 * Mutable home place record with area and city codes, city name, string coordinates and
 * description, all defaulting to empty.
 */
package com.mitania.corelibrary.entity

/**
 *@desc 经纬度坐标保存
 **/
class HomeCoord {
    var adCode: String = ""
    var cityCode: String = ""
    var cityName: String = ""
    var placeCoordLat: String = ""
    var placeCoordLng: String = ""
    var placeInfo: String = ""
}
