/*
 * Mutable holder for payment-launch parameters; the coupon id stays null until assigned.
 */
package com.mitania.homelib.data.model

class LaunchAliPayEntity{
    var couponIssueId:Long?=null
    var togetherId:Long=0L
    var alipayMethod:String="APP"
    var quitUrl=""
}
