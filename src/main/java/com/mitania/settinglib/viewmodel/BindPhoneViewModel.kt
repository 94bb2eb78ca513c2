/*
 * Holds only a bindPhone LiveData for a request result, and nothing in this class posts to it.
 */
package com.mitania.settinglib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class BindPhoneViewModel : BaseViewModel() {

    var bindPhone : MutableLiveData<ResultState<ApiResponse<String>>> = MutableLiveData()

}
