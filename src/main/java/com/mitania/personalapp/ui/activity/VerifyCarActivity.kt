/*
 * Runs a vehicle-verification screen. On creation it builds two scenes over one frame, asks for
 * permissions, starts OCR token setup and requests the driver authorization status and the user
 * info from the view model. The observers set up in createObserver turn those results into UI: the
 * status string either adds the driving-licence fragment or switches the frame to a reviewing or
 * rejection layout, and the user info fills the name and ID fields. A bus event replaces the
 * driving step with the vehicle-licence step in the same container, and back presses step back or
 * close the screen. The OCR instance is released when the activity is destroyed.
 */
package com.mitania.personalapp.ui.activity

import android.Manifest
import android.os.Bundle
import android.transition.Scene
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.ext.addFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.personalapp.R
import com.mitania.personalapp.app.net.DriverAuthorizeStatusEntity
import com.mitania.personalapp.databinding.ActivityVerifiedCarBinding
import com.mitania.personalapp.ui.fragment.verifycar.BottomDialogVerifyCarHint
import com.mitania.personalapp.ui.fragment.verifycar.VerifyCarDrivingLicenceFragment
import com.mitania.personalapp.ui.fragment.verifycar.VerifyCarVehicleLicenceFragment
import com.mitania.personalapp.viewmodel.personal.VerifyDriverLicenceViewModel

class VerifyCarActivity : BaseActivity<VerifyDriverLicenceViewModel, ActivityVerifiedCarBinding>() {

    /**
     * Both scenes share the verifyCarFlScene frame and are assigned in initView;
     * showAuthorizeStatusData reads them, so they must exist before any status result arrives.
     */
    lateinit var verifyCarReject: Scene
    lateinit var veriyCarReviewing: Scene

    /**
     * Lazy, so add, hide, show and the contains checks in onBackPressed all act on the same
     * instance.
     */
    val verifyDrivingFragment: VerifyCarDrivingLicenceFragment by lazy { VerifyCarDrivingLicenceFragment.newInstance() }
    val verifyVehicleFragment: VerifyCarVehicleLicenceFragment by lazy { VerifyCarVehicleLicenceFragment.newInstance() }
    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    override fun layoutId(): Int = R.layout.activity_verified_car

    override fun initView(savedInstanceState: Bundle?) {

        findViewById<TextView>(R.id.toolbar_tv_title).text = resources.getString(R.string.car_verified)
        findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener { onBackPressed() }
        // The scenes are built before the requests below start, so the status observer can always
        // switch to them.
        veriyCarReviewing = Scene.getSceneForLayout(mDatabind.verifyCarFlScene, R.layout.layout_verify_car_reviewing, this)
        verifyCarReject = Scene.getSceneForLayout(mDatabind.verifyCarFlScene, R.layout.layout_verify_car_reject, this)
        mViewModel.requestDriverAuthorizeStatus()
        mViewModel.requestUserInfo()
        showPermissions()
        initAccessTokenWithAkSk()
    }

    //用明文ak，sk初始化
    private fun initAccessTokenWithAkSk() {
        // The callbacks only log; a failed token request changes nothing else here.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken?> {
            override fun onResult(result: AccessToken?) {
                loge("VerifyCarActivity AK，SK方式获取token成功")
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                loge("VerifyCarActivity AK，SK方式获取token失败  ${error.message}")
            }
        }, applicationContext, "YOUR_API_KEY", "YOUR_SECRET_KEY")
    }

    /**
     * 申请权限
     */
    private fun showPermissions() {

        // The outcome is only logged, so neither grant nor denial changes the screen flow.
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    LogUtil.wInfo("VerifyCarActivity is granted. $permissions")
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    LogUtil.wInfo("VerifyCarActivity is denied. More info should be provided.   $permissions")
                }
            })

    }

    override fun createObserver() {
        // 只负责fragment切换

        LiveEventBus.get("FINISH_FRAGMENT_CAR_DRIVING", String::class.java).observe(this, Observer {
            // The driving fragment is hidden rather than removed, so onBackPressed can still find
            // it and show it again; the vehicle fragment then takes the same container.
            supportFragmentManager.beginTransaction().hide(verifyDrivingFragment).commit()
            addFragment(R.id.verify_car_fl_scene, verifyVehicleFragment)
        })

        // On success the status goes to showAuthorizeStatusData; on failure the error message is
        // logged and shown as a toast.
        mViewModel.driverAuthorizeLiveData.observe(this, Observer { state ->
            parseState(state, {
                showAuthorizeStatusData(it)
            }, { error ->
                loge("driverAuthorizeStatus ${error.errorMsg}")
                Toast.makeText(this, error.errorMsg, Toast.LENGTH_SHORT).show()
            })
        })

        /**
         * 请求用户信息接口返回的结果
         */
        mViewModel.userInfo.observe(this, Observer { resultState ->
            parseState(resultState, { entity ->
                //请求成功
                shareViewModel.userinfo.postValue(entity)
                // The entity is posted to the shared view model first, so other observers of
                // shareViewModel get the same user info that fills this screen.
                showVerifyStatus(entity)
            }, { error ->
                loge("显示userInfo ${error.errorMsg}")
            })
        })
    }

    private fun showAuthorizeStatusData(entity: DriverAuthorizeStatusEntity) {
        // For example, "REJECT" switches to the rejection scene, hides the real-name block, shows
        // rejectMsg and wires the submit button; any status other than the three listed leaves the
        // screen as laid out.
        when (entity.authDriverStatus) {
            "DRAFT" -> {
                addFragment(R.id.verify_car_fl_scene, verifyDrivingFragment)
                BottomDialogVerifyCarHint().newInstance().show(supportFragmentManager, "verifyCar")
            }
            "PENDING" -> {
                TransitionManager.go(veriyCarReviewing)
                // The reviewing scene replaces the form, so the real-name block is hidden with it.
                findViewById<LinearLayout>(R.id.car_real_name).visibility = View.GONE
            }
            "REJECT" -> {
                TransitionManager.go(verifyCarReject)
                findViewById<LinearLayout>(R.id.car_real_name).visibility = View.GONE
                verifyCarReject.sceneRoot.findViewById<TextView>(R.id.varify_car_reject_tv_content).text = entity.rejectMsg
                // Submitting after a rejection adds the driving-licence fragment again and
                // restores the real-name block, restarting the flow.
                verifyCarReject.sceneRoot.findViewById<View>(R.id.varify_car_reject_btn_submit).clickNoRepeat {
                    addFragment(R.id.verify_car_fl_scene, verifyDrivingFragment)
                    findViewById<LinearLayout>(R.id.car_real_name).visibility = View.VISIBLE
                }
            }
            else -> {
            }

        }
    }

    private fun showVerifyStatus(entity: UserInfo) {
        findViewById<TextView>(R.id.verify_car_tv_name).text = entity.fullName
        findViewById<TextView>(R.id.verify_car_tv_number).text = entity.idCard
    }

    override fun onBackPressed() {
        // The default handling runs first. If the driving fragment is still attached afterwards,
        // it is shown again, since it was hidden when the vehicle step began. If it is not
        // attached, the activity finishes.
        loge(" onBackPressed ${supportFragmentManager.fragments.size}")
        super.onBackPressed()
        if (supportFragmentManager.fragments.contains(verifyDrivingFragment)) {
            // 在verifyCarVehicle按返回键，显示verifyCarDriving这个fragment
            supportFragmentManager.beginTransaction().show(verifyDrivingFragment).commit()
        }
        if (!supportFragmentManager.fragments.contains(verifyDrivingFragment)) {
            //说明用户在verifyDriving这一页 ，按返回键应该关闭当前activity
            finish()
        }
    }

    override fun onDestroy() {
        // The OCR instance set up in initAccessTokenWithAkSk is released after the base cleanup.
        super.onDestroy()
        loge("verifyCarAc资源释放")
        // 释放内存资源
        OCR.getInstance(this).release();
    }

}
