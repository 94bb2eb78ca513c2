package com.mitania.signlib.data.model

/**
 * 验证码信息vo
 */
data class CheckVerifyCodeEntity(
    val verifyCodeId: Long,
    val phoneNumber: String,
    val verifyCode: String
)
