/*
 * Pairs one list of orders with the Pagination data that goes with it.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

data class OrderListEntity(
    val list: List<OrderEntity>,
    val pagination: Pagination
)
