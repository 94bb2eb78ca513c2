/*
 * Pairs one page of system notices with its Pagination data.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

data class SystemNoticeListEntity(
    val list: List<SystemNoticeEntity>,
    val pagination: Pagination
)
