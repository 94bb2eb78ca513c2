/*
 * Fetches the detail of one trip, either as passenger or as driver, and delivers the result to
 * observers through LiveData wrapped in ResultState. The caller must set the matching trip id
 * before calling a fetch method, and each method reads only its own id.
 */
package com.mitania.personalapp.viewmodel.myorder

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.DriverTripDetailEntity
import com.mitania.personalapp.data.model.entity.PassengerTripDetailEntity
import com.mitania.personalapp.data.repository.PersonRepository

/**
 *功能描述：我的订单详情
 */
class MyOrderInfoViewModel : BaseViewModel() {
    var passengerData = MutableLiveData<ResultState<PassengerTripDetailEntity>>()
    /**
     * Unlike passengerData, this keeps the ApiResponse wrapper around the entity, matching the
     * requestNoCheck call below.
     */
    var driverData = MutableLiveData<ResultState<ApiResponse<DriverTripDetailEntity>>>()
    var driverTripId: String? = ""
    var passengerTripId: String? = ""
    var origin: LatLng? = null
    var dest: LatLng? = null

    //乘客行程详情
    fun getMyTripPassengerTripDetaily() {
        // A null id skips the request entirely, but the default empty string still sends one.
        passengerTripId?.let {
            request({ PersonRepository.INSTANCE.getMyTripPassengerTripDetaily(it) }, passengerData)
        }
    }

    //司机行程详情
    fun getMyTripDriverTripDetaily() {
        driverTripId?.let {
            requestNoCheck(
                { PersonRepository.INSTANCE.getMyTripDriverTripDetail(it) },
                driverData
            )
        }
    }

}
