/*
 * Coupon list row filled in after construction.
 */
package com.mitania.personalapp.data.model.entity

class CouponListEntity(name: String) {
    lateinit var name: String
    /**
     * Reading money, time or type before assignment throws an exception.
     */
    lateinit var money: String
    lateinit var time: String
    lateinit var type: String

    init {
        this.name = name
    }
}
