/*
 * Holds a published trip's start point: its title, AMap LatLng coordinate, and area and city codes
 * and names.
 */
package com.mitania.corelibrary.entity

import com.amap.api.maps.model.LatLng

class StartPublishStrokeData {

    /**
     * Reading any of these lateinit properties before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startTitle: String
    lateinit var startLatLonPoint: LatLng
    lateinit var startAdCode: String
    lateinit var startAdName: String
    lateinit var startCityCode: String
    lateinit var startCityName: String


}
