package com.mitania.corelibrary.base.entity

/**
 * 分页请求参数: the page asked for (from 1) and its size.
 */
open class PageNoEntity {
    var pageNo: Int = 1
    var pageSize: Int = 10
}
