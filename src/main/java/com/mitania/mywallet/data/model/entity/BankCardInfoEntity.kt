package com.mitania.mywallet.data.model.entity

/**
 * All fields are non-null mutable vars, so every value must be supplied.
 */
data class BankCardInfoEntity(
    var bankType: String,//银行类型 工行  农行
    var cardNumber: String,//银行卡号
    var carTime: String//创建时间
)
