/*
 * Pairs a list of AgentPeopleEntity items with their Pagination data.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

data class AgentPeopleListEntity(
    val list: List<AgentPeopleEntity>,
    val pagination: Pagination
)
