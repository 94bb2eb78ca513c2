/*
 * Contact name and phone; the area code is "86" unless the caller passes one.
 */
package com.mitania.personalapp.data.model.entity

data class UrgentContactEntity(
    val contactAreaCode: String = "86",// 区号
    val contactName: String,
    val contactPhone: String
)
