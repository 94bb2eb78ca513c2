/*
 * Holds one system message as immutable values, with the read state in ifRead and every time field
 * stored as a plain string.
 */
package com.mitania.personalapp.data.model.entity

data class SystemMsgEntity(
    val businessCode: String,
    val createTime: String,
    val id: Int,
    val ifRead: String,
    val msgContent: String,
    val msgTitle: String,
    val readTime: String,
    val receiverId: Int,
    val snderTime: String,
    val updateTime: String
)
