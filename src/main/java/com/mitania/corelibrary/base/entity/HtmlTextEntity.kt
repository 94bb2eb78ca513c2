package com.mitania.corelibrary.base.entity

/**
 * @Description 短文本内容
 */
data class HtmlTextEntity(
    var copyWritingContentCn: String,
    var copyWritingContentEn: String,
    var createTime: String,
    var updateTime: String,
    var id: Long
)
