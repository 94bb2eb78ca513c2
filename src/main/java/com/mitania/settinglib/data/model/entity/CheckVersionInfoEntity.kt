/*
 * Holds an update check's result: the latest version's code, name, description and app link, plus
 * a stop flag kept as a string.
 */
package com.mitania.settinglib.data.model.entity

data class CheckVersionInfoEntity(
        val appLink: String,
        val ifCurrentVersionStoped: String,
        val latestVersionCode: Int,
        val latestVersionDesc: String,
        val latestVersionName: String
)
