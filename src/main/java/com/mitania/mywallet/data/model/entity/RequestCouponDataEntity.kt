/*
 * Paged coupon query filtered by a status string, with no defaults.
 */
package com.mitania.mywallet.data.model.entity

data class RequestCouponDataEntity(
    val pageNo: Int,
    val pageSize: Int,
    val status: String
)
