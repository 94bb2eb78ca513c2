/*
 * Same fields as OrderUserInfo, kept as a separate type for the receiving user of an order.
 */
package com.mitania.mywallet.data.model.entity

data class ReceiveUserInfo(
    val areaCode: String,
    val birthday: String,
    val gender: Int,
    val id: String,
    val mobile: String,
    val nickName: String,
    val userAvator: Long,
    val userAvatorVisitPath: String,
)
