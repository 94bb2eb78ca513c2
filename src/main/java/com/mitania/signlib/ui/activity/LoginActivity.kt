/*
 * Hosts the login navigation graph in the fl_content nav host and can open it straight on the
 * password-update screen. When the startFragment extra names the update-password route, initView
 * sets finishActivity to "finish" and passes it to login_update_pwd as a bundle argument.
 * onBackPressed then reads that flag together with the current destination's label to decide
 * whether to close the whole activity.
 */
package com.mitania.signlib.ui.activity

import android.os.Bundle
import androidx.navigation.findNavController
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.loge
import com.mitania.signlib.R
import com.mitania.signlib.databinding.ActivityLoginBinding
import com.mitania.signlib.viewmodel.LoginViewModel

/**
 *@description 登录页
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {
    /**
     * Stays null unless the activity was launched on the update-password route; onBackPressed
     * compares it with "finish".
     */
    var finishActivity: String? = null
    override fun layoutId() = R.layout.activity_login

    override fun initView(savedInstanceState: Bundle?) {
        //登录页启动参数
        val startFragment = intent.getStringExtra("startFragment")
        if (startFragment != null) {
            if (startFragment == "/sign/ui/fragment/UpdateLoginPwdFragment"
            ) {
                finishActivity = "finish"
                val bundle = Bundle()
                bundle.putString("finishActivity", finishActivity)
                findNavController(R.id.fl_content).navigate(R.id.login_update_pwd, bundle)
            }
        }
    }

    override fun createObserver() {
    }

    override fun onBackPressed() {
        loge("man  fragments fragments " + supportFragmentManager.fragments)
        loge("man  fragments  " + findNavController(R.id.fl_content).currentDestination?.id)
        loge("man  fragments  " + findNavController(R.id.fl_content).currentDestination?.label)
        // 在修改密码页返回时直接关闭登录页
        if (finishActivity == "finish" && "请设置新密码".contentEquals(
                findNavController(
                    R.id.fl_content
                ).currentDestination?.label.toString()
            )
        ) {
            this.finish()
        }
        super.onBackPressed()

    }

}
