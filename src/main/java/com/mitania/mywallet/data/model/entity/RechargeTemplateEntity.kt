/*
 * One recharge option, with BigDecimal amounts, their display strings and a mutable isSelect flag
 * that defaults to false.
 */
package com.mitania.mywallet.data.model.entity

import java.math.BigDecimal

data class RechargeTemplateEntity(
    val id: Long,
    var isSelect: Boolean = false,
    val rechargeAmount: BigDecimal,
    val rewardAmount: BigDecimal,
    val rechargeAmountStr: String,
    val rewardAmountStr: String,

    )
