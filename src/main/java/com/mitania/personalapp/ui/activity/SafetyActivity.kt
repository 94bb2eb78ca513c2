/*
 * Hosts the one-tap alarm, safety center and contact-friends pages. It copies the optional
 * "locationLatLng" and "togetherId" strings from the intent's "bundle" extra into the view model.
 * Then it subscribes to a LiveEventBus channel named after the class, so that posting any String
 * there closes the screen.
 */
package com.mitania.personalapp.ui.activity

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.ActivitySafetyBinding
import com.mitania.personalapp.viewmodel.safety.SafetyCenterViewModel

/**
 * Description SafetyActivity
 * 一键报警、安全中心、联系亲友页面
 */
class SafetyActivity : BaseActivity<SafetyCenterViewModel,ActivitySafetyBinding>() {

    override fun layoutId():Int = R.layout.activity_safety

    override fun initView(savedInstanceState: Bundle?) {

        // Each key is optional, and a missing one leaves the view model's existing value in place.
        intent.getBundleExtra("bundle")?.apply {
            getString("locationLatLng")?.apply {
                mViewModel.locationLatLng = this
            }
            // The log runs only when togetherId is present. It prints the location set just above,
            // or the old value if none was passed.
            getString("togetherId")?.apply {
                mViewModel.togetherId = this
                "天行 ${mViewModel.locationLatLng}   -${mViewModel.togetherId} ".loge()
            }
        }
        initData()
    }

    override fun createObserver() {}

    fun initData(){
        // javaClass.simpleName gives "SafetyActivity" here, so senders must post under that key. A
        // subclass would listen on its own name instead.
        LiveEventBus.get(javaClass.simpleName, String::class.java)
            .observe(this, {
                LogUtil.wInfo("shuju $it")
                finish()
            })
    }

    override fun onSupportNavigateUp(): Boolean {
        return super.onSupportNavigateUp()
    }
}
