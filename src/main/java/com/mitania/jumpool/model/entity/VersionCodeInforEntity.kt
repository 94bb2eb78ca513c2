package com.mitania.jumpool.model.entity

/**
 * latestVersionCode 最新版本的versionCode
 * latestVersionName 最新版本的versionName
 * latestVersionDesc 最新版本的更新说明
 * ifCurrentVersionStoped 当前版本是否强制更新
 * appLink 最新版本下载链接
 */
data class VersionCodeInforEntity(
    val appLink: String,
    var ifCurrentVersionStoped: String,
    val latestVersionCode: Int,
    val latestVersionDesc: String,
    val latestVersionName: String
)
