/*
 * Holds the login form input as observable strings, two result holders for password login and
 * password setting, and a resend countdown. A single CountDownTimer drives the countdown.
 * startCountDown starts it, each tick writes the remaining seconds into countDown, and the finish
 * writes the resend text. cancelTimer or clearing the view model stops it. Nothing here fills
 * loginByPassword or accountSettingPwd; they only hold results for observers.
 */
package com.mitania.signlib.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.LoginTokenEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.callback.livedata.StringLiveData
import com.mitania.signlib.R
import com.mitania.signlib.data.model.AccountSettingPwdEntity

class LoginViewModel : BaseViewModel() {
    //登录基本信息
    var loginByPassword = MutableLiveData<ResultState<LoginTokenEntity>>()
    var accountSettingPwd = MutableLiveData<ResultState<AccountSettingPwdEntity>>()

    //登录账号
    var phone: StringLiveData = StringLiveData()

    //登录密码
    var pwd: StringLiveData = StringLiveData()
    var settingPwd: StringLiveData = StringLiveData()

    //倒计时数字
    var countDown = MutableLiveData<String>()
    /**
     * Runs for 59 seconds with a tick every second, so observers see a falling seconds count and
     * then the resend text.
     */
    var timer: CountDownTimer = object : CountDownTimer(59 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 58400 ms left shows as "58s".
            countDown.value = "${millisUntilFinished / 1000}s"
            loge("当前时间 " + millisUntilFinished / 1000 + "s")
        }

        override fun onFinish() {
            countDown.value = appContext.resources.getString(R.string.resend_code)
            loge("当前时间 结束s")
        }

    }

    fun startCountDown() {
        startTime()
    }

    private fun startTime() {
        timer.start()
    }

    /**
     * Cancelling here stops ticks from writing to countDown once the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        loge("关闭time ");
        timer.cancel()
    }

    fun cancelTimer() {
        timer.cancel()
    }


}
