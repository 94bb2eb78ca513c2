/*
 * Supports a pay-password screen in three ways. It checks the ID number held in id, fetches user
 * info into the single-event userInfo, and submits a new pay password by writing it into the
 * pending modifyPayPwd entity. modifyPayPwd must already hold an entity before modifyPayPassword
 * sends anything.
 */
package com.mitania.settinglib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.state.ResultState
import com.mitania.corelibrary.utils.RegexUtils
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.callback.livedata.SingleLiveEvent
import com.mitania.mvvmlib.callback.livedata.StringLiveData
import com.mitania.settinglib.data.model.entity.ModifyPayPwdEntity
import com.mitania.settinglib.data.repository.SettingRepository

/**
 * 输入支付密码相关viewModel
 */
class InputPayInfoViewModel : BaseViewModel() {

    /**重置支付密码数据实体**/
    var modifyPayPwd = MutableLiveData<ModifyPayPwdEntity>()

    //缓存验证码id
    var verificationCodeId: Long = 0

    //缓存用户信息
    var userInfo = SingleLiveEvent<UserInfo>()

    /**
     * Result of the ID card check made by requestCheckIdCard.
     */
    var resultData = MutableLiveData<ResultState<String>>()

    var payPwdResultData = MutableLiveData<ResultState<ApiResponse<String>>>()

    var name = StringLiveData()

    var id = StringLiveData()

    var phone = StringLiveData()

    fun requestCheckIdCard() {
        // Sends whatever id.value holds at call time, so id must be filled first.
        request({ SettingRepository.INSTANCE.requestCheckIdCard(id.value) }, resultData, true)
    }

    /**
     * 设置支付密码
     * @param text 支付密码
     */
    fun modifyPayPassword(
        text: String
    ) {
        // With no entity set, the call is skipped with no request and no message.
        if (modifyPayPwd.value != null) {
            // Mutates the existing entity in place rather than setting a new value, so observers
            // of modifyPayPwd are not notified.
            modifyPayPwd.value!!.payPassword = text
            requestNoCheck({
                SettingRepository.INSTANCE.modifyPayPassword(modifyPayPwd.value!!)
            }, payPwdResultData, true, "请稍后...")
        }
    }

    /**
     * 获取用户信息
     */
    fun requestUserInfo() {
        request({
            SettingRepository.INSTANCE.getUserInfo()
        }, { userInfo.postValue(it) }, { error ->
            "错误信息 ${error.errCode} ${error.errorMsg}".loge()
            getAppContext().toast(error.errorMsg)
        }, true)
    }

    fun phoneNumberMix(phone: String): String {
        return RegexUtils.phone2mixNumber(phone)
    }
}
