/*
 * Declares only bindPhone, a result holder for a string API response; it has no methods that fill
 * it.
 */
package com.mitania.settinglib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class LogoutAccountViewModel  : BaseViewModel() {

    var bindPhone = MutableLiveData<ResultState<ApiResponse<String>>>()

}
