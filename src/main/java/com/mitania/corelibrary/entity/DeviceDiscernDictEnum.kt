/*
 * Lists kinds of device identifier, each built with a type key and a content string, and every
 * content here is empty. getContent compares the given key with the IMEI, WIFI_MAC, BT_MAC and
 * AndroidID keys in turn and returns the matching entry's content.
 */
package com.mitania.corelibrary.entity

enum class DeviceDiscernDictEnum(type: String, content: String) {

    IMEI("IMEI", ""),
    WIFI_MAC("WIFI_MAC", ""),
    BT_MAC("BT_MAC", ""),
    AndroidID("AndroidID", ""),
    UUID("UUID", "");
    companion object {
        fun getContent(type: String): String {
            return if (type == IMEI.key) {
                IMEI.value
            } else if (type == WIFI_MAC.key) {
                WIFI_MAC.value
            } else if (type == BT_MAC.key) {
                BT_MAC.value
            } else if (type == AndroidID.key) {
                AndroidID.value
            } else {
                // Any key matching none of the four checks above, unknown keys included, falls
                // through to UUID's content.
                UUID.value
            }
        }
    }

    fun setValue() {

    }

    var type: String = ""
    var content: String = ""

    init {
        this.type = type
        this.content = content
    }

    val key: String
        get() = type

    val value: String
        get() = content

}
