package com.mitania.signlib.data.model

import com.mitania.corelibrary.base.entity.UploadDriverInfoEntity

/**
 * 密码登陆信息
 */
data class LoginPwdEntity(
    var account: String,
    var password: String,
    var devicePost: UploadDriverInfoEntity?
)
