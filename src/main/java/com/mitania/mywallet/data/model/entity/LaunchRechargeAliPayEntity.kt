/*
 * Only userBillId lacks a default and must be passed; alipayMethod defaults to "APP".
 */
package com.mitania.mywallet.data.model.entity

data class LaunchRechargeAliPayEntity(
    val alipayMethod:String = "APP",
    val quitUrl:String = "",
    val userBillId : Long,
)
