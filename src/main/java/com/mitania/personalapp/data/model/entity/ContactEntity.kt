/*
 * One contact: a Long id plus name, area code, phone and create and update times, all as strings.
 */
package com.mitania.personalapp.data.model.entity

data class ContactEntity (
    val contactAreaCode: String,
    val contactName: String,
    val contactPhone: String,
    val createTime: String,
    val id: Long,
    val updateTime: String
)
