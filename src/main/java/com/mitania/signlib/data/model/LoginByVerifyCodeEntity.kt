package com.mitania.signlib.data.model

import com.mitania.corelibrary.base.entity.UploadDriverInfoEntity

/**
 * 使用短信登陆
 */
data class LoginByVerifyCodeEntity(
    var mobile: String,
    var verifyCode: String,
    var verifyCodeId: Long,
    var devicePost: UploadDriverInfoEntity?
)
