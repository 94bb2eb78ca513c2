package com.mitania.corelibrary.base.entity

/**
 * 分页信息 of a list answer: the page number to ask for next and the number of pages.
 */
data class Pagination(
    val nextPage: Int,
    val totalPage: Int
)
