/*
 * Collects the vehicle-licence details for car verification and writes them into the
 * activity-scoped view model's driverAuthorEntity. Text fields, the date picker, the colour picker
 * and the car-type event bus each set one field of that entity. Observers push server and
 * recognition results back into the views. A licence photo is taken through CameraActivity under a
 * request code. onActivityResult then hands its file path to RecognizeService, and a successful
 * read goes on to verifyCarData. Submitting sends the accumulated entity, and the reply arrives
 * through the drivingAuthorize observer.
 */
package com.mitania.personalapp.ui.fragment.verifycar

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.baidu.ocr.ui.camera.CameraActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bigkoo.pickerview.Type
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.afterTextChange
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.FileUtils
import com.mitania.corelibrary.utils.PickerViewUtil
import com.mitania.personalapp.R
import com.mitania.personalapp.app.RecognizeService
import com.mitania.personalapp.data.model.entity.ProfileCarTypeEntity
import com.mitania.personalapp.databinding.FragmentVerifyCarVehicleLicenceBinding
import com.mitania.personalapp.ui.view.LicenceCardView
import com.mitania.personalapp.ui.view.SelectCarColorView
import com.mitania.personalapp.viewmodel.personal.VerifyDriverLicenceViewModel
import kotlinx.android.synthetic.main.fragment_verify_car_vehicle_licence.*

class VerifyCarVehicleLicenceFragment : BaseFragment<VerifyDriverLicenceViewModel, FragmentVerifyCarVehicleLicenceBinding>(), SelectCarColorView.OnColorSelectListener {

    // Scoped to the host activity, so every fragment of that activity that uses activityViewModels
    // shares this instance and its driverAuthorEntity; mViewModel from BaseFragment is used here
    // only for the colour lists.
    private val verifyViewModel by activityViewModels<VerifyDriverLicenceViewModel>()

    override fun layoutId() = R.layout.fragment_verify_car_vehicle_licence

    override fun initView(savedInstanceState: Bundle?) {
        // Listeners are attached once per view creation, before the user can touch any field.
        initListener()
    }

    override fun createObserver() {
        // Each path the view model emits for the car photo replaces the image shown in the
        // car-photo card.
        verifyViewModel.photo.observe(this, {
            loge("vehicle_licence_lcv_car_photo $it")
            vehicle_licence_lcv_car_photo.setLicenceCardPath(it)
        })
        verifyViewModel.uploadData.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Keeps the returned file id for submission. Upload errors are shown as a toast.
                verifyViewModel.setUploadFile(it.id)
            }, {
                context?.toast(it.errorMsg)
            })
        })
        // Fills five fields from recognised licence data; carRegisterDate is not written back
        // here, because only showTimePicker assigns it on the entity.
        verifyViewModel.driverAuthorData.observe(this, {
            mDatabind.vehicleLicenceEtName.setText(it.carOwner)
            mDatabind.vehicleLicenceEtVin.setText(it.carVin)
            mDatabind.vehicleLicenceEtRegisterDate.setText(it.carRegisterDate)
            mDatabind.vehicleLicenceEtPlaterNumber.setText(it.carNumber)
            mDatabind.vehicleLicenceEtCarModel.setText(it.carModel)
        })
        verifyViewModel.drivingAuthorize.observe(this, {
            parseState(it, { baseEntity ->
                if (baseEntity.code == "1") {
                    context?.toast("提交成功")
                    requireActivity().finish()
                } else {
                    context?.toast(baseEntity.message)
                }
            }, onError = {
                context?.toast(it.errorMsg)
            })
        })
        // Any ProfileCarTypeEntity posted under the key changeType while this fragment is active
        // sets the type id and shows its summary text.
        LiveEventBus.get("changeType", ProfileCarTypeEntity::class.java)
            .observe(this, {
                verifyViewModel.driverAuthorEntity.carTypeId = it.id
                vehicle_licence_tv_car_type.text = it.carSummary
            })
    }

    private fun initListener() {
        vehicle_licence_lcv_photo.setLicenceListener(object : LicenceCardView.LicenceCardInterface {
            override fun cardIvUpload() {
                // If the image file cannot be created, the null result means the camera is simply
                // not launched.
                val file = FileUtils.createImageFile(requireContext(), "verifyCarLicenseImage")
                file?.let {
                    val intent = Intent(requireContext(), CameraActivity::class.java)
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, file.absolutePath)
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL)
                    // The request code comes from the view model so onActivityResult can match it
                    // against the same value.
                    startActivityForResult(intent, verifyViewModel.REQUEST_CODE_VEHICLE_LICENSE)
                }
            }
        })
        mDatabind.vehicleLicenceEtName.afterTextChange {
            verifyViewModel.driverAuthorEntity.carOwner = it
        }
        mDatabind.vehicleLicenceEtVin.afterTextChange {
            verifyViewModel.driverAuthorEntity.carVin = it
        }
        mDatabind.vehicleLicenceEtPlaterNumber.afterTextChange {
            verifyViewModel.driverAuthorEntity.carNumber = it
        }
        mDatabind.vehicleLicenceEtCarModel.afterTextChange {
            verifyViewModel.driverAuthorEntity.carModel = it
        }
        // The register date is chosen only through the picker, so it has no text listener like the
        // other fields.
        mDatabind.vehicleLicenceEtRegisterDate.clickNoRepeat {
            showTimePicker()
        }
        vehicle_licence_lcv_car_photo.setLicenceListener(object : LicenceCardView.LicenceCardInterface {
            override fun cardIvUpload() {
                showPhotoBottomDialog()
                // photoType is set while the sheet is open, before either choice can produce a
                // result, so the later photo handling sees "carImage".
                verifyViewModel.photoType = "carImage"
            }
        })
        vehicle_licence_tv_car_color.clickNoRepeat {
            selectCar()
        }

        vehicle_licence_tv_car_type.clickNoRepeat {
            // The type dialog is shown in the child fragment manager; its choice returns through
            // the changeType event observed in createObserver.
            BFragmentDialogSelectCarType().newInstance().show(childFragmentManager, "verifyCarType")
        }
        vehicle_licence_btn_submit.setOnClickListener {
            // Sends whatever driverAuthorEntity currently holds; fields never filled stay as the
            // entity left them.
            verifyViewModel.profiledDrivingAuthorize()
        }
    }

    private fun showTimePicker() {
        PickerViewUtil.alertTimerPicker(requireContext(), Type.YEAR_MONTH_DAY, DatetimeUtil.DATE_PATTERN) { date: String? ->
            loge(
                "显示时间 $date  间  ${DatetimeUtil.formatDate(date!!, DatetimeUtil.DATE_PATTERN_YM).time}"
            )
            // The date string in DATE_PATTERN goes to both the field and the entity, because
            // setting the text does not update the entity on its own.
            mDatabind.vehicleLicenceEtRegisterDate.setText(date)
            verifyViewModel.driverAuthorEntity.carRegisterDate = date
        }
    }

    private fun showPhotoBottomDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val view = dialog.layoutInflater.inflate(R.layout.layout_bottom_view, null)
        dialog.setContentView(view)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT) // 设置bottomView 的背景为透明
        dialog.show()
        // The buttons are looked up from the inflated bottom-sheet layout; each action choice also
        // dismisses the sheet.
        val tv_camera = view.findViewById<TextView>(R.id.btn_camera)
        val tv_photo = view.findViewById<TextView>(R.id.btn_photo)
        val tv_cancel = view.findViewById<TextView>(R.id.btn_cancel)
        tv_camera.setOnClickListener {
            verifyViewModel.cameraPicture(this)
            dialog.dismiss()
        }
        tv_photo.setOnClickListener {
            verifyViewModel.photoPicture(this)
            dialog.dismiss()
        }
        tv_cancel.setOnClickListener { dialog.dismiss() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loge("onActivityResult $requestCode  ")
        // Cancelled or failed results return early, so neither branch below runs.
        if (resultCode != Activity.RESULT_OK) {
            loge("onActivityResult Ok")
            return
        }
        if (188 == requestCode) {
            loge("PictureConfig.CHOOSE_REQUEST Ok")
            verifyViewModel.carPicture(data)
        }
        if (requestCode == verifyViewModel.REQUEST_CODE_VEHICLE_LICENSE) {
            // The path is rebuilt from the same file name used when launching the camera instead
            // of being read from the result intent.
            val photoFile = FileUtils.createImageFile(requireContext(), "verifyCarLicenseImage")
            val filePath = photoFile!!.absolutePath
            RecognizeService.recVehicleLicense(requireContext(), filePath) { result ->
                loge("[jiexi  $result")
                verifyViewModel.photoType = "verifyCarLicenseImage"
                // A result containing this error marker only shows a retake message; every other
                // result is passed to verifyCarData with the file path.
                if (result.contains("[282103] recognize error")) {
                    requireContext().toast("证件解析有误,请重新拍照")
                } else {
                    verifyViewModel.verifyCarData(result, filePath)
                }
            }
            // The preview is set right away, without waiting for recognition to finish or succeed.
            mDatabind.vehicleLicenceLcvPhoto.setLicenceCardPath(filePath)
        }
    }

    override fun initData() {
        super.initData()
        // Colours are requested at start so that selectCar has names to offer.
        mViewModel.requestCarColorList()
    }

    /**
     * 选择车辆颜色
     */
    fun selectCar() {
        // While the colour list is still empty, tapping the colour field does nothing.
        if (mViewModel.colorNameList.size > 0) {
            SelectCarColorView(
                requireContext(),
                mViewModel.colorNameList
            ).setOnTimeSelectListener(this).show()
        }
    }

    companion object {

        fun newInstance(): VerifyCarVehicleLicenceFragment {
            return VerifyCarVehicleLicenceFragment()
        }
    }

    // Matches the chosen name against every colour entry; if names repeat, the last match wins.
    // Color.parseColor needs a string such as "#FF0000", which paints the swatch red; an
    // unparsable hex string throws IllegalArgumentException.
    override fun onColorSelect(colorName: String) {
        mViewModel.colorEntityList.forEach {
            if (it.color.contentEquals(colorName)) {
                verifyViewModel.driverAuthorEntity.carColor = it.color
                verifyViewModel.driverAuthorEntity.carColorHex = it.carColorHex
                vehicle_licence_iv_car_color.setBackgroundColor(Color.parseColor(it.carColorHex))
                vehicle_licence_tv_car_color.text = it.color
            }
        }
    }
}
