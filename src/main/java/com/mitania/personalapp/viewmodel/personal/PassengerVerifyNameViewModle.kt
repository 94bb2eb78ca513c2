/*
 * Validates the passenger real-name form held in passengerVerify and sends it through
 * PersonRepository only when every check passes, with passengerData receiving the ResultState;
 * each failed check shows a toast and stops.
 */
package com.mitania.personalapp.viewmodel.personal

import androidx.lifecycle.MutableLiveData

import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.state.ResultState
import com.mitania.corelibrary.utils.RegexUtils
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.PassengerVerifyNameEntity
import com.mitania.personalapp.data.repository.PersonRepository

/**
 *乘客实名认证
 */
class PassengerVerifyNameViewModle : BaseViewModel() {


    var passengerData = MutableLiveData<ResultState<ApiResponse<String>>>()

    /**
     * Mutable form state that is read at submit time, so callers fill it before calling
     * submitData.
     */
    var passengerVerify = PassengerVerifyNameEntity()

    fun submitData() {
        // Both fields are force-unwrapped, so a null value throws here instead of showing the
        // toast. Whitespace-only input counts as empty after trim.
        if (passengerVerify.fullName!!.trim().isEmpty()||passengerVerify.idCard!!.trim().isEmpty()) {
            appContext.toast("姓名和身份证号不能为空")
            return
        }

        if (!RegexUtils.isIDCard18(passengerVerify.idCard)) {
            appContext.toast("请输入正确身份证号")
            return
        }

        loge(passengerVerify.fullName.toString())
        requestNoCheck({  PersonRepository.INSTANCE.postPassengerRealName(passengerVerify)},passengerData,
            true)

    }
}
