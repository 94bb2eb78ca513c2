/*
 * Holds a published trip's destination: its title, AMap LatLng point, and area and city codes and
 * names.
 */
package com.mitania.corelibrary.entity

import com.amap.api.maps.model.LatLng

class EndPublishStrokeData {

    /**
     * Reading any of these lateinit properties before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var endTitle: String
    lateinit var endLatLonPoint: LatLng
    lateinit var endAdCode: String
    lateinit var endAdName: String
    lateinit var endCityCode: String
    lateinit var endCityName: String

}
