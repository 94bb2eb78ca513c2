/*
 * Bundles device details for upload; every field except deviceDiscernDict defaults to an empty
 * string.
 */
package com.mitania.corelibrary.base.entity

data class UploadDriverInfoEntity(
    var deviceDiscernDict: Map<String, String>,
    var deviceModel: String = "",
    var deviceType: String = "",
    var ifRoot: String = "",
)
