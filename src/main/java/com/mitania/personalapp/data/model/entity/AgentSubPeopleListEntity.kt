/*
 * Holds one list of AgentSubPeopleEntity items together with its Pagination object.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

data class AgentSubPeopleListEntity (
    val list:List<AgentSubPeopleEntity>,
    val pagination: Pagination
)
