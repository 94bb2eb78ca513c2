package com.mitania.corelibrary.base.entity

/**
 * @Description 登录弹出的token
 */
data class LoginTokenEntity(
    var token: String,
    var userId: Long,
    var authDriverStatus: String
)
