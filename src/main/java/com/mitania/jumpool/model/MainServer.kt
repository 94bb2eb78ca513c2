/*
 * Declares the Retrofit endpoints for checking for a new app version, uploading driver
 * information, fetching the customer service phone number and registering a push device id. Each
 * call is a suspend function, so it must run inside a coroutine, and each returns its payload
 * wrapped in ApiResponse.
 */
package com.mitania.jumpool.model

import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.UploadDriverInfoEntity
import com.mitania.jumpool.model.entity.UpdateVersionCodeEntity
import com.mitania.jumpool.model.entity.VersionCodeInforEntity
import com.mitania.signlib.data.model.UploadPushDeviceEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The paths are relative, so Retrofit resolves them against the base URL of whichever instance
 * creates this interface.
 */
interface MainServer {

    /**
     * 请求版本检验接口
     */
    @POST("op/common/checkNewVersion")
    suspend fun requestVersionCode(@Body entity: UpdateVersionCodeEntity):ApiResponse<VersionCodeInforEntity>

    /**
     * 上传司机信息接口
     */
    @POST("op/common/upload")
    suspend fun postDriverInfo(@Body entity: UploadDriverInfoEntity):ApiResponse<MutableMap<String,String>>

    /**
     * 获取人工客服电话
     */
    @GET("mb/common/getServiceNumber")
    suspend fun requestMServiceTel():ApiResponse<String>

    /**
     * 上传registration id到服务器
     */
    @POST("mb/common/uploadPushDevice")
    suspend fun postDeviceRegistrationId(@Body requestUploadPushDevice: UploadPushDeviceEntity):ApiResponse<String>
}
