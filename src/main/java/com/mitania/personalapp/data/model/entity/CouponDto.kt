/*
 * Mutable coupon description whose fields are all vars and can change after construction.
 */
package com.mitania.personalapp.data.model.entity

/**
 * Its id is a Long, wider than the Int ids in Coupon.
 */
data class CouponDto(
        /**
         * 金额
         */
        var faceMoney: Int,
        /**
         * 券id
         */
        var id: Long,
        /**
         * 满减门槛金额
         */
        var limitMoney: Int,
        /**
         * 优惠券名称
         */
        var name: String,
        /**
         * 领取end时间
         */
        var releaseEndDate: String,
        /**
         * 领取开始时间
         */
        var releaseStartDate: String
)
