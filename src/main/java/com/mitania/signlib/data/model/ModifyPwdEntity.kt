package com.mitania.signlib.data.model

/**
 * 描述  修改密码Bean
 */
data class ModifyPwdEntity(
    val newPassword:String
    ,val oldPassword:String
    ,var platform:String ="MOBILE"
)
