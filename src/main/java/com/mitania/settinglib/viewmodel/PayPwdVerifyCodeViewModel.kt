/*
 * Runs a pay-password SMS check: startCountDown starts a 59-second countdown and requests a code
 * for phone, keeping the returned id in verificationCodeId. requestCheckPayVersionCode then sends
 * that id, phone and inputVerifyCode for checking, with the outcome routed to codeCheckData. It
 * only makes sense after a code was sent, since until then the id stays 0.
 */
package com.mitania.settinglib.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.callback.livedata.StringLiveData
import com.mitania.mvvmlib.callback.livedata.UnPeekLiveData
import com.mitania.settinglib.R
import com.mitania.settinglib.data.model.entity.PayVersionCodeEntity
import com.mitania.settinglib.data.repository.SettingRepository

class PayPwdVerifyCodeViewModel: BaseViewModel() {

    var codeCheckData = UnPeekLiveData<ResultState<ApiResponse<String>>>()
    var name=StringLiveData()
    var id=StringLiveData()
    var phone=StringLiveData()
    //验证码
    var verificationCodeId:Long = 0
    //验证 输入的验证码信息
    var inputVerifyCode:String = ""


    //证件号码
    var idCard:String=""
    //监听验证码时间 点击发送验证码时就开始
    var countDown = MutableLiveData<String>()


    /**
     * The countdown starts even when phone is empty or null, and in that case no code is
     * requested.
     */
    fun startCountDown() {
        startTime()
        loge("phone开始111"+phone.value)
        if(phone.value?.isNotEmpty()==true){
            loge("phone开始")
            requestPhoneVerificationCode(phone.value!!)
        }
    }


    var timer: CountDownTimer = object : CountDownTimer(59000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 58,600 ms left shows as "58s".
            val currentTime = millisUntilFinished / 1000
            countDown.value = "${currentTime}s"
            loge("当前时间 ${currentTime}s")
        }

        override fun onFinish() {
            countDown.value = appContext.resources.getString(R.string.resend_code)
            loge("当前时间 结束s")
        }
    }

    /**
     * 开启计时任务
     */
    private fun startTime() {
        timer.start()
    }

    override fun onCleared() {
        super.onCleared()
        loge("关闭time ")
        // Stops ticks from writing to countDown after the ViewModel is cleared.
        timer.cancel()
    }

    /**
     * 主动关闭计时任务
     */
    fun  cancelTimer() {
        timer.cancel()
    }


    /**
     * 发送手机验证码
     */
    private fun requestPhoneVerificationCode(phone: String) {
        request({
            SettingRepository.INSTANCE.getPayVerificationCode(phone)
        }, {
            // Kept for requestCheckPayVersionCode, which has to send the same id back.
            verificationCodeId = it
            appContext.toast("发送成功，请注意查收" )
        }, {
            loge("错误信息 ${it.errCode} ${it.errorMsg}")
            // On this code the countdown is stopped and the label reset so the user can ask again.
            // Any other error keeps the countdown running and only shows the server message.
            if(it.errCode==ResponseCode.CHECKED.key){
                timer.cancel()
                countDown.value = appContext.resources.getString(R.string.resend_code)
                appContext.toast("发送短信失败,请稍后再试" )
            }else{
                appContext.toast(it.errorMsg )
            }

        },isShowDialog = true, loadingMessage = "请稍后...")

    }


    /*验证码验证是否正确*/
    fun requestCheckPayVersionCode() {
        // Passes codeCheckData as the target for the check's result state instead of a success
        // callback.
        requestNoCheck({
            SettingRepository.INSTANCE.requestCheckPayVersionCode(PayVersionCodeEntity(
                verificationCodeId, phone.value,inputVerifyCode
            ))
            },codeCheckData)
    }

}
