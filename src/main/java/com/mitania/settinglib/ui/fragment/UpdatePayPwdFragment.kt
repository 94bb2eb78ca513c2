/*
 * Collects a new pay password, typed twice, and submits it through the view model. initView sets
 * up both input fields and wires the listeners. createObserver reacts to each result: on success
 * it marks the user as having a pay password and leaves the screen after 500 ms. Leaving either
 * posts "finish" to SettingActivity over LiveEventBus or navigates up, depending on the shared
 * SettingViewModel flag.
 */
package com.mitania.settinglib.ui.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.afterTextChange
import com.mitania.corelibrary.utils.RegexUtils
import com.mitania.settinglib.R
import com.mitania.settinglib.databinding.FragmentUpdatePayPwdBinding
import com.mitania.settinglib.ui.activity.SettingActivity
import com.mitania.settinglib.viewmodel.InputPayInfoViewModel
import com.mitania.settinglib.viewmodel.SettingViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * @des Update Pay Password
 */
class UpdatePayPwdFragment : BaseFragment<InputPayInfoViewModel, FragmentUpdatePayPwdBinding>(){

    /**
     * Scoped to the host activity, so isFinishSettingAc is the value the activity and its other
     * fragments see.
     */
    private  val shareSettingViewModel: SettingViewModel by activityViewModels()

    override fun layoutId(): Int {
        return R.layout.fragment_update_pay_pwd
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Copies the parcelable passed under "modifyPaypwd" into the view model; this is null when
        // there are no arguments.
        mViewModel.modifyPayPwd.value = arguments?.getParcelable("modifyPaypwd")
        mDatabind.payPwdEyeNewPwd.weightEt.setHint(R.string.input_new_pwd)
        // LengthFilter(6) cuts off anything past six characters, pasted text included, and the
        // transformation masks the digits as they are typed.
        mDatabind.payPwdEyeNewPwd.weightEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        mDatabind.payPwdEyeNewPwd.weightEt.inputType = InputType.TYPE_CLASS_NUMBER
        mDatabind.payPwdEyeNewPwd.weightEt.transformationMethod = PasswordTransformationMethod.getInstance()

        mDatabind.payPwdEyeEnterPwd.weightEt.setHint(R.string.enter_new_pwd)
        mDatabind.payPwdEyeEnterPwd.weightEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        mDatabind.payPwdEyeEnterPwd.weightEt.inputType = InputType.TYPE_CLASS_NUMBER
        mDatabind.payPwdEyeEnterPwd.weightEt.transformationMethod = PasswordTransformationMethod.getInstance()

        initListener()
    }

    override fun createObserver() {
        mViewModel.payPwdResultData.observe(this,{
            parseState(it,{
                //修改密码
                when(it.code){
                    "1" ->{
                        // Only code "1" counts as success, and any other code shows the failure
                        // toast; the flag is set on the shared user info so other screens see the
                        // new state.
                        shareViewModel.userinfo.value?.hasPayPassword = "YES"
                        //返回上一级之前延迟500ms
                            Timer().schedule(object : TimerTask() {
                                override fun run() {
                                    mActivity.runOnUiThread { finishSettingActivity() }
                                }
                            }, 500)
                        requireContext().toast("密码修改成功")
                    }
                    else ->{
                        requireContext().toast("密码修改失败")
                    }
                }
            },{
                // Error branch of parseState: logs the code and message, then shows the message to
                // the user.
                loge("错误信息 ${it.errCode} ${it.errorMsg}")
                requireContext().toast(it.errorMsg)
            })
        })
    }

    private fun initListener(){
        // Stays disabled until both fields hold text.
        mDatabind.payPwdBtnNext.isEnabled = false
        mDatabind.payPwdIvExit.setOnClickListener {
            loge("toolbar_rl_back")
            finishSettingActivity()
        }
        mDatabind.payPwdBtnNext.setOnClickListener {
            val newPwd = mDatabind.payPwdEyeNewPwd.weightEt.text.toString()
            val enterPwd = mDatabind.payPwdEyeEnterPwd.weightEt.text.toString()
            loge("baocun")
            // The match is checked first, so "123456" against "123465" shows the mismatch toast
            // and sends no request.
            if (newPwd != enterPwd){
                requireContext().toast("密码不一致请重新输入")
            }else{
                // A numeric keyboard does not block non-digit pastes, so the digits are checked
                // again before the request.
                if (RegexUtils.isNumber(enterPwd)) {
                    mViewModel.modifyPayPassword(enterPwd)
                } else requireContext().toast("请输入数字密码")
            }
        }

        // Each watcher also checks the other field, so the button turns on only when both are
        // non-empty, whichever field is filled last.
        mDatabind.payPwdEyeNewPwd.weightEt.afterTextChange {
            if (it.isEmpty()) {
                mDatabind.payPwdBtnNext.isEnabled = false
            }
            else mDatabind.payPwdBtnNext.isEnabled = mDatabind.payPwdEyeEnterPwd.weightEt.text.isNotEmpty()
        }
        mDatabind.payPwdEyeEnterPwd.weightEt.afterTextChange {
            if (it.isEmpty()) {
                mDatabind.payPwdBtnNext.isEnabled = false
            }
            else mDatabind.payPwdBtnNext.isEnabled = mDatabind.payPwdEyeNewPwd.weightEt.text.isNotEmpty()
        }
    }


    fun finishSettingActivity(){
        //如果关闭是关闭setting activity
       if ("YES" == shareSettingViewModel.isFinishSettingAc){
          LiveEventBus.get(SettingActivity::class.java.simpleName,String::class.java).post("finish")
       }
       else nav().navigateUp()
    }
}
