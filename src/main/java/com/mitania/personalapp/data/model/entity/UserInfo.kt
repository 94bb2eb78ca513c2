/*
 * Immutable user profile record; gender is an Int, userAvator a Long and id a String.
 */
package com.mitania.personalapp.data.model.entity

data class UserInfo(
    val areaCode: String,
    val birthday: String,
    val gender: Int,
    val id: String,
    val mobile: String,
    val nickName: String,
    val userAvator: Long,
    val userAvatorVisitPath: String
)
