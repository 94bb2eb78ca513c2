/*
 * Each constant passes its status code and Chinese label to the constructor. The init block copies
 * them into the mutable type and content fields, and key and value read those fields back.
 * getContent compares the given code with each key in declaration order and returns the first
 * matching label.
 */
package com.mitania.corelibrary.entity

/**
 *@desc 车主的行程状态 对应应用show的状态
 **/
enum class DriverTripStatusEnum(type: String, content: String) {

    IN_ORDER("IN_ORDER", "正在匹配乘客"),
    IN_ORDER_READY_TO_GO("IN_ORDER_READY_TO_GO", "已匹配部分乘客"),
    READY_TO_GO("READY_TO_GO", "已匹配满座"),
    IN_TRIP("IN_TRIP", "行程进行中"),
    END_TRIP("END_TRIP", "行程结束"),
    CANCEL_TRIP("CANCEL_TRIP", "行程取消");

    companion object {
        fun getContent(type: String): String {
            if (type == IN_ORDER.key) {
                return IN_ORDER.value
            } else if (type == IN_ORDER_READY_TO_GO.key) {
                return IN_ORDER_READY_TO_GO.value
            } else if (type == READY_TO_GO.key) {
                return READY_TO_GO.value
            } else if (type == IN_TRIP.key) {
                return IN_TRIP.value
            } else if (type == END_TRIP.key) {
                return END_TRIP.value
            } else if (type == CANCEL_TRIP.key) {
                return CANCEL_TRIP.value
            } else {
                // An unknown code yields an empty label. DeviceDiscernDictEnum's lookup falls back
                // to UUID instead.
                return ""
            }
        }
    }

    /**
     * Enum constants are single shared instances, so assigning these vars changes what getContent
     * returns for every later caller.
     */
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
