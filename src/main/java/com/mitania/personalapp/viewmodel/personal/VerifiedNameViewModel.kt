/*
 * Runs the ID-card steps of real-name verification: photos come from PictureSelector with result
 * code 188 (pictureHandle) or from a capture flow whose result goes to ocrPicture. ocrPicture
 * sends the image to OCR, and the parsed fields fill realNameData. Each accepted image is uploaded
 * as multipart, and the returned id is stored in the entity field chosen by photoType. Call
 * uploadPhotoType before starting a photo flow. displayIdCardBack and setUploadFile only change an
 * entity that front recognition has already posted. profileRealName then submits it.
 */
package com.mitania.personalapp.viewmodel.personal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.logw
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.state.ResultState
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.R
import com.mitania.personalapp.app.GlideEngine
import com.mitania.personalapp.data.model.entity.ProfileRealNameEntity
import com.mitania.personalapp.data.repository.PersonRepository
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class VerifiedNameViewModel : BaseViewModel() {

    /**
     * Storage and camera permissions for the photo flows; isGrantedPermissions holds whether they
     * were granted.
     */
    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    var isGrantedPermissions = false
    val REQUEST_CODE_CAMERA = 102

    /**
     * Receives the ResultState of the submission made by profileRealName.
     */
    var profileRealNameData = MutableLiveData<ResultState<ApiResponse<String>>>()

    //照片路径
    val photot = MutableLiveData<String>()

    /**
     * Entity being filled in; displayIdCardFront creates it and later steps change it in place.
     */
    var realNameData = MutableLiveData<ProfileRealNameEntity>()
    var realNameEntity = ProfileRealNameEntity()

    /**
     * Decides both the OCR image file name and which image id field setUploadFile sets; the values
     * matched are "frontIDCardImage", "backIDCardImage" and "handIDCardImage".
     */
    var photoType = ""

    fun uploadPhotoType(photo: String) {
        photoType = photo
    }

    /**
     * Does nothing while realNameData has no value, that is, before a front side has been
     * recognized.
     */
    fun profileRealName() {
        realNameData.value?.let {
            logw("司机实名认证 $it")
            requestNoCheck({
                PersonRepository.INSTANCE.postProfileRealName(it)
            }, profileRealNameData, true)
        }
    }

    /**
     * 拍照选择算法
     */
    fun cameraPicture(context: Activity) {
        // Single compressed camera shot; the result comes back to the activity with request code
        // 188, which should be routed to pictureHandle.
        PictureSelector.create(context)
            .openCamera(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style) // 主题样式设置
            .minSelectNum(1)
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
     * 打开image算法
     */
    fun photoPicture(context: Activity) {
        // Gallery picker using the same request code 188, so both sources share one result path
        // through pictureHandle.
        PictureSelector.create(context)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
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
            .forResult(188)//结果回调onActivityResult code
    }

    /**
     * 处理图片剪切返回数据
     */
    fun pictureHandle(data: Intent?) {
        // A null Intent, as on cancel, is ignored.
        if (null != data) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val media: LocalMedia = selectList[0]
            loge(" cutPath  ${media.compressPath}")
            // Uses the compressed path for both preview and upload, which depends on
            // isCompress(true) in the picker setups.
            photot.value = media.compressPath
            uploadPhotoFile(media.compressPath)
        }
    }

    /**
     * 识别身份证
     */
    fun ocrPicture(data: Intent?) {
        loge("识别身份证")
        if (null != data) {
            // "IDCardFront" or "IDCardBack" picks the side; any other non-empty value shows the
            // photo but runs no recognition.
            val contentType: String? = data.getStringExtra("contentType")
            val fileName: String = photoType
            val file =
                com.mitania.corelibrary.utils.FileUtils.createImageFile(appContext, fileName)
            val filePath = file!!.absolutePath
            if (!TextUtils.isEmpty(contentType)) {
                photot.value = filePath
                if ("IDCardFront" == contentType) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath)
                } else if ("IDCardBack" == contentType) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath)
                }
            }
        }
    }


    /**
     * 解析身份证信息
     */
    private fun recIDCard(idCardSide: String, filePath: String) {


        val param = IDCardParams()
        param.imageFile = File(filePath)
        // 设置身份证正反面
        param.idCardSide = idCardSide
        // 设置方向检测
        param.isDetectDirection = true
        param.imageQuality = 20
        // Recognition is asynchronous; a null result is dropped without a message.
        OCR.getInstance(appContext).recognizeIDCard(param, object : OnResultListener<IDCardResult?> {
            override fun onResult(result: IDCardResult?) {
                if (result != null) {
                    loge("解析数据 $result")
                    if (idCardSide == IDCardParams.ID_CARD_SIDE_FRONT) {
                        // A front is accepted only when the direction is not -1 and at least 4
                        // word results came back, so a result with 3 words shows the retry toast.
                        if (result.direction == -1 || result.wordsResultNumber < 4) {
                            appContext.toast("识别失败请重新扫描")
                        } else {
                            displayIdCardFront(result)
                            uploadPhotoFile(filePath)
                        }
                    } else {
                        // A back is accepted only when the sign date has text; the return then
                        // skips the failure toast below.
                        if (result.signDate != null) {
                            val signDate = result.signDate.words
                            if (!TextUtils.isEmpty(signDate)) {
                                displayIdCardBack(result)
                                uploadPhotoFile(filePath)
                                return
                            }
                        }
                        appContext.toast("识别失败请重新扫描")
                    }
                }

            }

            // Errors are only logged, so the user gets no toast here.
            override fun onError(error: OCRError) {
                error.message?.let { loge(it) }

            }
        })
    }

    /**
     * 显示返回到面的 有效时间到
     */
    private fun displayIdCardBack(result: IDCardResult) {
        // 返回参数
        val signDate = result.signDate.words.trim()
        val expiryDate = result.expiryDate.words.trim()
        if (!TextUtils.isEmpty(signDate) && !TextUtils.isEmpty(expiryDate)) {
            // Dates are written only into an existing entity; with none, the back-side data is
            // lost.
            realNameData.value?.let {
                loge("realNameData")
                it.startDate = formatDateToString(signDate)
                it.endDate = formatDateToString(expiryDate)
            }
            loge("realNameData为空")
            // Posts the same object again so observers refresh after the in-place change.
            realNameData.postValue(realNameData.value)
        }
    }

    /**
     * Parses the OCR date with SIMPLE_DATE_PATTERN, then formats it again with DATE_PATTERN for
     * the entity.
     */
    private fun formatDateToString(time: String): String {
        //格式化为日期对象
        val formatDate = DatetimeUtil.formatDate(time, DatetimeUtil.SIMPLE_DATE_PATTERN)
        //格式化为指定时间格式字符串
        return DatetimeUtil.formatDate(formatDate, DatetimeUtil.DATE_PATTERN)


    }

    private fun displayIdCardFront(result: IDCardResult) {
        // 返回参数
        loge(" displayIdCardFront $result")
        var address = result.address.words.trim()
        var idNumber = result.idNumber.words.trim()
        var name = result.name.words.trim()
        val gender = result.gender.words.trim()
        loge(" $address$idNumber$name")
        // An empty field becomes "" with its own toast, but the entity is still built and posted.
        if (TextUtils.isEmpty(address)) {
            address = ""
            appContext.toast("地址识别失败")
        }
        if (TextUtils.isEmpty(idNumber)) {
            idNumber = ""
            appContext.toast("身份证号识别失败")
        }
        if (TextUtils.isEmpty(name)) {
            name = ""
            appContext.toast("姓名识别失败")
        }
        // A fresh entity replaces any earlier one, so rescanning the front drops dates and image
        // ids set before.
        val personEntity = ProfileRealNameEntity()
        personEntity.address = address
        personEntity.idCard = idNumber
        personEntity.fullName = name
        // Anything other than the two recognized values, including an empty gender, becomes
        // "MALE".
        when (gender) {
            "男" -> {
                personEntity.gender = "MALE"
            }
            "女" -> {
                personEntity.gender = "FEMALE"
            }
            else -> {
                //TODO 还有个未知
                personEntity.gender = "MALE"
            }
        }
        personEntity.birthday = formatDateToString(result.birthday.words.trim())
        personEntity.nationality = result.ethnic.words.trim()

        // postValue applies later on the main thread, so realNameData.value may still be old right
        // after this call.
        realNameData.postValue(personEntity)

    }


    /**
     * 上传文件
     */
    private fun uploadPhotoFile(localFile: String){
       val file = File(localFile)
        // A missing file only logs and skips the upload, with no toast.
        if (!file.exists()) {
            logw("AsyncPutImage +FileNotExist")
            return
        }
        loge(" LocalFile ${file.name}")
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // Sends the image under form field "file" with its own file name.
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // On success the server id goes to setUploadFile, and on failure the error message is
        // toasted; the last two arguments pass a flag and a loading text.
        request(
            {
                PersonRepository.INSTANCE.postUploadFile(part)
            },
            {
                setUploadFile(it.id)
            },
            {
                appContext.toast(it.errorMsg)
            },
            true,
            "加载中..."
        )
    }

    /**
     * 处理上传文件
     */
    private fun setUploadFile(id:Long){
        // photoType is read when the upload finishes, so changing it during an upload stores the
        // id under the new type; unmatched types or a missing entity change nothing.
        when(photoType){
            "frontIDCardImage" -> realNameData.value?.let { it.frontImage = id}
            "backIDCardImage" ->realNameData.value?.apply {
                backImage = id
            }
            "handIDCardImage" ->realNameData.value?.apply {
                handheldImage = id
            }
        }
    }
}
