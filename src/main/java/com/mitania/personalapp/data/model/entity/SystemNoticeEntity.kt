/*
 * Holds one system notice as immutable values, with a Long id and its times stored as strings.
 */
package com.mitania.personalapp.data.model.entity

data class SystemNoticeEntity(
    val createTime: String,
    val updateTime: String,
    val senderTime: String,
    val id: Long,
    val msgContent: String,
    val msgTitle: String
)
