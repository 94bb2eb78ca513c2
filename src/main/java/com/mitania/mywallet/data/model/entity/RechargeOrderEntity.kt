/*
 * Immutable record of one recharge order, keeping amounts as BigDecimal for exact decimal values
 * and nesting both users' profiles beside their numeric ids.
 */
package com.mitania.mywallet.data.model.entity

import java.math.BigDecimal

data class RechargeOrderEntity(
    val businessCode: Long,
    val createTime: String,
    val id: Long,
    val ifCanWithdrawal: String,
    val orderMoney: BigDecimal,
    val orderUser: Long,
    val orderUserInfo: OrderUserInfo,
    val payUserBillId: Long,
    val receiveUser: Long,
    val receiveUserInfo: ReceiveUserInfo,
    val rewardAmount: BigDecimal,
    val status: String,
    val remark: String,
    val updateTime: String
)
