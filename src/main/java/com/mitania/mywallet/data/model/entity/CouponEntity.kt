/*
 * One coupon: id, name, status, string validity dates, and integer face and limit amounts.
 */
package com.mitania.mywallet.data.model.entity

data class CouponEntity(
    val availableEndDate: String,
    val availableStartDate: String,
    val id: Long,
    val faceMoney: Int,
    val limitMoney: Int,
    val name: String,
    val status: String
)
