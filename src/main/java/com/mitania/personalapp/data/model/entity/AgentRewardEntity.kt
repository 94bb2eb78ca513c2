/*
 * Holds one reward record: a BigDecimal amount, its string form, ids and UserInfo.
 */
package com.mitania.personalapp.data.model.entity

import java.math.BigDecimal

data class AgentRewardEntity(
    val amount: BigDecimal,
    val amountStr: String,
    val id: Long,
    val userId: Long,
    val userInfo: UserInfo
)
