/*
 * Matches AgentPeopleEntity field for field, except that selfToParentParentReward is a BigDecimal,
 * not an Int.
 */
package com.mitania.personalapp.data.model.entity

import java.math.BigDecimal

data class AgentSubPeopleEntity(
    val id: Long,
    val selfToParentParentReward: BigDecimal,
    val selfToParentParentRewardStr: String,
    val subSubUser: Int,
    val subUser: Int,
    val userId: Long,
    val userInfo: UserInfo
)
