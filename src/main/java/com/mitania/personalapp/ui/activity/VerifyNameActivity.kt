/*
 * Drives a real-name identity check screen: the user photographs the front and back of an ID card
 * through the OCR camera, adds a handheld photo from the camera or gallery, enters name, ID
 * number, gender and a validity range, and submits. Card taps check a permission flag held on the
 * view model, record which photo slot is being filled, then start capture. onActivityResult hands
 * the returned data to the view model, and its photot LiveData is routed by photoType into the
 * matching card view. Form values live in the realNameData entity, which the pickers and submit()
 * change in place before profileRealName() sends it. The OCR token is requested in initView and
 * the OCR instance is released in onDestroy.
 */
package com.mitania.personalapp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.ui.camera.CameraActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bigkoo.pickerview.Type
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.network.AppException
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.FileUtils
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.corelibrary.utils.PickerViewUtil
import com.mitania.corelibrary.utils.RegexUtils
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.ActivityVerifedNameBinding
import com.mitania.personalapp.ui.view.LicenceCardView
import com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

import java.io.File

class VerifyNameActivity : BaseActivity<VerifiedNameViewModel, ActivityVerifedNameBinding>() {
    /**
     * Both permission paths request these three together, and the view model flag becomes true
     * only when all three are granted.
     */
    val permissions = arrayOf(
        Permission.WRITE_EXTERNAL_STORAGE,
        Permission.READ_EXTERNAL_STORAGE,
        Permission.CAMERA
    )

    /**
     *  0-显示实名认证提示框
     */
    var verifyHintType = -1

    override fun layoutId(): Int = R.layout.activity_verifed_name

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化点击事件
        mDatabind.click = ProxyVerifyNameClick()
        // 绑定ViewModel
        mDatabind.nameViewModel = mViewModel
        // 设置标题
        val titleTextView: TextView = findViewById(R.id.toolbar_tv_title)
        titleTextView.text = resources.getString(R.string.name_verified)
        val iv_exit = findViewById<ImageView>(R.id.toolbar_iv_exit)
        iv_exit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
        // A bundle without the SHOW_DRIVER_VERIFY_HINT key reads as 0 through Bundle.getInt. Such
        // a bundle still shows the real-name prompt and makes a successful submit post the
        // follow-up event; with no bundle the type stays -1.
        intent.getBundleExtra("bundle")?.let {
            verifyHintType = it.getInt("SHOW_DRIVER_VERIFY_HINT")
            if (verifyHintType == 0) {
                showRealNameVerifyDialog()
            }
            "verifyHintType $verifyHintType ".loge()
        }

        // Seeds the LiveData with the view model's entity so the value?.let blocks in the pickers
        // and submit() have an object to fill; while the value is null those edits are skipped.
        mViewModel.realNameData.value = mViewModel.realNameEntity
        initListener()
        // The request runs on every open. Until a callback reports every permission granted, card
        // taps show the explanation dialog instead of starting capture.
        showPermissions()
        // 百度OCR初始化
        initAccessTokenWithAkSk()

    }

    /**
     * 申请权限
     */
    private fun showPermissions() {
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // all is true only when every requested permission was granted, so a partial grant
                // leaves the flag false.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    LogUtil.wInfo("%s is granted. $permissions")
                    mViewModel.isGrantedPermissions = all
                }

                // Any denial clears the flag, even one that follows an earlier full grant.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    LogUtil.wInfo("%s is denied. More info should be provided.   $permissions")
                    mViewModel.isGrantedPermissions = false
                }

            })

    }

    private fun initListener() {
        // The front and back cards each create their own named image file and open the OCR camera
        // on it. If createImageFile returns null, nothing happens and no photo type is recorded.
        mDatabind.verifyNameLcvFront.setLicenceListener(object :
            LicenceCardView.LicenceCardInterface {
            override fun cardIvUpload() {
                if (mViewModel.isGrantedPermissions) {
                    FileUtils.createImageFile(this@VerifyNameActivity.application, "frontIDCardImage")?.let {
                        // startActivityForResult returns at once, so the photo type set just after
                        // it is already in place when the camera result arrives and photot is
                        // routed.
                        ocrIdCard(it, "IDCardFront")
                        // 上传图片类型
                        mViewModel.uploadPhotoType("frontIDCardImage")
                    }
                } else {
                    showPermissionDialog()
                }
            }
        })
        mDatabind.verifyNameLcvBack.setLicenceListener(object : LicenceCardView.LicenceCardInterface {
            override fun cardIvUpload() {
                if (mViewModel.isGrantedPermissions) {
                    FileUtils.createImageFile(this@VerifyNameActivity.application, "backIDCardImage")?.let {
                        ocrIdCard(it, "IDCardBack")
                        mViewModel.uploadPhotoType("backIDCardImage")
                    }
                } else {
                    showPermissionDialog()
                }
            }

        })
        mDatabind.verifyNameLcvHandheld.setLicenceListener(object :
            LicenceCardView.LicenceCardInterface {
            override fun cardIvUpload() {
                if (mViewModel.isGrantedPermissions) {
                    // The handheld photo skips OCR: the bottom sheet offers camera or gallery, and
                    // its photo type is recorded as soon as the sheet opens, before the user
                    // picks.
                    showPhotoBottomDialog()
                    mViewModel.uploadPhotoType("handIDCardImage")
                } else {
                    showPermissionDialog()
                }
            }

        })

    }


    /**
     * 提示权限dialog
     */
    fun showPermissionDialog() {
        // Confirm re-runs the permission request. Cancel only logs, so the flag stays false and
        // the next card tap shows this dialog again.
        MessageDialog.Builder(this)
            .setTitle("提示")
            .setMessage("您需要授予一下权限,才可以修改并证件")
            .setConfirm("授权")
            .setConfirmColor(getColorRes(R.color.start_green_16d))
            .setCancel("拒绝")
            .setCancelColor(getColorRes(R.color.black_500))
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    requestPermission()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    "关闭".loge()
                }

            })
            .show()
    }

    /**
     * Uses the same permissions and callbacks as showPermissions. It is reached from the dialog's
     * confirm button, so the user can grant after refusing at startup.
     */
    private fun requestPermission() {
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    LogUtil.wInfo("%s is granted. $permissions")
                    mViewModel.isGrantedPermissions = all
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    LogUtil.wInfo("%s is denied. More info should be provided.   $permissions")
                    mViewModel.isGrantedPermissions = false
                }

            })

    }

    /**
     * 证件识别
     */
    private fun ocrIdCard(file: File, contentTypeIdCardtype: String) {
        // The camera writes its picture to the given absolute path, and the content type selects
        // the ID-card side mode. The result returns to onActivityResult under REQUEST_CODE_CAMERA.
        val intent = Intent(this@VerifyNameActivity, CameraActivity::class.java)
        intent.putExtra(
            CameraActivity.KEY_OUTPUT_FILE_PATH,
            file.absolutePath
        )
        intent.putExtra(
            CameraActivity.KEY_CONTENT_TYPE,
            contentTypeIdCardtype
        )
        startActivityForResult(intent, mViewModel.REQUEST_CODE_CAMERA)
    }

    /**
     * 使用AK，SK生成token
     */
    private fun initAccessTokenWithAkSk() {
        // Requests the OCR access token asynchronously from an API key and secret. Both outcomes
        // are only logged, so a failure shows nothing to the user.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken?> {
            override fun onResult(result: AccessToken?) {
                "VerifyNameActivity AK，SK方式获取token成功".loge()
                // 调用成功，返回AccessToken对象
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                "VerifyNameActivity AK，SK方式获取token失败  ${error.message}".loge()
                // 调用失败，返回OCRError对象
            }
        }, applicationContext, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY")
    }

    override fun createObserver() {
        // photoType decides which card shows the new image path. Any value other than the front
        // and back keys, including the handheld key, falls to the handheld card.
        mViewModel.photot.observe(this, Observer {
            "photot $it".loge()
            when (mViewModel.photoType) {
                "frontIDCardImage" -> {
                    mDatabind.verifyNameLcvFront.setLicenceCardPath(it)
                }
                "backIDCardImage" -> {
                    mDatabind.verifyNameLcvBack.setLicenceCardPath(it)
                }
                else -> {
                    mDatabind.verifyNameLcvHandheld.setLicenceCardPath(it)
                }
            }

        })
        // Runs each time realNameData is set or posted, for example by the end-date picker's
        // postValue, and redraws the gender label; any gender other than MALE shows as 女.
        mViewModel.realNameData.observe(this, Observer {
            it?.let {
                mDatabind.verifyNameTvGender.text = if (it.gender == "MALE") "男" else "女"
            }
        })

        /**
         * 监听实名认证状态
         */
        mViewModel.profileRealNameData.observe(this, Observer { resultState ->
            parseState(resultState, { it: ApiResponse<String> ->
                if (it.success) {
                    // A response with success true toasts, may post the event and finishes. A
                    // response with success false toasts its message and also finishes. An
                    // AppException only toasts and keeps the form open for another try.
                    toast("提交成功")
                    if (verifyHintType == 0) {
                        "$verifyHintType verifyHintType".loge()
                        // Listeners on this key receive the event 800 ms later, after this
                        // activity has already called finish.
                        LiveEventBus.get("JPVerifyCarActivity", String::class.java)
                            .postDelay("JPVerifyCarActivity", 800)
                    }
                } else {
                    toast("${it.message}")
                }
                finish()
            }, { it: AppException ->
                toast("提交失败 ${it.message}")
            })
        })


    }

    /**
     * 展示图片
     */
    fun showImageview(imageview: ImageView, path: String) {
        // Loads the path with a 500 ms cross-fade; Glide.with(this) ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(path).transition(DrawableTransitionOptions.withCrossFade(500))
            .into(imageview)
    }


    /**
     * 点击事件代理
     */
    inner class ProxyVerifyNameClick {

        /**
         * 性别
         */
        fun gender() {
            showGenderDialog()
        }

        /**
         * 有效期
         */
        fun nameValidity() {

            // Validity is picked as a start and end pair: the end picker opens from the start
            // picker's callback, so one tap asks for both dates.
            showStartTimePicker()
        }

        /**
         * 提交
         */
        fun submit() {
            // Each failed check toasts and returns from submit() itself, since let is inline, so
            // profileRealName() is not reached.
            mDatabind.verifyNameEtName.text.toString().length.let {
                if (it == 0) {
                    toast("姓名不能为空")
                    return
                }
            }
            mViewModel.realNameData.value?.let {
                // Name and ID number are written into the entity before any check, so a rejected
                // submit still leaves them stored there.
                it.fullName = mDatabind.verifyNameEtName.text.toString()
                it.idCard = mDatabind.verifyNameEtNumber.text.trim().toString()
                if (it.idCard.isEmpty()) {
                    toast("身份证号不能为空")
                    return
                }
                if (!RegexUtils.isIDCard18(it.idCard)) {
                    toast("身份证号不合法")
                    return
                }
                // Only the label text is checked here; the start and end dates were already
                // written into the entity by the pickers.
                if (mDatabind.verifyNameTvValidity.text.toString().length == 0) {
                    toast("有效期不能为空")
                    return
                }
                // Gender is read again from the label, so any text other than 男, an empty label
                // included, submits FEMALE.
                it.gender = if (mDatabind.verifyNameTvGender.text.toString() == "男") "MALE" else "FEMALE"
                // A zero id means that image has not been uploaded. The handheld image is checked
                // before front and back, so its toast is the one shown when several are missing.
                if (it.handheldImage == 0L) {
                    toast("请重新上传手持身份证照片")
                    return
                }
                if (it.frontImage == 0L) {
                    toast("请重新上传身份证正面")
                    return
                }
                if (it.backImage == 0L) {
                    toast("请重新上传身份证背面")
                    return
                }
            }
            // Sends the filled entity; the outcome comes back through profileRealNameData,
            // observed in createObserver.
            mViewModel.profileRealName()

        }

    }


    /**
     * 显示性别dialog
     */
    private fun showGenderDialog() {
        // The two-item list pops up anchored to the gender label. A pick writes both the label and
        // the entity but does not post the LiveData.
        XPopup.Builder(this)
            .atView(mDatabind.verifyNameTvGender)
            .asAttachList(arrayOf("男", "女"), null, object : OnSelectListener {
                override fun onSelect(position: Int, text: String) {
                    "弹窗".loge()
                    mDatabind.verifyNameTvGender.text = text
                    val value = mViewModel.realNameData.value
                    value?.let {
                        it.gender = if (text == "男") "MALE" else "FEMALE"

                    }


                }
            })
            .show()
    }

    private fun showStartTimePicker() {
        PickerViewUtil.alertTimerPicker(
            this, Type.YEAR_MONTH,
            DatetimeUtil.DATE_PATTERN,
            object : PickerViewUtil.TimerPickerCallBack {
                override fun onTimeSelect(curTime: String) {
                    "显示时间 $curTime  间  ${DatetimeUtil.formatDate(curTime, DatetimeUtil.DATE_PATTERN_YM).time}".loge()
                    // The start date is written in place without notifying observers; the end
                    // picker's postValue later publishes the object holding both dates.
                    mViewModel.realNameData.value?.let {
                        "显示时间startDate $curTime".loge()
                        it.startDate = curTime
                    }
                    showEndTimePicker()
                }
            })
    }

    private fun showEndTimePicker() {
        // 延迟弹出结束时间选择器
        Handler().postDelayed(Runnable {
            // Uses the same month-level picker as the start date, and the chosen end date goes
            // into the same entity.
            PickerViewUtil.alertTimerPicker(
                this, Type.YEAR_MONTH,
                DatetimeUtil.DATE_PATTERN,
                object : PickerViewUtil.TimerPickerCallBack {
                    override fun onTimeSelect(curTime: String) {
                        val readData = mViewModel.realNameData
                        var postValue = mViewModel.realNameData.value
                        postValue?.let {
                            "显示时间 $curTime".loge()
                            it.endDate = curTime
                        }

                        // postValue republishes the same changed object, so realNameData observers
                        // run again; it posts even when the value is null.
                        readData.postValue(postValue)
                    }
                })
        }, 500)
    }


    /**
     * 底部弹框
     */
    private fun showPhotoBottomDialog() {
        // The sheet's layout holds three text buttons: camera, gallery and cancel.
        val bottomSheetDialog = BottomSheetDialog(this)
        val view: View =
            bottomSheetDialog.layoutInflater.inflate(R.layout.layout_bottom_view, null)
        bottomSheetDialog.setContentView(view)
        // The view's parent is the container the sheet wraps the content in, and clearing its
        // background leaves only the inflated layout's own background visible.
        val parent = view.parent as View
        //  将父View 背景色修改为透明色
        parent.setBackgroundColor(Color.TRANSPARENT)
        // 显示BottomSheetDialog
        bottomSheetDialog.show()
        // 获取BottomSheetDialog组件
        val cameras = view.findViewById<TextView>(R.id.btn_camera)
        val mWxs = view.findViewById<TextView>(R.id.btn_photo)
        val cancels = view.findViewById<TextView>(R.id.btn_cancel)

        // 添加点击事件
        cameras.setOnClickListener {
            // Each choice hands the work to the view model and then closes the sheet; cancel only
            // closes it.
            mViewModel.cameraPicture(this)
            // 关闭BottomSheetDialog
            bottomSheetDialog.dismiss()
        }
        mWxs.setOnClickListener {
            mViewModel.photoPicture(this)
            // 关闭BottomSheetDialog
            bottomSheetDialog.dismiss()
        }
        cancels.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                bottomSheetDialog.dismiss()
            }

        })
    }

    /**
     * 提示 实名认证dialog
     */
    private fun showRealNameVerifyDialog() {
        // Confirm leaves the user on the form, while cancel closes the whole screen.
        MessageDialog.Builder(this)
            .let {
                it.setMessage("系统检测到您未实名认证，请先实名认证")
                it.setListener(object : MessageDialog.OnListener{
                    override fun onConfirm(dialog: BaseDialog?) {}

                    override fun onCancel(dialog: BaseDialog?) {
                        super.onCancel(dialog)
                        finish()
                    }

                })
                it.create()
            }.show()
    }


    /**
     * 相机，相册等
     */
    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed captures and gallery picks are dropped here without reaching the
        // view model, so the cards stay unchanged.
        if (resultCode != Activity.RESULT_OK) {
            "onActivityResult Ok".loge()
            return
        }
        // 相册选择结果
        if (188 == requestCode) {
            // Data for request code 188 is passed to pictureHandle, and camera results go to
            // ocrPicture.
            mViewModel.pictureHandle(data)
        }
        if (requestCode == mViewModel.REQUEST_CODE_CAMERA) {
            mViewModel.ocrPicture(data)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the OCR instance used for the token request once the screen is destroyed.
        OCR.getInstance(this).release()
    }

}
