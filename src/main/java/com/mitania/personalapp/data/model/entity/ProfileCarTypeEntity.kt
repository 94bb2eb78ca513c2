/*
 * Car type option with seat and bag capacity; only isSelect is mutable, and it defaults to false.
 */
package com.mitania.personalapp.data.model.entity

data class ProfileCarTypeEntity(
    //车最大放包数
    val carMaxBags: Int,
    //车简介
    val carSummary: String,
    //图片路径
    val imageFileUrl: String,
    //座位数
    val seats: Int,
    val id: Long,
    var isSelect:Boolean=false
)
