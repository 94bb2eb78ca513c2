/*
 * Drives the About Us screen's network calls and its in-app update. requestServiceTel feeds
 * serviceTel with the result state of the service phone request. requestCheckVersionCode sends the
 * app's version code and posts the returned version info into versionInfo. upLoadVersion then
 * reads versionInfo and hands its link, description and stop flag to UpdateAppUtils to download
 * the APK. It therefore does nothing until a version check has succeeded and its posted value has
 * been delivered.
 */
package com.mitania.settinglib.viewmodel

import android.graphics.Color
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.settinglib.data.model.entity.CheckVersionCodeEntity
import com.mitania.settinglib.data.model.entity.CheckVersionInfoEntity
import com.mitania.settinglib.data.repository.SettingRepository
import listener.Md5CheckResultListener
import listener.UpdateDownloadListener
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

class AboutUsViewModel : BaseViewModel() {

    /**
     * Filled only by the success branch of requestCheckVersionCode and read by upLoadVersion.
     */
    var versionInfo : MutableLiveData<CheckVersionInfoEntity> = MutableLiveData()

    var serviceTel : MutableLiveData<ResultState<ApiResponse<String>>> = MutableLiveData()

    fun requestServiceTel(){
        // The serviceTel LiveData itself is passed in, so observers get the request's ResultState
        // rather than a callback here.
        requestNoCheck(
            { SettingRepository.INSTANCE.requestServiceTel() },
            serviceTel,true)
    }

    fun requestCheckVersionCode(appVersionCode: Int) {
        // Only the version code changes between calls; the platform string and both numeric fields
        // are fixed.
        val checkVersionCodeEntity = CheckVersionCodeEntity(
            "ANDROID",
            1,
            1,
            appVersionCode
        )

        // Failures go to the empty error lambda and are dropped, leaving versionInfo unchanged.
        request(
            { SettingRepository.INSTANCE.requestCheckVersionCode(checkVersionCodeEntity) },
            {
                // postValue hands the value to the main thread later, so versionInfo.value can
                // briefly keep its old value.
                versionInfo.postValue(it)
            },
            {

            },
            true
        )

    }

    fun upLoadVersion() {
        loge("->>>>>>>>>>>${getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}+ /jumpool")
        Environment.getExternalStorageDirectory().apply {
            loge("->>>>>>>>>>>${absolutePath}+ /jumpool")
        }

        // A null value means no check has succeeded yet, so the whole update is skipped without
        // notice.
        versionInfo.value?.apply {
            loge("->>>>>>>>>>>  ${appLink}")
            val uiConfig = UiConfig()
            uiConfig.uiType = "PLENTIFUL"
            uiConfig.titleTextColor = Color.BLACK
            uiConfig.titleTextSize = 18f
            uiConfig.contentTextColor = Color.parseColor("#88e16531")

            val updateConfig = UpdateConfig()
            // This is an exact, case-sensitive match, so only the string YES makes the update
            // forced.
            updateConfig.force = ifCurrentVersionStoped == "YES"
            updateConfig.checkWifi = true
            updateConfig.needCheckMd5 = true
            updateConfig.showNotification = true
            updateConfig.apkSavePath = "${getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/jumpool"
            // The file name is stamped with the version; for example, latestVersionCode 12 gives
            // jumpoolV12.
            updateConfig.apkSaveName = "jumpoolV$latestVersionCode"
            UpdateAppUtils
                .getInstance()
                .apkUrl(appLink)
                .updateTitle("版本更新")
                .updateContent(latestVersionDesc)
                .updateConfig(updateConfig)
                .uiConfig(uiConfig)
                .setUpdateDownloadListener(object : UpdateDownloadListener {
                    // These callbacks only log, and download progress is not passed on to any
                    // LiveData.
                    override fun onStart() {
                        loge("somethinonFinish onStart")
                    }

                    override fun onDownload(progress: Int) {
                        loge("somethingDownoad")
                    }

                    override fun onFinish() {
                        loge("somethinonFinish")
                    }

                    override fun onError(e: Throwable) {
                        loge("somethingonError")
                    }
                })
                .setMd5CheckResultListener(object : Md5CheckResultListener {
                    override fun onResult(result: Boolean) {
                        loge("onResult $result")
                        // A failed MD5 check is shown to the user in a toast, while a passing one
                        // is only logged.
                        if (!result){
                            getAppContext().toast("apk校验错误")
                        }
                    }
                })
                .update()
        }
    }
}
