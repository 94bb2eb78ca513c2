/*
 * Carries a withdrawal request whose remark and account type fall back to fixed defaults when not
 * passed.
 */
package com.mitania.mywallet.data.model.entity

data class WithdrawalApplyEntity(
    val orderMoney: Float,
    val payeeAccount: String,
    val payeeRealname: String,
    val remark: String = "remark",
    val withdrawalAccountType: String = "ALIPAY"
)
