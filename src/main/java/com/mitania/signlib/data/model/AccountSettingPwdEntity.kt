package com.mitania.signlib.data.model

/**
 * 账号
 */
data class AccountSettingPwdEntity(
    val hasPassword: String = "NO",
    val hasRegister: String = "NO"
)
