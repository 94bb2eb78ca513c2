/*
 * Pairs one page of withdrawal records with its Pagination data.
 */
package com.mitania.mywallet.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

data class WithDrawalListEntity(
    val list: List<WithDrawalEntity>,
    val pagination: Pagination
)
