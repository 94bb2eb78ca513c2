/*
 * Gives the setting screens one place to reach the server. Each suspend method passes its argument
 * to the matching SettingServer call and returns the ApiResponse as is, with no caching, retries
 * or error handling. Only the non-suspend getUserInfo overload stays local, reading the stored
 * value under key user_info through getSpValue. The service is built once in the companion object
 * and shared by every instance, and INSTANCE supplies a shared repository.
 */
package com.mitania.settinglib.data.repository

import android.content.Context
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.entity.TravleSettingUploadEntity
import com.mitania.corelibrary.ext.getSpValue
import com.mitania.corelibrary.network.NetWorkApi
import com.mitania.settinglib.app.net.SettingServer
import com.mitania.settinglib.data.model.entity.CheckVersionCodeEntity
import com.mitania.settinglib.data.model.entity.CheckVersionInfoEntity
import com.mitania.settinglib.data.model.entity.FaceBackItemEntity
import com.mitania.settinglib.data.model.entity.FaceBackMessageSubmitEntity
import com.mitania.settinglib.data.model.entity.ModifyPayPwdEntity
import com.mitania.settinglib.data.model.entity.PayVersionCodeEntity

class SettingRepository {


    suspend fun getUserInfo(): ApiResponse<UserInfo> = SETTING_SERVICE.getUserInfo()
    /**
     * Returns an empty string when nothing is stored. The cast throws ClassCastException if the
     * stored value is not a String.
     */
    fun getUserInfo(context: Context): String = context.getSpValue(key = "user_info", defaultVal = "") as String
    //查询身份证是否绑定
    suspend fun requestCheckIdCard(value: String): ApiResponse<String> =
        SETTING_SERVICE.requestCheckIdCard(value)

    //获取绑定手机号验证码
    suspend fun getPayVerificationCode(phone: String): ApiResponse<Long> =
        SETTING_SERVICE.getPayVerificationCode(phone)

    suspend fun modifyPayPassword(entiy: ModifyPayPwdEntity): ApiResponse<String> =
        SETTING_SERVICE.modifyPayPassword(entiy)

    //获取反馈模板数据
    suspend fun requestFaceBackData(): ApiResponse<ArrayList<FaceBackItemEntity>> =
        SETTING_SERVICE.requestFaceBackData("FEEDBACK")

    //提交反馈数据
    suspend fun requestPostFaceBackMessage(entity: FaceBackMessageSubmitEntity): ApiResponse<String> =
        SETTING_SERVICE.requestPostFaceBackMessage(entity)

    suspend fun saveTravleSetting(submitTravleSetting: TravleSettingUploadEntity): ApiResponse<String> =
        SETTING_SERVICE.saveTravleSetting(submitTravleSetting)

    suspend fun queryTravleSetting(): ApiResponse<TravleSettingUploadEntity> = SETTING_SERVICE.queryTravleSetting()

    suspend fun requestServiceTel(): ApiResponse<String> = SETTING_SERVICE.requestServiceTel()

    suspend fun requestCheckVersionCode(entity: CheckVersionCodeEntity): ApiResponse<CheckVersionInfoEntity> =
        SETTING_SERVICE.requestCheckVersionCode(entity)


    suspend fun requestCheckPayVersionCode(entity: PayVersionCodeEntity): ApiResponse<String> = SETTING_SERVICE.requestCheckPayVersionCode(entity)

    companion object {

        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SettingRepository() }

        // Built on first use, under a lock so concurrent first calls still get one instance,
        // against the fixed base URL below. Every request in this class goes to that host.
        private val SETTING_SERVICE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetWorkApi.instance
                .getApi(SettingServer::class.java, "https://www.server.example/mobile/")
        }

    }
}
