package com.mitania.settinglib.viewmodel

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class SettingViewModel : BaseViewModel() {

    /**
     * A text flag rather than a Boolean, starting as "NO".
     */
    var isFinishSettingAc="NO"
}
