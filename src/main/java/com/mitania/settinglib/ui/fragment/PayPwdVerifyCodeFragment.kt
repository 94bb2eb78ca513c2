/*
 * Runs the SMS-code check that comes before setting a new pay password. initView copies the phone
 * and id-card number from the arguments into the view model, shows the phone in the subtitle and
 * starts the countdown at once. A complete code entry is stored on the view model and checked
 * there, and the result arrives in codeCheckData. On a success code this screen replaces itself
 * with the password-update screen, which receives the id card, code and verificationCodeId. The
 * timer is cancelled in onDestroy.
 */
package com.mitania.settinglib.ui.fragment

import android.os.Bundle

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.settinglib.R
import com.mitania.settinglib.data.model.entity.ModifyPayPwdEntity
import com.mitania.settinglib.databinding.FragmentPayPwdVerifyCodeBinding
import com.mitania.settinglib.ui.activity.SettingActivity
import com.mitania.settinglib.viewmodel.PayPwdVerifyCodeViewModel

class PayPwdVerifyCodeFragment : BaseFragment<PayPwdVerifyCodeViewModel, FragmentPayPwdVerifyCodeBinding>() {

    override fun layoutId(): Int = R.layout.fragment_pay_pwd_verify_code

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.codeViewModel = mViewModel

        arguments?.let {
            mViewModel.phone.value = it.getString("phone").toString()

            mViewModel.idCard = it.getString("idCard").toString()
        }

        mDatabind.codeTvSubTitle.text =
            String.format(resources.getString(R.string.msg_code_sub_title),
                mViewModel.phone.value)

        //开启倒计时
        mViewModel.startCountDown()

        initListener()

    }


    private fun initListener() {
        mDatabind.codeIvExit.setOnClickListener {
            // When "pay" is "finish", exit posts "finish" on the bus keyed by SettingActivity's
            // simple name instead of popping; equals on a null String? is false, so a missing flag
            // just pops back.
            if (arguments?.getString("pay").equals("finish"))
                LiveEventBus.get(SettingActivity::class.java.simpleName, String::class.java).post("finish")
            else
                nav().popBackStack()
        }

        mDatabind.codeVVerify.setListener { str, isSuccess ->
            loge("验证码 $str $isSuccess ")
            if (isSuccess) {
                // The code is kept on the view model because goToPayPwdUpdatePwd reads it back
                // from there for the next screen.
                mViewModel.inputVerifyCode = str
                mViewModel.requestCheckPayVersionCode()
            }
        }

        mDatabind.codeTvTime.setOnClickListener {
           loge("倒计时sendCode")
            // Disabled before restarting so repeated taps cannot start extra countdowns; the
            // countdown observer turns it back on.
            mDatabind.codeTvTime.isEnabled = false
            mViewModel.startCountDown()
        }

    }

    private fun goToPayPwdUpdatePwd() {
        //导航到下一个界面，并关闭当前界面。
        nav().popBackStack(R.id.pay_pwd_verify_code, true)
        val paybundle = Bundle().apply {
            putParcelable(
                "modifyPaypwd",
                ModifyPayPwdEntity(
                    mViewModel.idCard,
                    "",
                    mViewModel.inputVerifyCode,
                    mViewModel.verificationCodeId
                )
            )
        }
        nav().navigateAction(R.id.pay_pwd_update_pwd, paybundle)
    }

    override fun createObserver() {
        mViewModel.countDown.observe(viewLifecycleOwner) {
            // Resend is enabled only while the countdown text equals the resend_code string; any
            // other text keeps it disabled.
            mDatabind.codeTvTime.isEnabled =
                resources.getString(R.string.resend_code).contentEquals(it)
        }

        mViewModel.codeCheckData.observe(viewLifecycleOwner) { state ->
            parseState(state, { //返回验证码
                // A non-success code here and a failed request below both leave the user on this
                // screen with a toast.
                if (it.code == ResponseCode.SUCCESS.key) {
                    loge("请求验证成功")
                    goToPayPwdUpdatePwd()
                } else {
                    loge("请求验证失败")
                    requireContext().toast(it.message)

                }
            }, {
                loge("请求验证失败")
                requireContext().toast(it.errorMsg)
            }
            )

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.cancelTimer()
        loge("PayPwdVerifyCodeFrag Finish")
    }
}
