/*
 * Turns recognition results and photos of a driving licence and a vehicle licence into one driver
 * authorization entity and submits it. drivingInfo and verifyCarData read labelled fields from the
 * words_result JSON, copy the recognised text into the shared driverAuthorEntity, post it through
 * driverAuthorData and upload the photo. Uploads land in uploadData, and setUploadFile stores a
 * returned id in the image slot named by photoType. profiledDrivingAuthorize checks that the car
 * fields and all three image ids are filled before sending the entity, so recognition and uploads
 * must come first. The other requests load the colour list, the profile and the authorization
 * status.
 */
package com.mitania.personalapp.viewmodel.personal

import android.content.Intent
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.state.ResultState
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.GsonTools
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.R
import com.mitania.personalapp.app.GlideEngine
import com.mitania.personalapp.app.net.DriverAuthorizeStatusEntity
import com.mitania.personalapp.data.model.entity.ProfileCarColorEntity
import com.mitania.personalapp.data.model.entity.ProfiledDriverAuthorizeEntity
import com.mitania.personalapp.data.model.entity.UploadFileEntity
import com.mitania.personalapp.data.repository.PersonRepository

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VerifyDriverLicenceViewModel : BaseViewModel() {

    //获取个人资料
    val userInfo = MutableLiveData<ResultState<UserInfo>>()
    //查询司机认证状态
    val driverAuthorizeLiveData = MutableLiveData<ResultState<DriverAuthorizeStatusEntity>>()
    //驾驶证信息
    var driverAuthorEntity: ProfiledDriverAuthorizeEntity = ProfiledDriverAuthorizeEntity()
    //发送数据
    var driverAuthorData: MutableLiveData<ProfiledDriverAuthorizeEntity> = MutableLiveData()
    //提交认证
    var drivingAuthorize = MutableLiveData<ResultState<ApiResponse<String>>>()
    //上传接口
    var uploadData = MutableLiveData<ResultState<UploadFileEntity>>()

    /**
     * Filled by requestCarColorList; each position holds the entity whose color text sits at the
     * same index of colorNameList.
     */
    var colorEntityList= ArrayList<ProfileCarColorEntity>()
    var colorNameList= ArrayList<String>()

    //相机code
    val REQUEST_CODE_VEHICLE_LICENSE = 120
    val REQUEST_CODE_DRIVING_LICENSE = 121

    //拍照信息
    val photo = MutableLiveData<String>()
    /**
     * Names the slot for the next uploaded id; setUploadFile only knows verifyCarLicenseImage,
     * carImage and driverLicenseImage, and any other value, including this empty default, drops
     * the id.
     */
    var photoType = ""

    /**
     * Reads driving licence fields from a recognition JSON string and, if all five are non-empty,
     * stores the licence number, class, expiry and first issue date in driverAuthorEntity;
     * filePath is the photo that was recognised.
     */
    fun drivingInfo(result: String, filePath: String) {
        loge("拍照信息 驾驶证 $result")
        try {
            // A missing words_result object ends the call with a toast before anything is
            // uploaded.
            val obj = GsonTools.changeJsonObject(result, "words_result") ?: let {
                appContext.toast("请重新上传驾驶证")
                return
            }
            val items: Map<String, String> =
                GsonTools.changeJsonObjects(
                    obj.toString(),
                    "证号",
                    "有效期限",
                    "准驾车型",
                    "至",
                    "初次领证日期"
                )
            if (items.isEmpty()) {
                appContext.toast("请重新上传驾驶证")
                return
            }
            // The photo is uploaded as soon as the label lookup returns any entry, before the
            // individual words are read or checked.
            uploadPhotoFile(filePath)
            // If a lookup yields null or a non-string, the cast throws and the catch below shows
            // the retry toast.
            val licenseNumber = GsonTools.changeJsonObject(items["证号"], "words") as String
            val period = GsonTools.changeJsonObject(items["有效期限"], "words") as String
            val licenseType = GsonTools.changeJsonObject(items["准驾车型"], "words") as String
            val indateTo = GsonTools.changeJsonObject(items["至"], "words") as String
            val date = GsonTools.changeJsonObject(items["初次领证日期"], "words") as String
            loge("shi驾驶证 $period $licenseNumber $licenseType $indateTo $date")
            if (licenseType.isNotEmpty() && period.isNotEmpty() && licenseNumber.isNotEmpty()
                && indateTo.isNotEmpty() && date.isNotEmpty()) {
                // Only the expiry text is length-checked: a 6-character value, for example,
                // returns here with no toast and no field changed.
                if (indateTo.length < 8) return
                driverAuthorEntity.driverLicenseNumber = licenseNumber
                driverAuthorEntity.driverLicenseType = licenseType
                // The stored validity is the end date from the 至 entry; the period text is only
                // required to be non-empty.
                driverAuthorEntity.driverLicenseValidity = formatDateToString(indateTo)
                driverAuthorEntity.driverLicenseIssueDate = formatDateToString(date)
                // postValue lets this run off the main thread; observers get the same entity
                // instance each time, holding the licence and car data gathered so far.
                driverAuthorData.postValue(driverAuthorEntity)
            }
        } catch (e: Exception) {
            appContext.toast("请重新上传驾驶证")
        }
    }

    /**
     * Passes the text through DatetimeUtil.formatDate twice, first with SIMPLE_DATE_PATTERN, then
     * with DATE_PATTERN on that result; an exception here reaches the catch of the calling
     * recognition method.
     */
    private fun formatDateToString(time: String): String {
        return DatetimeUtil.formatDate(
            DatetimeUtil.formatDate(
                time, DatetimeUtil.SIMPLE_DATE_PATTERN
            ), DatetimeUtil.DATE_PATTERN
        )
    }

    //认证
    fun profiledDrivingAuthorize() {
        // Checks run in a fixed order and stop at the first gap, so one toast is shown per
        // attempt; the driving licence text fields are not checked here.
        if (driverAuthorEntity.carOwner.isEmpty()) {
            appContext.toast("车辆所有人姓名不能为空")
            return
        }
        if (driverAuthorEntity.carVin.isEmpty()) {
            appContext.toast("识别代码不能为空")
            return
        }
        if (driverAuthorEntity.carRegisterDate.isEmpty()) {
            appContext.toast("注册日期不能为空")
            return
        }
        if (driverAuthorEntity.carNumber.isEmpty()) {
            appContext.toast("车牌号不能为空")
            return
        }
        if (driverAuthorEntity.carColor.isEmpty()) {
            appContext.toast("车颜色不能为空")
            return
        }
        if (driverAuthorEntity.carModel.isEmpty()) {
            appContext.toast("车辆型号不能为空")
            return
        }
        if (driverAuthorEntity.carTypeId == 0L) {
            appContext.toast("请选择车辆类型")
            return
        }

        // A 0 id is treated as not uploaded; ids are filled in by setUploadFile.
        if (driverAuthorEntity.carImage == 0L) {
            appContext.toast("请上传车辆照片")
            return
        }
        if (driverAuthorEntity.carLicenseImage == 0L) {
            appContext.toast("请上传行驶证照片")
            return
        }
        if (driverAuthorEntity.driverLicenseImage == 0L) {
            appContext.toast("请上传驾驶证照片")
            return
        }
        // The whole shared entity is sent, and the outcome is delivered through drivingAuthorize.
        requestNoCheck(block = {
            PersonRepository.INSTANCE.postprofiledDriverAuthorize(driverAuthorEntity)
        }, drivingAuthorize, true, "加载中...")
    }

    /**
     * Sends a local image as a multipart part named file and publishes the result to uploadData;
     * storing the returned id is left to setUploadFile.
     */
    private fun uploadPhotoFile(localFile: String) {
        val imgFile = File(localFile)
        // A missing file is only logged, so no upload result arrives and the matching image id
        // stays unset.
        if (!imgFile.exists()) {
            Log.w("AsyncPutImage", "FileNotExist")
            Log.w("LocalFile", localFile)
            return
        }
        loge(" LocalFile" + imgFile.name)
        val file = RequestBody.create(
            MediaType.parse("multipart/form-data"), imgFile
        )
        val photo = MultipartBody.Part.createFormData(
            "file", imgFile.name, file
        )
        request(block = {
            PersonRepository.INSTANCE.postUploadFile(photo)
        }, uploadData, true, "加载中...")
    }

    /**
     * Copies an uploaded file id into the entity field chosen by photoType; photoType must still
     * name the uploaded photo when this runs, or the id lands in the wrong slot or is dropped.
     */
    fun setUploadFile(id: Long) {
        loge("设置上传照片位置 $photoType")
        when (photoType) {
            "verifyCarLicenseImage" -> {
                driverAuthorEntity.carLicenseImage = id
            }
            "carImage" -> {
                driverAuthorEntity.carImage = id
            }
            "driverLicenseImage" -> {
                driverAuthorEntity.driverLicenseImage = id
            }
            else -> {
            }
        }
    }

    /**
     * Vehicle licence counterpart of drivingInfo: stores owner, VIN, registration date, plate
     * number and model; the vehicle type text is only logged, and carColor and carTypeId are not
     * set here.
     */
    fun verifyCarData(result: String, filePath: String) {
        loge("拍照信息 行驶证 $result")
        try {
            val obj = GsonTools.changeJsonObject(result, "words_result") ?: let {
                appContext.toast("请重新上传驾驶证")
                return
            }
            val items: Map<String, String> = GsonTools.changeJsonObjects(obj.toString(),
                "所有人","车辆识别代号","注册日期","号牌号码","车辆类型","品牌型号")
            if (items.isEmpty()) {
                appContext.toast("请重新上传驾驶证")
                return
            }
            uploadPhotoFile(filePath)
            val carOwner = GsonTools.changeJsonObject(items["所有人"], "words") as String
            val vin = GsonTools.changeJsonObject(items["车辆识别代号"], "words") as String
            val registerDate = GsonTools.changeJsonObject(items["注册日期"], "words") as String
            val carNumber = GsonTools.changeJsonObject(items["号牌号码"], "words") as String
            val carTypes = GsonTools.changeJsonObject(items["车辆类型"], "words") as String
            val carModel = GsonTools.changeJsonObject(items["品牌型号"], "words") as String
            loge("carName $carOwner $vin $registerDate $carNumber $carTypes")
            // Unlike drivingInfo, a blank field here shows a toast instead of returning silently.
            if (carOwner.isNotEmpty() && vin.isNotEmpty() && registerDate.isNotEmpty()
                && carNumber.isNotEmpty() && carModel.isNotEmpty()
            ) {
                driverAuthorEntity.carOwner = carOwner
                driverAuthorEntity.carVin = vin
                driverAuthorEntity.carRegisterDate = formatDateToString(registerDate)
                driverAuthorEntity.carNumber = carNumber
                driverAuthorEntity.carModel = carModel
                driverAuthorData.postValue(driverAuthorEntity)
            } else {
                appContext.toast("识别失败,请重新拍摄")
            }
        } catch (e: Exception) {
            appContext.toast("识别失败,请重新拍摄")
        }
    }


    /**
     * Opens the camera for one compressed image with a freely resizable crop starting at 1:1; the
     * result returns to the fragment under request code 188, and carPicture reads such a result
     * Intent.
     */
    fun cameraPicture(context:Fragment){
        PictureSelector.create(context)
            .openCamera(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .minSelectNum(1)// 最小选择数量
            .selectionMode(PictureConfig.SINGLE)
            .isPreviewImage(true)
            .isCamera(true)
            .isCompress(true)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .freeStyleCropEnabled(true)
            .forResult(188)
    }

    /**
     * Gallery version of cameraPicture: one PNG image, Glide as the image loader, no camera entry,
     * and the same request code 188, so both pickers share one result path.
     */
    fun photoPicture(context: Fragment) {
        loge("photoPicture $context")
        PictureSelector.create(context)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .minSelectNum(1)
            .selectionMode(PictureConfig.SINGLE)
            .isPreviewImage(true)
            .isPreviewVideo(false)
            .isCamera(false)
            .imageFormat(PictureMimeType.PNG)
            .isCompress(true)
            .synOrAsy(false)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .freeStyleCropEnabled(true)
            .minimumCompressSize(100)
            .forResult(188)
    }

    /**
     * Shows the first picked image's compressed path through photo and uploads that file; a null
     * Intent does nothing.
     */
    fun carPicture(data: Intent?){
        data?.let {
            val selectList = PictureSelector.obtainMultipleResult(it)
            val result = selectList[0]
            loge(" cutPath  ${result.compressPath}")
            // value is assigned directly, so this must run on the main thread, unlike the
            // postValue calls above.
            photo.value = (result.compressPath)
            val path= result.compressPath
            uploadPhotoFile(path)
        }
    }

    /**
     * Loads the car colours; the empty error handler ignores failures and leaves the previous
     * lists as they were.
     */
    fun requestCarColorList() {
        request(block = {
            PersonRepository.INSTANCE.getCarColorList()
        }, {
            // The entity list is replaced and the names are rebuilt, so indexes match the
            // entities.
            colorEntityList = it
            colorNameList.clear()
            for (item in it) {
                colorNameList.add(item.color)
            }
        }, {

        })
    }

    //获取个人资料
    fun requestUserInfo() {
        request(block = {
            PersonRepository.INSTANCE.getPersonProfileDetaily()
        }, userInfo)
    }

    fun requestDriverAuthorizeStatus() {
        request(block = {
            PersonRepository.INSTANCE.requestDriverAuthorizeStatus()
        }, driverAuthorizeLiveData)
    }

    override fun onCleared() {
        super.onCleared()
        loge("VerifyDriverLicenceViewModel ->onCleared")
    }
}
