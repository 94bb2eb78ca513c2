/*
 * Withdrawal apply result: bill and order ids plus string timestamps.
 */
package com.mitania.mywallet.data.model.entity

data class ResponseWithDrawApplyEntity(
    val createTime: String,
    val updateTime: String,
    val userBillId: Long,
    val withDrawalOrderId: Long
)
