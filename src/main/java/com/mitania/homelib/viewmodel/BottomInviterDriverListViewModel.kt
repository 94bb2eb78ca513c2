package com.mitania.homelib.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.state.ResultState
import com.mitania.homelib.data.repository.HomeRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class BottomInviterDriverListViewModel : BaseViewModel() {

    //乘客确认行程的结果
    var confirmTripEntity = MutableLiveData<ResultState<String>>()

    /**
     * 乘客端确认行程
     * togetherId: Long
     */
    fun getPassengerConfirmTripTogether(togetherId: Long) {
        // The result goes into confirmTripEntity, and isShowDialog requests a loading indicator
        // while the call runs.
        request({ HomeRepository.INSTANCE.getPassengerConfirmTripTogether(togetherId) }, confirmTripEntity, isShowDialog = true)
    }
}
