package com.mitania.settinglib.data.model.entity

//意见反馈部分实体

data class FaceBackItemEntity(
    var createTime: String,
    var id: Long,
    var templateContentCn: String,
    var templateContentEn: String,
    var updateTime: String,
    var isSelect: Boolean = false
)
