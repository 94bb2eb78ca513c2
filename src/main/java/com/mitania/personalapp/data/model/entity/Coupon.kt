/*
 * Immutable coupon record with two separate integer identifiers and unparsed string dates and
 * status.
 */
package com.mitania.personalapp.data.model.entity

data class Coupon(
        val availableEndDate: String,
        val availableStartDate: String,
        val couponId: Int,
        val couponName: String,
        val faceMoney: Int,
        val id: Int,
        val limitMoney: Int,
        val status: String
)
