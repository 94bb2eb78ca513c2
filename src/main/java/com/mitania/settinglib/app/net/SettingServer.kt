/*
 * Declares the Retrofit endpoints for settings: saving and querying the travel setting, the user
 * profile, sending and checking a pay verification code, the version check, changing the pay
 * password, the ID card check, feedback templates and submission, and the service number. Every
 * method is a suspend function, so callers must invoke it from a coroutine, and Retrofit performs
 * the call and returns the parsed body. Each reply comes wrapped in ApiResponse, with a payload
 * type that differs by endpoint. The relative paths resolve against the base URL of the Retrofit
 * instance that creates this interface.
 */
package com.mitania.settinglib.app.net

import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.entity.TravleSettingUploadEntity
import com.mitania.settinglib.data.model.entity.CheckVersionCodeEntity
import com.mitania.settinglib.data.model.entity.CheckVersionInfoEntity
import com.mitania.settinglib.data.model.entity.FaceBackItemEntity
import com.mitania.settinglib.data.model.entity.FaceBackMessageSubmitEntity
import com.mitania.settinglib.data.model.entity.ModifyPayPwdEntity
import com.mitania.settinglib.data.model.entity.PayVersionCodeEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SettingServer {
    /**
     * 保存行程开通设置
     */
    @POST("mb/setting/travel/saveTravelSetting")
    suspend fun saveTravleSetting(@Body submitTravleSetting: TravleSettingUploadEntity): ApiResponse<String>

    /**
     * 查询行程开通设置
     */
    @GET("mb/setting/travel/queryTravelSetting")
    suspend fun queryTravleSetting(): ApiResponse<TravleSettingUploadEntity>


    /**
     * 查询用户信息
     */
    @GET("mb/profile/detail")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    /**
     * 校验支付验证码
     */
    @POST("op/auth/checkVerifyCode")
    suspend fun requestCheckPayVersionCode(@Body entity: PayVersionCodeEntity): ApiResponse<String>


    /**
     * 发送支付密码验证码
     */
    @GET("op/auth/sendVerifyCode/{mobile}")
    suspend fun getPayVerificationCode(@Path("mobile") phone: String): ApiResponse<Long>

    /**
     * 检查新版本
     */
    @POST("op/common/checkNewVersion")
    suspend fun requestCheckVersionCode(@Body entity: CheckVersionCodeEntity): ApiResponse<CheckVersionInfoEntity>

    /**
     * 修改支付密码
     */
    @POST("mb/setting/account/modifyPayPassword")
    suspend fun modifyPayPassword(@Body entity: ModifyPayPwdEntity): ApiResponse<String>

    /**
     * 验证身份证是否重复
     */
    @GET("mb/setting/account/checkIdCard/{idCard}")
    suspend fun requestCheckIdCard(@Path("idCard") idCard: String): ApiResponse<String>


    /**
     * 获取反馈模板
     */
    @GET("mb/common/template/query/{type}")
    suspend fun requestFaceBackData(@Path("type") type: String): ApiResponse<ArrayList<FaceBackItemEntity>>

    /**
     * 发送反馈
     */
    @POST("mb/setting/feedback/add")
    suspend fun requestPostFaceBackMessage(@Body entity: FaceBackMessageSubmitEntity): ApiResponse<String>


    /**
     * 获取客服电话
     */
    @GET("mb/common/getServiceNumber")
    suspend fun requestServiceTel(): ApiResponse<String>
}
