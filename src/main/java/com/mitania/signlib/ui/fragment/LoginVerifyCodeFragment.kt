/*
 * Sends an SMS verification code and then either logs in with it or only checks it before the
 * password-setting screen. On entry it takes the phone number and login type from arguments and
 * shared user info, starts the countdown and requests a code unless one is still pending. A
 * completed code input calls the login or the check request, depending on verifyLoginType.
 * Observers handle each result by saving the token, showing errors or navigating. The
 * activity-scoped RequestLoginViewModel carries the phone, code, code id and login type, while
 * mViewModel drives the countdown that is cancelled in onDestroy.
 */
package com.mitania.signlib.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.signlib.R
import com.mitania.signlib.data.repository.LoginRepository
import com.mitania.signlib.databinding.FragmentVerifyCodeBinding
import com.mitania.signlib.viewmodel.LoginViewModel
import com.mitania.signlib.viewmodel.RequestLoginViewModel

/**
 * 短信验证码页面
 * 1.  发送验证码
 * 2.  验证码登陆，或校验验证码后跳转到设置登陆密码界面
 */
class LoginVerifyCodeFragment : BaseFragment<LoginViewModel, FragmentVerifyCodeBinding>() {

    /**
     * Scoped to the activity, so the phone, login type and pending code id are kept between
     * fragments of the same login flow.
     */
    private val requestLoginViewModle by activityViewModels<RequestLoginViewModel>()

    override fun layoutId(): Int = R.layout.fragment_verify_code

    override fun initView(savedInstanceState: Bundle?) {
        // 绑定VM
        mDatabind.apply {
            codeViewModel = mViewModel
            click = VerificationProxyClick()
        }
        // Fills from arguments and user info only while no phone is set, so coming back to this
        // page keeps the earlier values; a missing "loginType" argument falls back to
        // "verificationLogin".
        if (requestLoginViewModle.inPutPhone.isEmpty()){
            arguments?.let {
                it.run {
                    requestLoginViewModle.verifyLoginType = it.getString("loginType", "verificationLogin")
                }
            }
            val dataEntity = shareViewModel.userinfo.value
            dataEntity?.let {
                requestLoginViewModle.inPutPhone = it.mobile
                loge("inPutPhone  ${requestLoginViewModle.inPutPhone}")
            }
            loge("验证手机号方式  ${requestLoginViewModle.verifyLoginType}")
        }
        loge("denglu1方式  ${mViewModel.phone.value}")
        // 设置手机号
        mDatabind.codeTvSubTitle.text = String.format(
            resources.getString(R.string.msg_code_sub_title),
            requestLoginViewModle.inPutPhone
        )
        // 启动计时器
        mViewModel.startCountDown()
        initListener()
        // A code id above 0 means a sent code is still pending; it is reset to 0 when the
        // countdown reaches "0s" or sending fails, and only then is a new code requested on entry.
        if (requestLoginViewModle.verificationCodeId <= 0L) {
            // 进入到界面请求一次验证码
            requestLoginViewModle.requestPhoneVerificationCode()
        }
    }

    private fun initListener() {
        mDatabind.codeVVerify.setListener { input, isComplete ->
            loge("验证码 $input $isComplete  verificationLogin ${requestLoginViewModle.verifyLoginType}")
            // Partial input is ignored. With "verificationLogin" the code logs in directly; any
            // other type only checks the code.
            if (isComplete) {
              requestLoginViewModle.inPutVerificationCode=input
                if (requestLoginViewModle.verifyLoginType == "verificationLogin") {//验证码短信登陆
                    requestLoginViewModle.postVerificationCodeLogin(requestLoginViewModle.inPutVerificationCode,requestLoginViewModle.driverInfoEntity)
                } else {
                    requestLoginViewModle.postVerificationCodeCheck(requestLoginViewModle.inPutVerificationCode)
                }
            }

        }
    }

    override fun createObserver() {
        // 监听计时器
        mViewModel.countDown.observe(viewLifecycleOwner) {
            // Resend is enabled only while the countdown text equals the resend label, not during
            // ticks such as "30s".
            mDatabind.codeTvTime.isEnabled = resources.getString(R.string.resend_code).contentEquals(it)
            // On expiry the id is cleared, so the next entry asks for a fresh code.
            if (it == "0s") {
                requestLoginViewModle.verificationCodeId = 0L
            }
        }
        // 监听请求验证码
        requestLoginViewModle.requestVerificationCode.observe(viewLifecycleOwner) {
            parseState(it, { r ->
                requestLoginViewModle.verificationCodeId= r
                requireContext().toast("发送成功，请注意查收")
            }, { t ->
                loge("错误信息 ${t.errCode} ${t.errorMsg}")
                // For a CHECKED error the timer is stopped and the label is restored, so the user
                // can resend at once.
                if (t.errCode==ResponseCode.CHECKED.key){
                    mViewModel.cancelTimer()//停止计时器
                    mViewModel.countDown.value=  resources.getString(R.string.resend_code)//恢复计时器状态
                    requireContext().toast("发送短信失败,请稍后再试")
                }else{
                    requireContext().toast(t.errorMsg)//其他服务器错误
                }
                requestLoginViewModle.verificationCodeId = 0L
            })
        }
        // 监听请求验证码登陆接口
        requestLoginViewModle.verifyCodeLoginData.observe(viewLifecycleOwner) {
            parseState(it, { r ->
                LoginRepository.instance.saveTokenInfo(requireContext(), r)
              requestLoginViewModle.postPushDeviceRegistrationId(null,shareViewModel.shareRegistrationID)
                // A first registration pops this page and opens password setting; otherwise the
                // main activity starts and the host activity is finished.
                if (requestLoginViewModle.isFristRegister){
                    nav(this).navigateUp()//首次注册返回上个页面
                    nav(this).navigateAction(R.id.login_setting_pwd)
                }else{
                    ArouterUtils.startArouterAnim(requireContext(),"/activity/MainActivity")
                    mActivity.finish()
                }
            }, { t ->
                requireContext().toast(t.errorMsg)
            })
        }
        // 监听请求验证接口
        requestLoginViewModle.verificationCodeCheckData.observe(viewLifecycleOwner) {
            parseState(it, { r ->
                if (r.code != ResponseCode.SUCCESS.key) {
                    loge("请求验证失败")
                    // 请求失败
                    requireContext().toast(r.message)
                } else {
                    loge("请求验证成功")
                    nav(this).navigateAction(R.id.login_setting_pwd)
                }
            }, { t ->
                loge("请求验证失败")
                requireContext().toast(t.errorMsg)
            })
        }
        loge("注册receiver")
    }


    inner class VerificationProxyClick {

        //退出当前页面
        fun exit() {
            nav(this@LoginVerifyCodeFragment).navigateUp()
        }

        //发送验证码
        fun sendCode() {
            loge("倒计时sendCode")
            // Disabled at once, before the countdown sends its first value.
            mDatabind.codeTvTime.isEnabled = false
            mViewModel.startCountDown()
            // 请求接口，获取验证码id
            requestLoginViewModle.requestPhoneVerificationCode()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep ticking after the fragment is gone.
        mViewModel.cancelTimer()
    }



}
