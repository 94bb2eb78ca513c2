/*
 * Declares the Retrofit endpoints for login and account flows: requesting and checking SMS
 * verification codes, logging in by password or code, changing passwords, checking whether a
 * number is registered or has a password, and uploading a push device id. Every method is a
 * suspend function returning an ApiResponse, so callers invoke them from coroutines. Relative
 * paths resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.mitania.signlib.app.net

import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.LoginTokenEntity
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.signlib.data.model.AccountSettingPwdEntity
import com.mitania.signlib.data.model.CheckVerifyCodeEntity
import com.mitania.signlib.data.model.LoginByVerifyCodeEntity
import com.mitania.signlib.data.model.LoginPwdEntity
import com.mitania.signlib.data.model.ModifyPwdEntity
import com.mitania.signlib.data.model.ModifyPwdVerifyCodeEntity
import com.mitania.signlib.data.model.UploadPushDeviceEntity
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Only postVerificationCodeLogin sends form fields; the other POSTs send a body object serialized
 * by the instance's converter, and the two GETs put the mobile number into the path, where
 * Retrofit URL-encodes it. getPhoneVerificationCode yields a Long, the same type as the
 * verifyCodeId field that the check and login bodies carry.
 */
interface LoginServer {


    /**
     * 提交用户手机号
     */
    @FormUrlEncoded
    @POST("submitAccountInfo")
    suspend fun postVerificationCodeLogin(
        @Field("sendTarget") sendTarget: String,
        @Field("verificationCode") verificationCode: String,
    ): ApiResponse<UserInfo>

    /**
     * 获取手机验证码
     * 请求数据
     *
     * @param phone 手机号码
     */
    @GET("op/auth/sendVerifyCode/{mobile}")
    suspend fun getPhoneVerificationCode(@Path("mobile") phone: String): ApiResponse<Long>

    /**
     * 修改密码
     * @param modify ModifyPwdEntity
     */
    @POST("mb/setting/account/modifyPassword")
    suspend fun postModifyPassword(@Body modify: ModifyPwdEntity): ApiResponse<LoginTokenEntity>

    /**
     * 上传推送Id 到服务器
     */
    @POST("mb/common/uploadPushDevice")
    suspend fun postPushDeviceRegistrationId(@Body requestUploadPushDevice: UploadPushDeviceEntity):ApiResponse<String>

    /**
     * 账号密码登陆
     */
    @POST("op/auth/loginByPassword")
    suspend fun postLoginByPassword(@Body entity: LoginPwdEntity): ApiResponse<LoginTokenEntity>

    /**
     * 验证短信验证码
     */
    @POST("op/auth/checkVerifyCode")
    suspend fun postCheckVerifyCode(@Body entity: CheckVerifyCodeEntity): ApiResponse<String>

    /**
     * 使用短信登陆
     */
    @POST("op/auth/loginByVerifyCode")
    suspend fun postLoginByVerifyCode(@Body entity: LoginByVerifyCodeEntity): ApiResponse<LoginTokenEntity>


    /**
     * 使用短信修改密码
     */
    @POST("op/auth/modifyPwdByVerifyCode")
    suspend fun postModifyPwdByVerifyCode(@Body entity: ModifyPwdVerifyCodeEntity): ApiResponse<LoginTokenEntity>


    /**
     * 获取是否注册过/是否设置密码
     */
    @GET("op/auth/getAccountInfo/{mobile}")
    suspend fun requestCheckPhoneSettingPwd(@Path("mobile") phone: String): ApiResponse<AccountSettingPwdEntity>

}
