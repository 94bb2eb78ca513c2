/*
 * Collects driving-licence details for a car verification flow. The user photographs the licence
 * through a camera activity, the photo is sent to an OCR recognition service, and the parsed
 * fields come back through a view model shared at activity scope to fill the form. Typed text and
 * date-picker choices are written into that view model's driverAuthorEntity, which the next button
 * checks before posting a finish event on LiveEventBus. Storage permission gates the camera
 * launch. Both the launch and the result handler call FileUtils.createImageFile with the name
 * "driverLicenseImage" and use the path it returns.
 */
package com.mitania.personalapp.ui.fragment.verifycar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.baidu.ocr.ui.camera.CameraActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bigkoo.pickerview.Type
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.afterTextChange
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.FileUtils
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.corelibrary.utils.PickerViewUtil
import com.mitania.personalapp.R
import com.mitania.personalapp.app.RecognizeService
import com.mitania.personalapp.databinding.FragmentVerifyCarDriverLicenceBinding
import com.mitania.personalapp.ui.view.LicenceCardView
import com.mitania.personalapp.viewmodel.personal.VerifyDriverLicenceViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

class VerifyCarDrivingLicenceFragment : BaseFragment<VerifyDriverLicenceViewModel, FragmentVerifyCarDriverLicenceBinding>() {

    companion object {
        fun newInstance(): VerifyCarDrivingLicenceFragment {
            return VerifyCarDrivingLicenceFragment()
        }
    }

    /**
     * Scoped to the host activity, so the entity and the upload state are shared with other
     * fragments of the same activity, and they outlive this fragment. All reads and writes here go
     * through this instance.
     */
    private val verifyViewModle: VerifyDriverLicenceViewModel by activityViewModels()

    override fun layoutId(): Int {
        return R.layout.fragment_verify_car_driver_licence
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.driving_licence_btn_next).isClickable = false
        initListener()
    }

    override fun createObserver() {
        // On success, the returned id is handed to setUploadFile. The error branch is empty, so a
        // failed upload shows nothing to the user.
        verifyViewModle.uploadData.observe(this) { resultState ->
            parseState(resultState, onSuccess = {
                requireView().findViewById<Button>(R.id.driving_licence_btn_next).isClickable = true
                verifyViewModle.setUploadFile(it.id)
            }, onError = {})
        }

        // Fills the four form fields from the OCR-parsed record. For the two date fields this sets
        // only the text views, since they have no text listeners; the date picker writes the
        // entity's date fields.
        verifyViewModle.driverAuthorData.observe(this) {
            loge("设置driverAuthorData ${it.toString()}")
            mDatabind.drivingLicenceEtCode.setText(it.driverLicenseNumber)
            mDatabind.drivingLicenceEtFristTime.setText(it.driverLicenseIssueDate)
            mDatabind.drivingLicenceEtValue.setText(it.driverLicenseValidity)
            mDatabind.drivingLicenceEtCarType.setText(it.driverLicenseType)
        }

    }

    private fun initListener() {
        mDatabind.drivingLicenceLcvPhoto.setLicenceListener(object :
            LicenceCardView.LicenceCardInterface {
            // Launches the camera only when both storage permissions are already held. If
            // createImageFile returns null, the tap does nothing.
            override fun cardIvUpload() {
                val permissions = arrayOf(
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.READ_EXTERNAL_STORAGE
                )
                if (XXPermissions.isGrantedPermission(requireContext(), permissions)) {
                    loge("shizhi1 XXPermissions")
                    val file = FileUtils.createImageFile(requireContext(), "driverLicenseImage")
                    if (file != null) {
                        val intent = Intent(requireContext(), CameraActivity::class.java)
                        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, file.absolutePath)
                        intent.putExtra(
                            CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_GENERAL
                        )
                        startActivityForResult(
                            intent,
                            verifyViewModle.REQUEST_CODE_DRIVING_LICENSE
                        )
                    }
                } else {
                    // Granting through this dialog does not retry the capture, so the user must
                    // tap the photo card again.
                    showPermissionDialog()
                }
            }
        })
        // Mirrors each edit into the entity, so the entity holds the typed value rather than only
        // the value OCR supplied.
        mDatabind.drivingLicenceEtCarType.afterTextChange {
            verifyViewModle.driverAuthorEntity.driverLicenseType = it
        }
        mDatabind.drivingLicenceEtCode.afterTextChange {
            verifyViewModle.driverAuthorEntity.driverLicenseNumber = it
        }
        // The date fields open a picker instead of taking typed input. The tag passed to
        // showTimePicker decides which entity field receives the chosen date.
        mDatabind.drivingLicenceEtFristTime.clickNoRepeat {
//            显示时间选择器
            showTimePicker("frist")
        }
        mDatabind.drivingLicenceEtValue.clickNoRepeat {
            showTimePicker("end")
        }
        // Checks run in a fixed order and stop at the first failure, showing one toast at a time.
        // The four text checks read the views, but the photo check reads the entity.
        mDatabind.drivingLicenceBtnNext.setOnClickListener {
            if (requireView().findViewById<EditText>(R.id.driving_licence_et_code).text.toString().isEmpty()) {
                requireContext().toast("驾驶证号不能为空")
            } else if (requireView().findViewById<TextView>(R.id.driving_licence_et_frist_time).text.toString().isEmpty()) {
                requireContext().toast("初次领证日不能为空")
            } else if (requireView().findViewById<TextView>(R.id.driving_licence_et_value).text.toString().isEmpty()) {
                requireContext().toast("有效期不能为空")
            } else if (requireView().findViewById<EditText>(R.id.driving_licence_et_car_type).text.toString().isEmpty()) {
                requireContext().toast("准驾车型不能为空")
            } else if (verifyViewModle.driverAuthorEntity.driverLicenseImage == 0L) {
                appContext.toast("请上传驾驶证照片")
            } else {
//              跳出
                LiveEventBus.get("FINISH_FRAGMENT_CAR_DRIVING", String::class.java)
                    .post("finish")
            }

        }
    }

    /**
     * The picker returns the date already formatted with DATE_PATTERN. Any tag other than "frist"
     * is treated as the validity date.
     */
    private fun showTimePicker(timeType: String) {
        PickerViewUtil.alertTimerPicker(
            requireContext(),
            Type.YEAR_MONTH_DAY,
            DatetimeUtil.DATE_PATTERN
        ) { date ->
            loge("显示时间 $date  间  ${DatetimeUtil.formatDate(date, DatetimeUtil.DATE_PATTERN_YM).time}")
            if ("frist" == timeType) {
                verifyViewModle.driverAuthorEntity.driverLicenseIssueDate = date
                mDatabind.drivingLicenceEtFristTime.setText(date)
            } else {
                verifyViewModle.driverAuthorEntity.driverLicenseValidity = date
                mDatabind.drivingLicenceEtValue.setText(date)
            }
        }
    }

    /**
     * Confirm triggers the runtime permission request. Cancel only logs, leaving the user without
     * a way to upload until they tap again.
     */
    private fun showPermissionDialog() {
        MessageDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage("您需要授予存储权限,才可以上传证件")
            .setConfirm("授权")
            .setConfirmColor(requireContext().getColorRes(R.color.start_green_16d))
            .setCancel("拒绝")
            .setCancelColor(requireContext().getColorRes(R.color.black_500))
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    requestPermission()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    loge("关闭")
                }
            }).show()
    }

    /**
     * Both callbacks only log, so a grant does not start the camera on its own.
     */
    private fun requestPermission() {
        XXPermissions.with(this)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .permission(Permission.READ_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    LogUtil.wInfo("%s is granted. $permissions")
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    LogUtil.wInfo("%s is denied. More info should be provided.   $permissions")
                }
            })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the driving-licence request code with RESULT_OK, so a cancelled capture is
        // ignored.
        if (requestCode == verifyViewModle.REQUEST_CODE_DRIVING_LICENSE && resultCode == Activity.RESULT_OK) {
            loge("识别成功回调，驾驶证识别")
            // This path is asserted non-null, unlike the launch path, which checks for null before
            // starting the camera.
            val file = FileUtils.createImageFile(requireContext(), "driverLicenseImage")!!
            val filePath = file.absolutePath
            RecognizeService.recDrivingLicense(
                requireContext(),
                filePath,
                object : RecognizeService.ServiceListener {
                    override fun onResult(result: String) {
                        loge("解析数据结果 $result")
                        // photoType is set before the error check, so it is updated even when
                        // recognition fails.
                        verifyViewModle.photoType = "driverLicenseImage"
                        // Recognition failure is detected by matching this substring in the raw
                        // result. Any other result is passed to drivingInfo together with the
                        // photo path.
                        if (result.contains("[282103] recognize error")) {
                            requireContext().toast("证件解析有误,请重新拍照")
                        } else {
                            verifyViewModle.drivingInfo(result, filePath)
                        }
                    }
                })
            // The preview is set once the recognition call has been issued. An error result only
            // shows a toast and does not clear the preview.
            mDatabind.drivingLicenceLcvPhoto.setLicenceCardPath(filePath)
        }
    }

}
