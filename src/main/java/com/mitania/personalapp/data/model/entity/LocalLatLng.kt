package com.mitania.personalapp.data.model.entity

/**
 * 经纬度
 *
 * @property lat 纬度
 * @property lng 经度
 */
data class LocalLatLng(
    val lat:String, // 纬度
    val lng: String, // 经度
)
