/*
 * Maps passenger trip status codes to the labels the app shows for them. READY_TO_GO, IN_TRIP,
 * END_TRIP and CANCEL_TRIP share their codes with DriverTripStatusEnum. CANCEL_TRIP's label
 * differs between the two enums, so callers must pick the enum for the right role. getContent
 * checks the code against each key in order and returns the first matching label.
 */
package com.mitania.corelibrary.entity

/**
 *@desc 乘客的行程状态 对应应用show的状态
 **/
enum class PassengerTripStatusEnum(type: String, content: String) {

    WAIT_RECEIVE_ORDER("WAIT_RECEIVE_ORDER", "等待车主接单"),
    WAIT_PAY("WAIT_PAY", "请尽快支付车费"),
    WAIT_TRIP("WAIT_TRIP", "已拼成待出发"),
    READY_TO_GO("READY_TO_GO", "行程待开始"),
    IN_TRIP("IN_TRIP", "行程进行中"),
    END_TRIP("END_TRIP", "行程结束"),
    CANCEL_TRIP("CANCEL_TRIP", "行程已取消");

    companion object {
        fun getContent(type: String): String {
            if (type == WAIT_RECEIVE_ORDER.key) {
                return WAIT_RECEIVE_ORDER.value
            } else if (type == WAIT_PAY.key) {
                return WAIT_PAY.value
            } else if (type == WAIT_TRIP.key) {
                return WAIT_TRIP.value
            } else if (type == READY_TO_GO.key) {
                return READY_TO_GO.value
            } else if (type == IN_TRIP.key) {
                return IN_TRIP.value
            } else if (type == END_TRIP.key) {
                return END_TRIP.value
            } else if(type == CANCEL_TRIP.key) {
                return CANCEL_TRIP.value
            } else {
                // Unmatched codes, such as the driver-only IN_ORDER, return an empty string.
                return ""
            }
        }
    }

    /**
     * These vars are set once in init from the constructor parameters, and key and value read
     * them.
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
