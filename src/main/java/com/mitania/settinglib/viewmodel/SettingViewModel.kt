package com.mitania.settinglib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class SettingViewModel : BaseViewModel() {

    /**
     * A text flag rather than a Boolean, starting as "NO".
     */
    var isFinishSettingAc="NO"

    /**
     * The profile the pay-password screens fetched, shared by the screens of SettingActivity.
     */
    var userinfo = MutableLiveData<UserInfo>()
}
