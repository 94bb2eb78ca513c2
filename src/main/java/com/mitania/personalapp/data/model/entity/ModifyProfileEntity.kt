/*
 * Profile edit fields, defaulting to empty birthday and nickName, gender "UNKNOW" and a null
 * userAvator.
 */
package com.mitania.personalapp.data.model.entity

data class ModifyProfileEntity(
    var birthday:String? = "",
    var gender:String = "UNKNOW",
    var nickName:String? = "",
    var userAvator: Long? = null
)
