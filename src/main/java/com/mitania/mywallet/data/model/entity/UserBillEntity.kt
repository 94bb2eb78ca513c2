/*
 * Holds one user bill record in mutable fields: the amount is a BigDecimal, while status, type and
 * all times are kept as plain strings.
 */
package com.mitania.mywallet.data.model.entity

import java.math.BigDecimal

data class UserBillEntity(
    var billStatus: String,
    var createTime: String,
    var id: Long,
    var objectId: Long,
    var orderMoney: BigDecimal,
    var platformOrderFlow: String,
    var remark: String,
    var toAccountTime: String,
    var type: String,
    var updateTime: String,
    var userId: Long,
    var userOrderFlow: String
)
