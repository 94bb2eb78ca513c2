/*
 * Hosts the setting screens and can open directly on one named by an intent extra. It finishes on
 * a bus event, or on back press after such a direct open.
 */
package com.mitania.settinglib.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.getCurrentFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.settinglib.R
import com.mitania.settinglib.databinding.ActivitySettingBinding
import com.mitania.settinglib.viewmodel.SettingViewModel

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {

    override fun layoutId(): Int = R.layout.activity_setting

    override fun initView(savedInstanceState: Bundle?) {

        // Setting YES before navigating marks a direct entry, so back press closes the activity
        // instead of returning to the start screen.
        intent.getStringExtra("startFragment")?.apply {
            if (this == "PayPwdFragment") {
                mViewModel.isFinishSettingAc = "YES"
                findNavController(R.id.fl_content).navigate(R.id.setting_pay_pwd)
            }

            if (this == "TravleSettingFragment") {
                mViewModel.isFinishSettingAc = "YES"
                findNavController(R.id.fl_content).navigate(R.id.travle_setting_fragment)
            }
        }

    }

    override fun createObserver() {
        // Any String posted on the channel named after this class finishes the activity; the value
        // is only logged.
        LiveEventBus.get(SettingActivity::class.java.simpleName, String::class.java)
            .observe(this, Observer {
                loge("SettingActivity Finish $it")
                finish()
            })
    }

    override fun onBackPressed() {
        loge("onbackpressEd ${getCurrentFragment(this)}")
        super.onBackPressed()
        // Runs after super so the navigation pop happens first. After a direct entry, the whole
        // activity then closes.
        if ("YES" == mViewModel.isFinishSettingAc) {
            finish()
        }
    }

}
