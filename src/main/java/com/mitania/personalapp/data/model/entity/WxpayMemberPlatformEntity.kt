package com.mitania.personalapp.data.model.entity

/**
 *platformOrderId Long 是
平台订单ID
wxpayMethod String 是
APP支付时为APP
 */
class WxpayMemberPlatformEntity {

    /**
     * Stays 0 until a platform order ID is assigned.
     */
    var platformOrderId :Long = 0

    /**
     * Defaults to "APP", the value the doc gives for APP payments.
     */
    var wxpayMethod = "APP"
}
