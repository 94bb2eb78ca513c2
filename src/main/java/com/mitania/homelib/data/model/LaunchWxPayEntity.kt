/*
 * Data class whose fields all have defaults, so it can be built without arguments.
 */
package com.mitania.homelib.data.model

data class LaunchWxPayEntity(
    var couponIssueId: Long? = null,
    var togetherId: Long? = null,
    var wxpayMethod: String = "APP"
)
