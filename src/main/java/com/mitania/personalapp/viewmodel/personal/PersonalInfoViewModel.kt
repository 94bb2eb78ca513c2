/*
 * Loads and edits the user profile and runs the avatar pick-and-upload flow. requestUserInfo and
 * both modify methods deliver into the same userInfo LiveData, so observers see fetched and edited
 * profiles alike. Both picker methods start PictureSelector with CHOOSE_REQUEST. The hosting
 * Activity must forward its onActivityResult here. That handler publishes the compressed image
 * path to photot, then uploads it as multipart with the outcome in uploadEntity.
 */
package com.mitania.personalapp.viewmodel.personal

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.R
import com.mitania.personalapp.app.GlideEngine
import com.mitania.personalapp.data.model.entity.ModifyProfileEntity
import com.mitania.personalapp.data.model.entity.UploadFileEntity
import com.mitania.personalapp.data.repository.PersonRepository

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 *  描述：个人信息
 */
class PersonalInfoViewModel : BaseViewModel(){

    val photot=MutableLiveData<String>()
    val uploadEntity = MutableLiveData<ResultState<UploadFileEntity>>()

    val userInfo = MutableLiveData<ResultState<UserInfo>>()

    fun requestUserInfo(){
        request({ PersonRepository.INSTANCE.getPersonProfileDetaily() }, userInfo)
    }

    fun modifyProfileAvator(id:Long){
        // Only the named field is given a value. Every other ModifyProfileEntity field takes its
        // constructor default, and the same holds for modifyNickName.
        val entity = ModifyProfileEntity(userAvator = id)
        modifyProfile(entity)
    }

    fun modifyNickName(text:String){
        val entity = ModifyProfileEntity(nickName = text)
        modifyProfile(entity)
    }

    private fun modifyProfile(entity:ModifyProfileEntity){
        // Shares userInfo with requestUserInfo, so a modify result replaces whatever profile state
        // observers last saw.
        request({ PersonRepository.INSTANCE.postModifyProfile(entity) }, userInfo, true)
    }

    /**
     * 打开相机
     */
    fun cameraPicture(context: Activity) {

        // Camera flow with single selection, a square 1:1 crop and compression on. It uses the
        // same CHOOSE_REQUEST code as the gallery flow, so onActivityResult handles both results
        // identically.
        PictureSelector.create(context) //参数很多，根据需要添加
            .openCamera(1)
            .theme(R.style.picture_default_style) //主题样式设置 具体参考 values/styles
            .minSelectNum(1) // 最小选择数量
            .selectionMode(PictureConfig.SINGLE)
            .isPreviewImage(true) // 是否可预览图片
            .isCamera(true) // 是否显示拍照按钮
            .setLanguage(0)//国际化
            .isEnableCrop(true)//是否剪裁
            .isCompress(true) // 是否压缩
            .withAspectRatio(1, 1) //比率
            .hideBottomControls(false) // 是否隐藏 uCrop 底部工具栏
            .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
            .showCropFrame(true)// 是否显示裁剪边框
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }



    fun photoPicture(context: Activity) {

        // Gallery variant: one image only, no camera button, PNG output, with the same square crop
        // and compression as the camera flow.
        PictureSelector.create(context)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            //主题样式配置

            .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .selectionMode(PictureConfig.SINGLE)
            .isPreviewImage(true) // 是否可预览图片
            .isPreviewVideo(false)// 是否可预览视频
            .isCamera(false) // 是否显示拍照按钮
            .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
            .isEnableCrop(true) // 是否裁剪
            .isCompress(true) // 是否压缩
            .synOrAsy(false) //压缩方式：同步or异步




            .withAspectRatio(1, 1) // 裁剪比例

            .hideBottomControls(false) // 是否隐藏 uCrop 底部工具栏
            .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
            .showCropFrame(true)// 是否显示裁剪边框
            .showCropGrid(false)   // 是否显示裁剪矩形网格
            .minimumCompressSize(100) // 小于多少kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }


    /**
     * 选择图片回调
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any non-OK result, such as a cancelled picker, returns without touching photot or
        // starting an upload.
        if (resultCode != Activity.RESULT_OK) {
            loge("onActivityResult Ok")
            return
        }

        if (PictureConfig.CHOOSE_REQUEST == requestCode) {
            // 图片选择结果回调
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            // Only the first entry is used because both pickers run in single-selection mode. An
            // empty result list would throw here.
            val localMedia = selectList[0]
            loge(" cutPath  "+ localMedia.compressPath)

            // The compressed path feeds both the preview and the upload. This relies on
            // isCompress(true) being set in both picker setups.
            photot.value = localMedia.compressPath
            uploadPhotoFile(localMedia.compressPath)
        }
    }

//      上传头像
    private fun uploadPhotoFile(localFile: String) {
        val file = File(localFile)
        // A missing file is logged and skipped, and uploadEntity keeps its previous value.
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist")
            Log.w("LocalFile", localFile)
            return
        }else{
            loge(" "+ "LocalFile" + file.name)
        }

        // The file bytes become a body typed multipart/form-data. That body is wrapped as a form
        // part named "file" that carries the file's own name.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        request({PersonRepository.INSTANCE.postUploadFile(part) }, uploadEntity, true, "上传中...")
    }
}
