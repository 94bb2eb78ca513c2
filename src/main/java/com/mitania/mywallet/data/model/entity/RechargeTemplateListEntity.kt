/*
 * Pairs one page of recharge templates with its pagination data.
 */
package com.mitania.mywallet.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

data class RechargeTemplateListEntity(
    val list: List<RechargeTemplateEntity>,
    val pagination: Pagination,
)
