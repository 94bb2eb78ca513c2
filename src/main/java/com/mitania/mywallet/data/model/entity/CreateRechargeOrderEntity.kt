/*
 * Result of generating a recharge order: order id, payment bill id, and timestamps.
 */
package com.mitania.mywallet.data.model.entity

data class CreateRechargeOrderEntity(
    val createTime: String,
    val id: Long,
    val payBillId: Long,
    val updateTime: String
)
