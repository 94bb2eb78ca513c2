/*
 * Backs the main screen with network calls and device bookkeeping. It checks the server's latest
 * version and hands a newer one to UpdateAppUtils for download, fetches a service phone number
 * after a one-second delay into serviceTel, and maps driver status strings to navigation keys. It
 * also uploads device identifiers and a push registration id. postDeviceInfo sets androidUuid from
 * DeviceUtils before jpDocPath may replace it with the value kept in a jpAppID file, so that order
 * matters. Results go into serviceTel, the update flow, or the log.
 */
package com.mitania.jumpool.viewmodel

import android.graphics.Color
import android.os.Environment
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.UploadDriverInfoEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.corelibrary.utils.DeviceUtils
import com.mitania.corelibrary.utils.FileUtils
import com.mitania.corelibrary.utils.PhoneUtils
import com.mitania.jumpool.model.entity.UpdateVersionCodeEntity
import com.mitania.jumpool.model.entity.VersionCodeInforEntity
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.signlib.data.model.UploadPushDeviceEntity
import com.mitania.signlib.data.repository.MainRepository
import java.io.File
import java.util.Timer
import java.util.TimerTask
import listener.UpdateDownloadListener
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

class MainViewModel:BaseViewModel() {

    var navList: SparseArray<String>? = null

    /**
     * Receives the result state of the delayed request started by requestServiceTel; callers
     * observe it rather than getting a return value.
     */
    var serviceTel: MutableLiveData<ResultState<ApiResponse<String>>> = MutableLiveData()

    /**
     * Empty until postDeviceInfo runs; afterwards it holds the device id or the id stored in the
     * jpAppID file, and it is sent as UUID when non-empty.
     */
    var androidUuid: String = ""

    fun requestVersionCode(appVersionCode:Int) {
        loge("检查版本号")
            request(
                    {
                        MainRepository.INSTANCE.requestVersionCode(UpdateVersionCodeEntity(appVersionCode))
                    },
                    {
                        // The update flow starts only when the server's code is strictly greater,
                        // e.g. latest 12 against installed 11 starts it, while 11 against 11 does
                        // nothing.
                        if (it.latestVersionCode > appVersionCode){
                            upLoadVersion(it)
                        }
                    },
                    {
                        loge(it.errorMsg)
                    },
                    false
            )
    }

    /**
     * Configures and starts the update download; the apk is saved in a jumpool folder under the
     * app's external downloads directory and named from the version, e.g. jumpoolV12 for version
     * 12.
     */
    private fun upLoadVersion(entity: VersionCodeInforEntity){

        loge("->>>>>>>>>>>" + appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + "+ /jumpool")
        loge("->>>>>>>>>>>" + Environment.getExternalStorageDirectory().getAbsolutePath() + "+ /jumpool")
        loge("->>>>>>>>>>>  " + entity.appLink)

        val config = UiConfig()
        config.uiType = "PLENTIFUL"
        config.titleTextColor = Color.BLACK
        config.titleTextSize = 18f
        config.contentTextColor = Color.parseColor("#88e16531")
        val updateConfig = UpdateConfig()
        // The update is forced only when the server sends exactly YES; any other value, including
        // lowercase yes, leaves it optional.
        updateConfig.force = entity.ifCurrentVersionStoped =="YES"
        updateConfig.checkWifi = true
        updateConfig.needCheckMd5 = true
        updateConfig.showNotification = true
        updateConfig.apkSavePath = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath+"/jumpool"
        updateConfig.apkSaveName = "jumpoolV${entity.latestVersionCode}"

        UpdateAppUtils
                .getInstance()
                .apkUrl(entity.appLink)
                .updateTitle("版本更新")
                .updateContent(entity.latestVersionDesc)
                .updateConfig(updateConfig)
                .uiConfig(config)
                .setUpdateDownloadListener(object : UpdateDownloadListener {
                    override fun onError(e: Throwable) {
                        loge("somethingonError "+e.message)
                    }
                    override fun onFinish() {
                        loge("somethinonFinish")
                    }
                    override fun onStart() {
                        loge("somethinon onStart")
                    }
                    // Progress values are ignored; only start, finish and errors are logged.
                    override fun onDownload(progress: Int) {

                    }
                }) .update()




    }

    fun requestServiceTel() {
        // A new Timer runs the request once on its own thread after 1000 ms, and the task cancels
        // that timer after issuing the request so the timer thread ends.
        val timer = Timer()
        timer.schedule(object :TimerTask(){
            override fun run() {
                requestNoCheck(
                        {
                            MainRepository.INSTANCE.requestMServiceTel()
                        },
                        serviceTel
                )
                timer.cancel()
            }
        },1000)
    }

    /**
     * PASSED gives switch_driver, DRAFT gives JPVerifyCarActivity when hasUploadIdCard is YES and
     * VerifyNameActivity otherwise, and any other status, including empty, gives
     * JPVerifyCarActivity.
     */
    fun checkStatus(driverStatus: String, hasUploadIdCard: String): String {
        return when {
            "PASSED" == driverStatus -> { //认证成功 -》 切换车辆
                "switch_driver"
            }
            "DRAFT" == driverStatus -> { //未认证 ，判断是否需要补充补充身份证照片姓名
                if (hasUploadIdCard == "YES") "JPVerifyCarActivity" else "VerifyNameActivity"
            }
            else -> {
                "JPVerifyCarActivity"
            }
        }
    }

    /**
     * 上传设备信息
     */
    fun postDeviceInfo() {
        // Starts from the context-based Bluetooth address or an empty string, then takes the
        // no-argument lookup whenever that returns non-null.
        var blueToothMac = DeviceUtils.getBluetoothAddress(appContext) ?:""

        val getBluetoothAddress = DeviceUtils.getBluetoothAddress()
        if (getBluetoothAddress!=null){
            blueToothMac=getBluetoothAddress
        }

        // The device id is set first so jpDocPath can store it when no jpAppID file exists yet; an
        // existing file's contents replace it.
        androidUuid = DeviceUtils.getDeviceId(appContext)
        jpDocPath()

        // Only non-empty identifiers enter the map, so the server receives a varying set of keys
        // among IMEI, WIFI_MAC, BT_MAC, AndroidID and UUID.
        val devicedMap = HashMap<String,String>()
        if (PhoneUtils.getIMEI().length > 0)
            devicedMap["IMEI"] = PhoneUtils.getIMEI()

        if (DeviceUtils.getMacAddress().length > 0)
            devicedMap["WIFI_MAC"] = DeviceUtils.getMacAddress()

        if (blueToothMac.length > 0)
            devicedMap["BT_MAC"] = blueToothMac

        if (PhoneUtils.getAndroidId(appContext).length > 0)
            devicedMap["AndroidID"] =  PhoneUtils.getAndroidId(appContext)


        if (androidUuid.length > 0)
            devicedMap["UUID"] =  androidUuid

        requestNoCheck(
                {
                    // The device name is brand, model and device joined by hyphens, and the root
                    // check is sent as YES or NO.
                    MainRepository.INSTANCE.postuploadDevice(UploadDriverInfoEntity(
                            devicedMap,
                            deiverName(),
                            "ANDROID",
                            if (DeviceUtils.isDeviceRooted()) "YES" else "NO"
                    ))
                },
                {
                    loge(it.message)
                },
                {
                    loge(it.errorMsg)
                })
    }

    // 目录存放的appID
    private fun jpDocPath(){
        // A non-null result from FileUtils.getFile means the stored text is read into androidUuid;
        // otherwise a new jpAppID file is created, and the current androidUuid is written to it
        // and read back.
        val documentRootPath = FileUtils.getExternalDocumentsPath()+ File.separator + "jumpool"
        val file = File(documentRootPath)
        loge("jpDocPath()--> "+file.path)
        if (!FileUtils.isFileExists(file)){
            // mkdir creates only this last folder, not missing parents; its outcome is just
            // logged.
            file.mkdir()
            loge("jpDocPath()--> "+file.exists())
        }
        val androidIDFile = FileUtils.getFile(file, "jpAppID")
        if (androidIDFile != null){
            androidUuid  = FileUtils.readFileToString(androidIDFile)
            loge("jpDocPath()-->readFileToString "+androidUuid)
        }else{
            // 说明文件不存在 创建并写入
            val createFile = FileUtils.createFile(file, "jpAppID", appContext)
            // If the file cannot be created, androidUuid keeps the device id assigned in
            // postDeviceInfo.
            if (createFile !=null){
                FileUtils.saveStringToFile(createFile, androidUuid)
                loge("jpDocPath()-->saveStringToFile "+FileUtils.readFileToString(createFile))
                androidUuid  = FileUtils.readFileToString(createFile)
            }
        }
    }

    private fun deiverName() :String{
        return PhoneUtils.getDeviceBrand()+"-"+PhoneUtils.getSystemModel()+"-"+PhoneUtils.getSystemDevice()
    }

    fun getRegistrationID(): String{
        // Reads the push registration id from JPushInterface using the application context.
        val rid = JPushInterface.getRegistrationID(appContext)
        return rid;
    }
    fun postPushDeviceRegistrationId(registrationId:String) {
        loge("(postPushDeviceRegistrationId 设备号 $registrationId")
        // 已经注册了,先上传一次信息
        if (registrationId.isNotBlank()){
            val registrationEntity = UploadPushDeviceEntity(
                    registrationId = registrationId)
            requestNoCheck(
                    {
                        MainRepository.INSTANCE.postDeviceRegistrationId(registrationEntity)
                    },
                    {},
                    {},
                    false
            )
        }

    }
}
