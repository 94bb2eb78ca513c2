/*
 * Request body for requestVersionCode; by default it sends versionCode 0, appType ANDROID, page 1
 * and page size 10.
 */
package com.mitania.jumpool.model.entity

data class UpdateVersionCodeEntity(
    var versionCode:Int = 0,
    var appType:String = "ANDROID",
    var pageNo: Int =1,
    var pageSize:Int = 10
)
