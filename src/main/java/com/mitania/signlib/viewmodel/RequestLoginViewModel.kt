/*
 * Runs the sign-in flows (password login, SMS code request, check and login, password reset and
 * push-ID upload) and builds the device description sent with logins. Most calls hand a repository
 * suspend call to request or requestNoCheck, which publish the outcome into one of the
 * UnPeekLiveData fields for the UI to observe; the reset and push-ID flows use success and error
 * callbacks instead. The phone, code id and typed code are kept as shared fields, so
 * requestIfCheckSettingPwd should run first to set inPutPhone before any later request reads it.
 * Successful resets save the token and then go through postPushDeviceRegistrationId, which opens
 * the main screen and finishes the given activity.
 */
package com.mitania.signlib.viewmodel

import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.LoginTokenEntity
import com.mitania.corelibrary.base.entity.UploadDriverInfoEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.state.ResultState
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.DeviceUtils
import com.mitania.corelibrary.utils.FileUtils
import com.mitania.corelibrary.utils.PhoneUtils
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.callback.livedata.UnPeekLiveData
import com.mitania.signlib.data.model.AccountSettingPwdEntity
import com.mitania.signlib.data.model.CheckVerifyCodeEntity
import com.mitania.signlib.data.model.LoginByVerifyCodeEntity
import com.mitania.signlib.data.model.LoginPwdEntity
import com.mitania.signlib.data.model.ModifyPwdEntity
import com.mitania.signlib.data.model.ModifyPwdVerifyCodeEntity
import com.mitania.signlib.data.model.UploadPushDeviceEntity
import com.mitania.signlib.data.repository.LoginRepository
import java.io.File
import java.util.HashMap

class RequestLoginViewModel : BaseViewModel() {

    //登录方式
    val loginByPassword = UnPeekLiveData<ResultState<LoginTokenEntity>>()

    //登录方式
    var verifyCodeLoginData = UnPeekLiveData<ResultState<LoginTokenEntity>>()

    //用户密码
    var accountSettingPwd = UnPeekLiveData<ResultState<AccountSettingPwdEntity>>()

    //请求验证码
    var requestVerificationCode = UnPeekLiveData<ResultState<Long>>()

    //校验验证码
    var verificationCodeCheckData = UnPeekLiveData<ResultState<ApiResponse<String>>>()

    //设备信息
    var uploadDriverEntity: UploadDriverInfoEntity? = null


    /**
     * 用户输入手机号
     */
    var inPutPhone: String = ""
    var verifyLoginType = "verificationLogin"


    /**
     * 验证码 后台传回
     */
    var verificationCode = ""
    /**
     * No method of this class assigns this; it is sent unchanged in the login, check and reset
     * requests, so it stays 0 unless set from outside.
     */
    var verificationCodeId = 0L
    /**
     * Only postModifyPwdByVerifyCode reads this field; the login and check methods take a
     * parameter of the same name that shadows it, so calling them does not update it.
     */
    var inPutVerificationCode = ""


    //Android 设备的唯一标识
    var androidUuid: String = ""

    /**
     * Edit 忘记设置密码
     */
    var isFristRegister: Boolean = false
    var driverInfoEntity: UploadDriverInfoEntity? = null


    /**
     * 密码登录
     */
    fun postLoginByPassword(mActivity: AppCompatActivity, pwd: String, uploadDriverEntity: UploadDriverInfoEntity?) {
        // The account is the stored inPutPhone, not an argument, so it is empty if
        // requestIfCheckSettingPwd has not run.
        val login =
            LoginPwdEntity(account = inPutPhone, password = pwd, devicePost = uploadDriverEntity)
        request({
            LoginRepository.instance.postLoginByPassword(login)
        }, loginByPassword)
    }

    /**
     * 上传登录推送的设备号
     */
    fun postPushDeviceRegistrationId(mActivity: AppCompatActivity?, registrationId: String) {
        loge("(postPushDeviceRegistrationId 设备号 $registrationId")
        // A blank id skips the upload entirely but still leaves the page when an activity is
        // given.
        if (registrationId.isNotBlank()) {
            val registrationEntity =
                UploadPushDeviceEntity(
                    registrationId = registrationId
                )
            requestNoCheck({
                LoginRepository.instance.postPushDeviceRegistrationId(registrationEntity)
            }, {
                loge("requestUploadPush $it")
                // The page changes when an activity was given, whether the upload succeeds or
                // fails, so a failed upload does not keep the user on this page.
                mActivity?.let {
                    loge("postPushDeviceRegistrationId ->关闭当前页面开启MianAc")
                    // Opening the main screen and then finishing this activity removes the login
                    // page from the back stack.
                    ArouterUtils.startArouterAnim(appContext, "/activity/MainActivity")
                    it.finish()
                }
            }, {
                loge("requestUploadPush failed ${it.errorMsg}")
                mActivity?.let { activity ->
                    ArouterUtils.startArouterAnim(appContext, "/activity/MainActivity")
                    activity.finish()
                }
            }, false)
        } else {
            // With a null activity nothing navigates, on this branch and in both callbacks.
            mActivity?.let {
                loge("postPushDeviceRegistrationId 注册号为空返回首页->关闭当前页面开启MianAc")
                ArouterUtils.startArouterAnim(appContext, "/activity/MainActivity")
                it.finish()
            }
        }

    }


    /**
     * 查询是否设置密码
     */
    fun requestIfCheckSettingPwd(phone: String) {
        // Stored before the request so later login, code and reset calls reuse this number.
        inPutPhone = phone
        loge("检查是否设置密码$inPutPhone")
        request({
            LoginRepository.instance.requestIfCheckSettingPwd(phone)
        }, accountSettingPwd, false, "请稍后...")
    }

    /**
     * 手机号验证码
     */
    fun requestPhoneVerificationCode() {
        loge("请求验证码")
        // The returned Long is only published to requestVerificationCode; it is not copied into
        // verificationCodeId here.
        request({
            val verificationCode = LoginRepository.instance.getPhoneVerificationCode(inPutPhone)
            verificationCode
        }, requestVerificationCode, true, "请稍后...")
    }

    /**
     * 验证码登录
     */
    fun postVerificationCodeLogin(
        inPutVerificationCode: String,
        driverInfoEntity: UploadDriverInfoEntity?
    ) {
        // verifyCode comes from the shadowing parameter, while verifyCodeId comes from the shared
        // field.
        val verificationCodeEntity = LoginByVerifyCodeEntity(
            mobile = inPutPhone,
            verifyCode = inPutVerificationCode,
            verifyCodeId = verificationCodeId,
            devicePost = driverInfoEntity
        )

        request(
            {
                val loginByVerifyCode = LoginRepository.instance.postLoginByVerifyCode(verificationCodeEntity)
                loginByVerifyCode
            }, verifyCodeLoginData, true, "请稍后..."
        )
    }

    /**
     * 校验验证码
     */
    fun postVerificationCodeCheck(inPutVerificationCode: String) {

        val verifyCodeEntity = CheckVerifyCodeEntity(
            verificationCodeId,
            phoneNumber = inPutPhone,
            verifyCode = inPutVerificationCode
        )

        // requestNoCheck passes the whole ApiResponse wrapper to the LiveData, so the observer has
        // to inspect its code itself.
        requestNoCheck(
            {
                LoginRepository.instance.postCheckVerifyCode(verifyCodeEntity)
            },
            verificationCodeCheckData, true, "请稍后..."
        )
    }

    /**
     * 修改用户密码 根据短信
     */
    fun postModifyPwdByVerifyCode(
        mActivity: AppCompatActivity,
        settingPwd: String,
        driverInfoEntity: UploadDriverInfoEntity?,
        shareRegistrationID: String
    ) {
        // Unlike the login and check methods, the code here comes from the inPutVerificationCode
        // field rather than a parameter.
        val modify = ModifyPwdVerifyCodeEntity(
            mobile = inPutPhone,
            password = settingPwd,
            platform = "MOBILE",
            verifyCode = inPutVerificationCode,
            verifyCodeId = verificationCodeId,
            devicePost = driverInfoEntity
        )
        loge("通过验证码修改用户密码 $modify")
        // On success the token is saved before the push upload, because that upload finishes the
        // activity.
        request({
            LoginRepository.instance.postModifyPwdByVerifyCode(modify)
        }, {
            LoginRepository.instance.saveTokenInfo(appContext, it)
            appContext.toast("登录成功")
            postPushDeviceRegistrationId(mActivity, shareRegistrationID)
        }, {
            appContext.toast(it.errorMsg)
        }, true, "正在请求网络...")
    }

    /**
     * 修改用户密码 短信修改密码在 记住密码后
     */
    fun postModifyPassword(mActivity: AppCompatActivity, settingPwd: String, shareRegistrationID: String) {
        loge("修改用户密码")
        // The second constructor argument is always an empty string here.
        val modifyPwdentity = ModifyPwdEntity(settingPwd, "")

        requestNoCheck({
            LoginRepository.instance.postModifyPassword(modifyPwdentity)
        }, {
            // Only code "1" saves the token and continues to navigation; any other code shows the
            // server message and keeps the user on the page.
            if (it.code == "1") {
                LoginRepository.instance.saveTokenInfo(appContext, it.content)
                postPushDeviceRegistrationId(mActivity, shareRegistrationID)

            } else {
                appContext.toast(it.message)
            }

        }, {
            appContext.toast(it.errorMsg)
        }, true, "正在请求网络...")
    }

    /**
     * 上传设备信息
     */
    fun postDriverInfo() {

        // The context-based lookup gives the default, and a non-null result from the no-argument
        // lookup on the next line replaces it.
        var bluetooth =
            DeviceUtils.getBluetoothAddress(appContext) ?: ""
        DeviceUtils.getBluetoothAddress()?.let { bluetooth = it }
        // This device id is only provisional: jpDocPath replaces it with the stored file content
        // when the file exists, or writes it to a new file otherwise.
        androidUuid = DeviceUtils.getDeviceId(appContext)

        jpDocPath()
        val map = HashMap<String, String>()
        // Each identifier is added only when non-empty, so the map can hold anywhere from zero to
        // five keys.
        if (PhoneUtils.getIMEI().isNotEmpty()) {
            map["IMEI"] = PhoneUtils.getIMEI()
        }
        if (DeviceUtils.getMacAddress().isNotEmpty()) {
            map["WIFI_MAC"] = DeviceUtils.getMacAddress()
        }
        if (bluetooth.isNotEmpty()) {
            map["BT_MAC"] = bluetooth
        }
        if (PhoneUtils.getAndroidId(appContext).isNotEmpty()) {
            map["AndroidID"] = PhoneUtils.getAndroidId(appContext)
        }
        if (androidUuid.isNotEmpty()) {
            map["UUID"] = androidUuid
        }


        // The entity is only stored in uploadDriverEntity here; nothing in this method sends it.
        uploadDriverEntity = UploadDriverInfoEntity(
            deviceDiscernDict = map,
            deviceModel = deiverName(),
            deviceType = "ANDROID",
            ifRoot = if (DeviceUtils.isDeviceRooted()) "YES" else "NO"
        )

        // The remaining statements only write build and Bluetooth setting values to the log and do
        // not affect uploadDriverEntity.
        loge(
            "Build()--> " +
                    Build.ID + " " +
                    Build.DISPLAY + " " +
                    Build.PRODUCT + " " +
                    Build.DEVICE + " " +
                    Build.BOARD + " " +
                    Build.SUPPORTED_ABIS + " "
        )

        loge(
            "Build()--> " +
                    Build.ID + " " +
                    Build.BRAND + " " +
                    Build.MODEL + " " +
                    Build.BOOTLOADER + " " +
                    Build.HARDWARE + "  "

        )

        loge(
            "Build().FINGERPRINT()--> " +
                    Build.FINGERPRINT
        )

        loge(
            "Build().BLUETOOTH_ON()--> " +
                    Settings.System.getString(appContext.contentResolver, "bluetooth_on")
        )
    }

    /**
     * Joins brand, model and device with hyphens, e.g. brand "A", model "B", device "C" give
     * "A-B-C".
     */
    private fun deiverName(): String {
        var deviceName = ""
        deviceName = "${PhoneUtils.getDeviceBrand()}-${PhoneUtils.getSystemModel()}-${PhoneUtils.getSystemDevice()}"
        return deviceName
    }

    /**
     * Keeps androidUuid in a jpAppID file under the external Documents path, so a value written
     * once is read back on later calls instead of the freshly computed id.
     */
    private fun jpDocPath() {

        //Documents路径 Environment.DIRECTORY_DOCUMENTS
        val docmentsFile = File(FileUtils.getExternalDocumentsPath() + File.separator + "jumpool")
        loge("jpDocPath()--> ${docmentsFile.path}")

        if (!FileUtils.isFileExists(docmentsFile)) {
            // mkdir creates only the last directory and its result is not checked; a failure shows
            // up only in the next log line.
            docmentsFile.mkdir()
            loge("jpDocPath()--> ${docmentsFile.exists()}")
        }
        val outDocmentsFile = FileUtils.getFile(docmentsFile, "jpAppID")

        //文件为空 判断文件是否删除
        if (outDocmentsFile != null) {
            // Whatever the file holds, even an empty string, replaces the id computed in
            // postDriverInfo.
            androidUuid = FileUtils.readFileToString(outDocmentsFile)
            loge("jpDocPath()-->readFileToString $androidUuid")
        } else {
            //创建文件
            FileUtils.createFile(docmentsFile, "jpAppID", appContext)?.let {
                FileUtils.saveStringToFile(it, androidUuid)
                loge("jpDocPath()-->saveStringToFile ${FileUtils.readFileToString(it)}")
                // Reading back after saving makes androidUuid equal to what is actually stored in
                // the file.
                androidUuid = FileUtils.readFileToString(it)
            }
        }
    }
}
