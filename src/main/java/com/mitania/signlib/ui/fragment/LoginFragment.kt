/*
 * Runs the first step of login: it requests phone, Bluetooth and storage permissions, uploads
 * device info once they are granted, then checks the entered phone number with the server to
 * choose the next screen. RequestLoginViewModel is taken from activity scope, so fields set here
 * (driverInfoEntity, verifyLoginType, isFristRegister) reach the later login fragments of the same
 * activity. loginNext puts the next button into a loading, disabled state and calls
 * requestIfCheckSettingPwd after a delay. The accountSettingPwd observer in createObserver clears
 * that state and routes to verification-code or password login. The binding gets the view model
 * plus a LoginProxyClick instance for its click handlers.
 */
package com.mitania.signlib.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toHtml
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.AppUtils
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.corelibrary.utils.RegexUtils
import com.mitania.signlib.R
import com.mitania.signlib.databinding.FragmentLoginBinding
import com.mitania.signlib.viewmodel.LoginViewModel
import com.mitania.signlib.viewmodel.RequestLoginViewModel

/**
 *  登录
 */
class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>() {

    private val requestLoginViewModle: RequestLoginViewModel by activityViewModels()
    override fun layoutId(): Int = R.layout.fragment_login


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.loginModel = mViewModel
        //跟fragment绑定页面
        mDatabind.click = LoginProxyClick()
        loginView()

        //设置文本
        mDatabind.loginTvProtocol.text =
            resources.getString(R.string.user_protocol).toHtml()
        mDatabind.loginTvPrivacyPolicy.text =
            resources.getString(R.string.privacy_policy).toHtml()
    }

    private fun loginView() {
        getDriverINfo()
    }

    /**
     * 获取设备信息
     */
    private fun getDriverINfo() {
        // postDriverInfo is called only from onGranted; the denial path just logs the refused
        // permissions.
        XXPermissions.with(this) // 申请多个权限
            .permission("android.permission.READ_PHONE_STATE")
            .permission("android.permission.BLUETOOTH")
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .permission("android.permission.READ_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    LogUtil.wInfo("%s is granted. $permissions")
                    //上传设备信息
                    requestLoginViewModle.postDriverInfo()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    LogUtil.wInfo("%s is denied. More info should be provided.   $permissions")
                }
            })
    }

    /**
     * Click handlers bound through mDatabind.click; as an inner class it reaches the fragment's
     * binding, view models and navigation.
     */
    inner class LoginProxyClick {
        /**
         * 关闭
         */
        fun close() {
            loge("close ")
            // Pops the nav stack and then finishes the hosting activity, so closing leaves the
            // whole login flow.
            nav().navigateUp()
            mActivity.finish()
        }

        /**
         * 登录 下一步
         */
        fun loginNext(view: View) {
            loge("${this@LoginFragment::class.java.name} loginNext  ${mViewModel.phone.value}")


            // Empty input only shows a toast; the loading state starts only for non-empty input.
            if (mViewModel.phone.value?.length!! > 0) {
                // The button stays disabled until the invalid-number branch or the
                // accountSettingPwd observer re-enables it, which blocks a second check while one
                // is pending.
                mDatabind.loginBtnNext.startLoading()
                mDatabind.loginBtnNext.isEnabled = false
                //界面隐藏软键盘
                val text = requireView().findViewById<EditText>(R.id.login_et_phone)
                AppUtils.hideSoftInput(text)
                //设置上传的设备信息
                requestLoginViewModle.driverInfoEntity =
                    requestLoginViewModle.uploadDriverEntity

                // Input that passes isMobileExact reaches the server check after 1000 ms; any
                // other input shows the error toast after 1500 ms and restores the button.
                if (RegexUtils.isMobileExact(mViewModel.phone.value)) {
                    view.postDelayed({
                        requestLoginViewModle.requestIfCheckSettingPwd(mViewModel.phone.value)

                    }, 1000)
                } else {
                    view.postDelayed({
                        requireContext().toast("请输入正确手机号")
                        mDatabind.loginBtnNext.cancelLoading()
                        mDatabind.loginBtnNext.isEnabled = true
                    }, 1500)
                }

            } else {
                requireContext().toast("请输入手机号")
            }


        }

        /**
         * 登录/注册协议
         */
        fun loginProtocol() {
            val bundle = Bundle()
            // The type string is the only argument passed to the /home/activity/WebActivity route;
            // privacyPolicy uses the same route with a different type.
            bundle.putString("type", "USER_AGREEMENT")
            ArouterUtils.startArouterBundle(requireContext(), "/home/activity/WebActivity", bundle)
        }

        /**
         * 隐私政策
         */
        fun privacyPolicy() {
            // 隐私政策
            val bundle = Bundle()
            bundle.putString("type", "PRIVACY_POLICY")
            ArouterUtils.startArouterBundle(requireContext(), "/home/activity/WebActivity", bundle)
        }
    }

    override fun createObserver() {
        //是否设置密码
        requestLoginViewModle.accountSettingPwd.observe(viewLifecycleOwner, Observer {
            parseState(it, { entity ->
                //是否设置密码
                loge("requestLoginViewModle.accountSettingPwd")
                mDatabind.loginBtnNext.cancelLoading()
                mDatabind.loginBtnNext.isEnabled = true
                // A number that is not registered, or is registered with hasPassword "NO", goes to
                // verification-code login with both flags set first; every other combination goes
                // to password login.
                if ("NO" == entity.hasRegister || ("YES" == entity.hasRegister && "NO" == entity.hasPassword)) {
                    //验证码登录
                    requestLoginViewModle.verifyLoginType = "verificationLogin"
                    requestLoginViewModle.isFristRegister = true
                    nav().navigateAction(R.id.action_login_to_verify_code_login)
                } else {
                    //密码登录
                    nav().navigateAction(R.id.action_login_to_pwd_login)
                }
            }, { error ->
                mDatabind.loginBtnNext.cancelLoading()
                // On failure the button is restored the same way as on success, and the server's
                // errorMsg is shown.
                mDatabind.loginBtnNext.isEnabled = true
                requireContext().toast(error.errorMsg)
            })
        })
    }

}
