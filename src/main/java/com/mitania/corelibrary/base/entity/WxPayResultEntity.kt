/*
 * Bundles seven immutable string values, including prepayid, noncestr, timestamp and sign, as one
 * value type.
 */
package com.mitania.corelibrary.base.entity

data class WxPayResultEntity(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val packageStr: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
){
}
