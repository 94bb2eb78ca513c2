/*
 * One page of recharge orders, pairing the order list with its Pagination details.
 */
package com.mitania.mywallet.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

data class RechargeOrderListEntity(
    val list: List<RechargeOrderEntity>,
    val pagination: Pagination,
)
