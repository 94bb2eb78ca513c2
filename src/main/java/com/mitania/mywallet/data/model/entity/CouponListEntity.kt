/*
 * One page of coupons: the coupon list plus its Pagination data.
 */
package com.mitania.mywallet.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

data class CouponListEntity(
    val list: List<CouponEntity>,
    val pagination: Pagination
)
