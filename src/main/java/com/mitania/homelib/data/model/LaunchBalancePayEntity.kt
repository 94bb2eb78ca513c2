/*
 * Data class of balance-payment inputs; every field must be supplied, the coupon may be null.
 */
package com.mitania.homelib.data.model

data class LaunchBalancePayEntity(
    var couponIssueId: Long?,
    var payPassword: String,
    var togetherId: Long,
)
