package com.mitania.mywallet.data.model.entity

/**
 * 提现确认
 */
data class WithDrawPayEntity(
    val payPassword: String,
    val userBillId: Long,
)
