/*
 * Coupon from the available-coupon query; every field is read-only except canUsed and
 * canNotUseReason, which stay mutable.
 */
package com.mitania.homelib.data.model

data class AvailableCouponEntity (
        val availableEndDate: String,
        val availableStartDate: String,
        val faceMoney: String,
        val id: Long,
        val limitMoney: String,
        val name: String,
        val status: String,
        var canUsed: String,
        var canNotUseReason: String,)
