/*
 * Loads what a passenger sees for a shared trip that is waiting for payment. Every request is
 * keyed by togetherid, so it must be set first. Trip detail is posted to togetherTripData, and
 * convertToLatLng reads it back to build map points. The phone number result goes to telNumberData
 * and the usable coupons go to availableCouponData, each as its own observable holder.
 */
package com.mitania.homelib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.TelNumberEntity
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.state.ResultState
import com.mitania.homelib.data.model.AvailableCouponEntity
import com.mitania.homelib.data.model.TogetherTripDetailyEntity
import com.mitania.homelib.data.repository.HomeRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.callback.livedata.SingleLiveEvent
import com.mitania.mvvmlib.callback.livedata.UnPeekLiveData

class PassengerTripWaitPayViewModel : BaseViewModel() {

    var togetherid: Long? = null
    var togetherTripData = MutableLiveData<TogetherTripDetailyEntity>()
    var telNumberData = UnPeekLiveData<ResultState<TelNumberEntity>>()
    var availableCouponData = SingleLiveEvent<ArrayList<AvailableCouponEntity>>()
    //可用的优惠券数量
    var availableCouponSize: Int = 0
    //可用的优惠券Id
    var availableCouponId: Long = 0
    //可抵金额
    var availableCouponFaceMoney: String = ""
    // 用户选择的优惠券
    var selectedCouponData: SingleLiveEvent<AvailableCouponEntity> = SingleLiveEvent()

    /**
     * When togetherid is null nothing is requested. On failure the error message is shown as a
     * toast instead of being posted.
     */
    fun requestTogetherTripDetail() {
        togetherid?.let {
            request(
                { HomeRepository.INSTANCE.getTogetherTripDetail(it) },
                {
                    togetherTripData.postValue(it)
                },
                {
                    appContext.toast(it.errorMsg)
                },
                true
            )
        }
    }

    /**
     * Returns null until the trip detail has arrived. Only the exact name "origin" selects the
     * origin; any other string, such as "dest", yields the destination point.
     */
    fun convertToLatLng(pointName: String): LatLng? {
        return togetherTripData.value?.let { data ->
            if ("origin" == pointName) {
                LatLng(data.origin.placeCoordLat.toDouble(), data.origin.placeCoordLng.toDouble())
            } else {
                LatLng(data.dest.placeCoordLat.toDouble(), data.dest.placeCoordLng.toDouble())
            }
        }
    }

    /**
     * The whole ResultState is written into telNumberData, so observers see both success and error
     * outcomes.
     */
    fun requestTogetherTelNumber() {
        request({ HomeRepository.INSTANCE.requestTogetherTelNumber(togetherid.toString()) },
            telNumberData,
            true
        )
    }


    //请求可用的优惠券
    fun requestOrderAvailableCoupon() {
        // The error handler is empty, so a failed request leaves availableCouponData unchanged and
        // shows nothing to the user.
        request(
            {
                HomeRepository.INSTANCE.requestOrderAvailableCoupon(togetherid.toString())
            },
            {
                availableCouponData.postValue(it)
            },
            {
            },
            false
        )
    }

}
