/*
 * Forwards login, verification-code, password-change and push-registration requests to a
 * LoginServer API obtained once from NetWorkApi for a fixed base URL, and keeps login state on the
 * device. Each suspend method passes its argument straight through and returns the service's
 * ApiResponse unchanged. Callers reach the methods through the shared instance. saveTokenInfo
 * stores the user id in preferences and sets the login flag and token on CacheUtil, so it belongs
 * after a successful login response.
 */
package com.mitania.signlib.data.repository

import android.content.Context
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.LoginTokenEntity
import com.mitania.corelibrary.ext.getSpValue
import com.mitania.corelibrary.ext.putSpValue
import com.mitania.corelibrary.network.NetWorkApi
import com.mitania.corelibrary.utils.CacheUtil
import com.mitania.signlib.app.net.LoginServer
import com.mitania.signlib.data.model.AccountSettingPwdEntity
import com.mitania.signlib.data.model.CheckVerifyCodeEntity
import com.mitania.signlib.data.model.LoginByVerifyCodeEntity
import com.mitania.signlib.data.model.LoginPwdEntity
import com.mitania.signlib.data.model.ModifyPwdEntity
import com.mitania.signlib.data.model.ModifyPwdVerifyCodeEntity
import com.mitania.signlib.data.model.UploadPushDeviceEntity
import kotlin.LazyThreadSafetyMode

class LoginRepository {
    companion object {
        /**
         * Single shared repository, created on first access under a lock so concurrent first
         * callers get the same object.
         */
        val instance: LoginRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginRepository()
        }

        /**
         * Lives in the companion, so every instance shares one service built on first use, with
         * the base URL fixed for the process.
         */
        private val loginService: LoginServer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetWorkApi.instance.getApi(LoginServer::class.java, "https://www.carpool-api.example/mobile/")
        }
    }

    suspend fun postLoginByVerifyCode(sendTarget: LoginByVerifyCodeEntity): ApiResponse<LoginTokenEntity> {
      return loginService.postLoginByVerifyCode(sendTarget)
    }

    /**
     * Unlike the verify-code login, this and the password login declare a nullable response, so
     * callers must handle null.
     */
    suspend fun postCheckVerifyCode(sendTarget: CheckVerifyCodeEntity): ApiResponse<String>? {
        return loginService.postCheckVerifyCode(sendTarget)
    }

    suspend fun postLoginByPassword(phone: LoginPwdEntity): ApiResponse<LoginTokenEntity>? {
        return loginService.postLoginByPassword(phone)
    }

    suspend fun getPhoneVerificationCode(phone: String): ApiResponse<Long> {
        return loginService.getPhoneVerificationCode(phone)
    }

    suspend fun requestIfCheckSettingPwd(phone: String): ApiResponse<AccountSettingPwdEntity>{
        return loginService.requestCheckPhoneSettingPwd(phone)
    }

    suspend fun postModifyPwdByVerifyCode(entity: ModifyPwdVerifyCodeEntity): ApiResponse<LoginTokenEntity> {
        return loginService.postModifyPwdByVerifyCode(entity)
    }

    /**
     * Returns an empty string when user_info is absent; the cast throws if getSpValue yields a
     * non-String.
     */
    fun getUserInfo(context: Context): String {
        // default preferences file is used
        return context.getSpValue(
            key = "user_info",
            defaultVal = ""
        ) as String
    }

    /**
     * Only user_id goes to preferences here, and user_info is never written, so getUserInfo does
     * not reflect this call.
     */
    fun  saveTokenInfo(context: Context, entity: LoginTokenEntity){
        context.putSpValue(key = "user_id", value = entity.userId)
        CacheUtil.isLogin = true
        CacheUtil.tokenId = entity.token
    }

    suspend fun postModifyPassword(modify: ModifyPwdEntity): ApiResponse<LoginTokenEntity>{
        return loginService.postModifyPassword(modify)
    }

    suspend fun postPushDeviceRegistrationId(registrationEntity: UploadPushDeviceEntity): ApiResponse<String>{
        return loginService.postPushDeviceRegistrationId(registrationEntity)
    }

}
