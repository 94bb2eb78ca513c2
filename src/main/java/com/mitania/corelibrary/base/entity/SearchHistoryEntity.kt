/*
 * Immutable record; equals and hashCode compare all four fields, timestamps included.
 */
package com.mitania.corelibrary.base.entity

data class SearchHistoryEntity(val createTime: String, val id: Int, val updateTime: String, val word: String)
