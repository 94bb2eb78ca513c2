/*
 * Holds one user's record: an Int selfToParentParentReward with its string form, sub-user counts
 * and UserInfo.
 */
package com.mitania.personalapp.data.model.entity

data class AgentPeopleEntity(
    val id: Long,
    val selfToParentParentReward: Int,
    val selfToParentParentRewardStr: String,
    val subSubUser: Int,
    val subUser: Int,
    val userId: Long,
    val userInfo: UserInfo
)
