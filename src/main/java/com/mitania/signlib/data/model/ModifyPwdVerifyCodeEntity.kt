package com.mitania.signlib.data.model

import com.mitania.corelibrary.base.entity.UploadDriverInfoEntity

/**
 * 描述	修改密码验证码Bean
 */
data class ModifyPwdVerifyCodeEntity(
    var mobile: String,//手机号
    var password: String, //新密码
    var platform: String, //修改类型
    var verifyCode: String, //验证码
    var verifyCodeId: Long, //验证码ID
    var devicePost: UploadDriverInfoEntity?
)
