package com.mitania.settinglib.data.model.entity

/**
 * 检查更新
 */
data class CheckVersionCodeEntity(
        val appType: String,
        val pageNo: Int,
        val pageSize: Int,
        val versionCode: Int
)
