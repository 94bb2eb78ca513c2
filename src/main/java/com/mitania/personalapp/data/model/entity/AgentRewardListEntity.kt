/*
 * Pairs a list of AgentRewardEntity items with their Pagination data.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

data class AgentRewardListEntity(
    val list: List<AgentRewardEntity>,
    val pagination: Pagination
)
