/*
 * Mutable plain class, so equality is by reference; toString lists every field.
 */
package com.mitania.corelibrary.base.entity

import com.amap.api.maps.model.LatLng

class SearchPoIEntity {
    var id = 0
    var address = ""
    var cityName = ""
    var title = ""
    var adCode = ""
    var cityCode = ""
    /**
     * Stays null until assigned; toString then prints null.
     */
    var latlng: LatLng? = null
    override fun toString(): String {
        return "SearchPoIEntity(id=$id, adName='$address', cityName='$cityName', title='$title', adCode='$adCode', cityCode='$cityCode', latlng=$latlng)"
    }

}
