/*
 * Loads the current user's profile for the account security screen. requestUserInfo asks the
 * repository and posts the result into userInfo, and failures are logged with their code and shown
 * as a toast.
 */
package com.mitania.settinglib.viewmodel

import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.toast
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.callback.livedata.SingleLiveEvent
import com.mitania.settinglib.data.repository.SettingRepository

class AccountSecurityViewModel : BaseViewModel() {
    var userInfo: SingleLiveEvent<UserInfo> = SingleLiveEvent()

    fun requestUserInfo() {
        request(
            { SettingRepository.INSTANCE.getUserInfo() },
            {
                // Because it is posted, observers receive it later on the main thread.
                userInfo.postValue(it)
            },
            {
                loge("错误信息 ${it.errCode} ${it.errorMsg}")
                getAppContext().toast(it.errorMsg)
            })
    }
}
