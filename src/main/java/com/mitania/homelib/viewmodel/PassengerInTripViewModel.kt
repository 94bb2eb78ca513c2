/*
 * Drives a passenger's in-progress shared-trip screen. A repeating timer keeps fetching the trip
 * detail into tripStatus, and the screen reacts to each new value. The passenger's boarding and
 * alighting confirmations are sent together with the last known coordinate in mCoord, and their
 * results are published through LiveData fields. The class also draws the route on an AMap map and
 * frames the camera around it. Callers must set togetherId and mCoord first. A trip detail must
 * also have arrived before convertToLatLng or the boarding confirmation does anything.
 */
package com.mitania.homelib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.Coord
import com.mitania.corelibrary.base.entity.TelNumberEntity
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.entity.PathSmoothTool
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.state.ResultState
import com.mitania.corelibrary.utils.MyTimerTask
import com.mitania.homelib.data.model.PassengerConfirmInCarEntity
import com.mitania.homelib.data.model.TogetherTripDetailyEntity
import com.mitania.homelib.data.repository.HomeRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import java.util.TimerTask

class PassengerInTripViewModel : BaseViewModel() {
    var passTripId = 0L
    var togetherId = 0L
    var tripStatus = MutableLiveData<TogetherTripDetailyEntity>()
    var confirmInCar = MutableLiveData<ResultState<ApiResponse<String>>>()
    var confirmLeaveCar = MutableLiveData<ResultState<ApiResponse<String>>>()
    var telNumber = MutableLiveData<ResultState<TelNumberEntity>>()
    /**
     * The last known passenger coordinate, which callers set. While it is null, neither
     * confirmation call sends anything.
     */
    var mCoord: Coord? = null
    private val timer = MyTimerTask(10000) // 10 s, as the screen's location fixes
    fun getpassengerTripDetail() {
        requestPassengerTripDetail()
    }

    private fun requestPassengerTripDetail() {
        // On success the detail is posted with postValue, so tripStatus.value can still hold the
        // previous detail just after this returns. A failure only shows a toast.
        request({ HomeRepository.INSTANCE.getTogetherTripDetail(togetherId) }, {
            tripStatus.postValue(it)
        }, { getAppContext().toast(it.message) })
    }

    fun convertToLatLng(pointName: String): LatLng? {
        return tripStatus.value?.let {
            if ("origin" == pointName) {
                LatLng(it.origin.placeCoordLat.toDouble(), it.origin.placeCoordLng.toDouble())
            } else {
                LatLng(it.dest.placeCoordLat.toDouble(), it.dest.placeCoordLng.toDouble())
            }
        }
    }

    /**
     * 乘客确认上车
     */
    fun postPassengerConfirmInCar() {
        mCoord?.let {
            // The id comes from the loaded trip detail, not from the togetherId field. Without a
            // detail, the request is skipped silently.
            val tripTogetherId = tripStatus.value?.togetherId ?: return@let
            val passengerConfirmInCarEntity = PassengerConfirmInCarEntity(
                it,
                tripTogetherId
            )
            requestNoCheck({
                HomeRepository.INSTANCE.postPassengerConfirmInCar(
                    passengerConfirmInCarEntity
                )
            }, confirmInCar, true)
        }
    }

    fun drawPolylineOptions(mAMap: AMap, polyline: List<LatLonPoint>) {
        val latLngList: MutableList<LatLng> = java.util.ArrayList()
        for (i in polyline.indices) {
            latLngList.add(
                LatLng(
                    polyline[i].latitude, polyline[i].longitude
                )
            )
        }
        // 路径点平滑处理
        val smoothTool = PathSmoothTool()
        smoothTool.intensity = 4
        // The smoothed points are used only to frame the camera. The polyline itself is drawn from
        // the raw points.
        val pathoptimizeList: List<LatLng> = smoothTool.pathOptimize(latLngList)
        // An empty route draws nothing and leaves the camera where it is.
        if (latLngList.size > 0) {
            mAMap.addPolyline(
                PolylineOptions().addAll(latLngList).color(
                    getColorRes(getAppContext(), com.mitania.homelib.R.color.blue_3e)
                ).width(20f)
            )
            // The value 200 is the padding in pixels kept around the route's bounds.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(pathoptimizeList), 200))
        }
    }

    private fun getBounds(pointlist: List<LatLng>?): LatLngBounds {
        val builder = LatLngBounds.builder()
        if (pointlist == null) {
            return builder.build()
        }
        for (i in pointlist.indices) {
            builder.include(pointlist[i])
        }
        return builder.build()
    }

    /**
     * 乘客确认下车
     */
    fun getPassengerConfirmLeaveCar() {
        mCoord?.let {
            // Unlike the boarding confirmation, this request takes its id from the togetherId
            // field.
            val passengerConfirmLeaveCarEntity = PassengerConfirmInCarEntity(
                it, togetherId
            )
            requestNoCheck({
                HomeRepository.INSTANCE
                    .getPassengerConfirmLeaveCar(passengerConfirmLeaveCarEntity)
            }, confirmLeaveCar, true)
        }
    }

    fun requestTogetherTelNumber() {
        request({ HomeRepository.INSTANCE.requestTogetherTelNumber(togetherId.toString()) }, telNumber, true)
    }

    fun startRequestTripTimer() {
        // Each tick asks for the trip detail again, whose status drives the screen.
        timer.start(object : TimerTask() {
            override fun run() {
                getpassengerTripDetail()
            }
        })
    }

    /**
     * Polling stops through this method or through onCleared, whichever runs first.
     */
    fun finishTimer() {
        timer.stop()
        loge("finishTimer timer")
    }

    override fun onCleared() {
        super.onCleared()
        timer.stop()
        loge("onCleared timer")
    }
}
