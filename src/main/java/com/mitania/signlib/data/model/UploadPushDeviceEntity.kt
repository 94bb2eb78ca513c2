package com.mitania.signlib.data.model

/**
 * 描述	上传设备实体类
 */
data class UploadPushDeviceEntity(
    //推送渠道
    var channel: String ="JPUSH",
    //推送平台
    var platformType: String ="ANDROID",
    //推送ID
    var registrationId: String
)
