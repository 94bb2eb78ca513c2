/*
 * Holds one withdrawal record: order and received amounts as BigDecimal, payee details, status
 * strings, linked bill ids and string timestamps.
 */
package com.mitania.mywallet.data.model.entity

import java.math.BigDecimal

/**
 * As a data class, its equals, hashCode and copy cover all seventeen constructor fields.
 */
data class WithDrawalEntity(
    val accountType: String,
    val amountReceived: BigDecimal,
    val balanceStatus: String,
    val createTime: String,
    val exceptionStatus: String,
    val id: Long,
    val orderMoney: BigDecimal,
    val payBillId: Long,
    val payeeAccount: String,
    val payeeRealname: String,
    val reason: String,
    val receiveBillId: Long,
    val refundBillId: Long,
    val remark: String,
    val status: String,
    val updateTime: String,
    val userId: Long
)
