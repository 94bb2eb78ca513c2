/*
 * Immutable value holder for the profile of the user who placed a recharge order.
 */
package com.mitania.mywallet.data.model.entity

data class OrderUserInfo(
    val areaCode: String,
    val birthday: String,
    val gender: Int,
    val id: String,
    val mobile: String,
    val nickName: String,
    val userAvator: Long,
    val userAvatorVisitPath: String,
)
