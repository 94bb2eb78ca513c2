/*
 * Pairs one page of system messages with its Pagination data.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

data class SystemMsgListEntity(
    val list: List<SystemMsgEntity>,
    val pagination: Pagination
)
