/*
 * Groups three BigDecimal balances, Int bankCard and coupon values, time strings and a Rule list;
 * no field has a default.
 */
package com.mitania.mywallet.data.model.entity

import java.math.BigDecimal
import java.util.ArrayList

data class MyWalletEntity(
    var balance: BigDecimal,
    var totalBalance: BigDecimal,
    var noWithdrawalBalance: BigDecimal,
    var bankCard: Int,
    var coupon: Int,
    var createTime: String,
    var rules: ArrayList<Rule>,
    var updateTime: String
)
