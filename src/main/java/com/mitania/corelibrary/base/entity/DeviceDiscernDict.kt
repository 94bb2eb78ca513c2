package com.mitania.corelibrary.base.entity

/**
 * @Description 设备数据
 */
data class DeviceDiscernDict(
    // 手机唯一串号
    var IMEI: String,
    // 手机WiFi的mac地址
    var WIFI_MAC: String,
    // 手机蓝牙的mac地址
    var BT_MAC: String,
    // Android ID
    var AndroidID: String,
    // UUID
    var UUID: String
)
