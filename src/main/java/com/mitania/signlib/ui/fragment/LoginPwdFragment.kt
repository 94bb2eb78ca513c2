/*
 * Password login screen. The edit box feeds the typed password into the screen's LoginViewModel.
 * The data-bound click proxy reads it back and sends a login request through the activity-scoped
 * RequestLoginViewModel. The result arrives on that shared model's loginByPassword stream,
 * observed here. On success the token is saved and the push device is registered; on failure the
 * error message is shown. Either way the button's loading state is cleared. Other handlers
 * navigate back or to the verification-code screen.
 */
package com.mitania.signlib.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.afterTextChange
import com.mitania.corelibrary.utils.AppUtils
import com.mitania.corelibrary.utils.RegexUtils
import com.mitania.signlib.R
import com.mitania.signlib.data.repository.LoginRepository
import com.mitania.signlib.viewmodel.LoginViewModel
import com.mitania.signlib.viewmodel.RequestLoginViewModel

/**
 * @Description: 密码登录页面
 */
class LoginPwdFragment :
    BaseFragment<LoginViewModel, com.mitania.signlib.databinding.FragmentLoginPwdBinding>() {

    /**
     * Scoped to the host activity, so fields written here, such as verifyLoginType, stay visible
     * to other fragments of the same activity.
     */
    private val requestLoginViewModle by activityViewModels<RequestLoginViewModel>()

    override fun layoutId(): Int {
        return R.layout.fragment_login_pwd
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.loginModel = mViewModel
        mDatabind.click = PwdProxyClick()
        initListener()
    }

    private fun initListener() {
        mDatabind.pwdVPwdEye.weightEt.afterTextChange {
            loge("pwdEtPwd 密码大于 " + it.length)
            // At least 6 characters after trimming enable the button, so "12345" leaves it disabled
            // and "123456" enables it.
            mDatabind.pwdBtnNext.isEnabled = it.trim().length > 5
            // postValue delivers the text on the main thread later, so pwd.value can briefly lag
            // behind the box.
            mViewModel.pwd.postValue(it)
        }
    }

    override fun createObserver() {
        requestLoginViewModle.loginByPassword.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                loge("loginByPassword")
                LoginRepository.instance.saveTokenInfo(requireContext(), it)
                // Runs only after the token is saved and passes the registration ID held in the
                // shared view model.
                requestLoginViewModle.postPushDeviceRegistrationId(mActivity,shareViewModel.shareRegistrationID)
                mDatabind.pwdBtnNext.cancelLoading()
            }, {
                requireContext().toast(it.errorMsg)
                mDatabind.pwdBtnNext.cancelLoading()
            })
        })
    }

    inner class PwdProxyClick {

        //返回
        fun pwdExit() {
            loge("pwdExit  " + requestLoginViewModle.inPutPhone)
            nav().navigateUp()
        }

        //登录
        fun pwdNext(mView: View) {
            loge("pwdNext  ${mViewModel.pwd.value?.length}")
            if (mViewModel.pwd.value.toString().trim().isNotEmpty()) {
                mDatabind.pwdBtnNext.startLoading()
                mDatabind.pwdBtnNext.isEnabled = false
                //关闭键盘
                AppUtils.hideSoftInput(mDatabind.pwdVPwdEye.weightEt)
                // The request goes out one second after the tap, while the button is already
                // disabled and loading. The observer in createObserver handles the result and ends
                // the loading.
                mView.postDelayed({
                    requestLoginViewModle.postLoginByPassword(
                        mActivity,
                        mViewModel.pwd.value,
                        requestLoginViewModle.driverInfoEntity
                    )
                }, 1000)
            } else {
                RegexUtils.getStrSPeace("")
            }
        }

        //验证码登录
        fun verificationLogin() {
            // This handler and forgetPwd navigate with the same action. They differ only in the
            // verifyLoginType string they leave in the shared view model.
            requestLoginViewModle.verifyLoginType = "verificationLogin"
            nav().navigateAction(R.id.login_pwd_to_verify_code_login)
        }

        //忘记密码
        fun forgetPwd() {
            requestLoginViewModle.verifyLoginType = "forgetPwd"

            nav().navigateAction(R.id.login_pwd_to_verify_code_login)
        }
    }
}
