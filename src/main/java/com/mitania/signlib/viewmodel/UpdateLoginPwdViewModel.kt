/*
 * Collects the old and new passwords from two observable strings. On requestUpdatePwd it sends
 * them through LoginRepository's modify-password call, and the outcome reaches resultData as a
 * ResultState.
 */
package com.mitania.signlib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.LoginTokenEntity
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.callback.livedata.StringLiveData
import com.mitania.signlib.data.model.ModifyPwdEntity
import com.mitania.signlib.data.repository.LoginRepository

class UpdateLoginPwdViewModel : BaseViewModel() {


    var oldPwd = StringLiveData()
    var newPwd = StringLiveData()
    var resultData = MutableLiveData<ResultState<LoginTokenEntity>>()

    fun requestUpdatePwd() {
        // The entity takes the new password first and the old one second, read at the moment of
        // the request.
        val modifyPwdEntity = ModifyPwdEntity(newPwd.value, oldPwd.value)
        request({ LoginRepository.instance.postModifyPassword(modifyPwdEntity) }, resultData,true)
    }


}
