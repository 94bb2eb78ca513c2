package com.mitania.mywallet.data.model.entity

/**
 * 只需要userBillId 和wxpayMethod
 */
data class LaunchRechargeWxPayEntity(
    var userBillId : Long,
    var wxpayMethod: String = "APP"
)
