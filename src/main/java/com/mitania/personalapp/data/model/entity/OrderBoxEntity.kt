/*
 * Pairs a tag id and its text with a mutable selection flag, which starts false.
 */
package com.mitania.personalapp.data.model.entity

data class OrderBoxEntity(
    var tagId: Long,
    var tag: String,
    var isSelect: Boolean = false
)
