/*
 * Template record whose only mutable field is isSelect.
 */
package com.mitania.corelibrary.base.entity

/**
 * Toggling isSelect changes equals and hashCode results.
 */
data class TemplateEntity(val createTime: String,
                          val id: Long,
                          val templateContentCn: String,
                          val templateContentEn: String,
                          val updateTime: String,
                          var isSelect: Boolean)
