/*
 * Backs a driver's carpool trip screen. It loads the trip's passenger list and one passenger's
 * detail into LiveData, sends trip actions (start, boarding, drop-off, pay reminder, close) to
 * DriverRepository, and draws routes on an AMap. The fields driverTripId, togetherId, coord,
 * lastMobile and preSelectHeader are read when each request is built, so the screen must set them
 * before the matching call. Start, boarding and drop-off refresh the passenger list only when the
 * server code is "1", and otherwise show the server message. Starting the trip also starts a
 * one-minute timer that uploads coord until onCleared or finishTimer stops it.
 */
package com.mitania.drvierlib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.Coord
import com.mitania.corelibrary.base.entity.TelNumberEntity
import com.mitania.corelibrary.entity.DriverTripStatusEnum
import com.mitania.corelibrary.entity.PathSmoothTool
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.state.ResultState
import com.mitania.corelibrary.utils.MyTimerTask
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.ConfirmPassengerInCarEntity
import com.mitania.drvierlib.data.model.ConfirmPassengerLeaveCarEntity
import com.mitania.drvierlib.data.model.DriverPassengerListEntity
import com.mitania.drvierlib.data.model.DriverTogetherPassengerDetailEntity
import com.mitania.drvierlib.data.model.DriverTogetherPassengerEntity
import com.mitania.drvierlib.data.repository.DriverRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import java.util.TimerTask

class CarpoolGoPassengerPointViewModel : BaseViewModel() {

    /**
     * 行程id
     */
    var driverTripId: Long = 0

    /**
     * 当前选中的用户userId
     */
    var selectPassengerUserId: Long = 0

    /**
     * 同行id
     */
    var togetherId: Long = 0

    /**
     * 默认选中第几个用户
     */
    var preSelectHeader: Int = 0

    /**
     * 拼车司机，上次看到的手机号
     */
    var lastMobile: String = ""

    /***
     * 当前选中的乘客id
     */
    var selectTogetherId: Long = 0

    /**
     * 当前拼客行程状态
     */
    var driverStatus: String = ""

    /**
     * Latest driver position. The boarding, drop-off and periodic upload calls return without
     * sending anything while it is null.
     */
    var coord: Coord? = null

    /**
     * Routes keyed by passenger userId. A new route for the same user replaces the old one.
     */
    var sharePolyline: MutableMap<Long, List<LatLonPoint>> = mutableMapOf()

    /**
     * 订单列表
     */
    var togetherTripList = MutableLiveData<MutableList<DriverPassengerListEntity>>()

    /**
     * 同行人详情
     */
    var passengerDetail = MutableLiveData<DriverTogetherPassengerDetailEntity>()

    var telNumber = MutableLiveData<ResultState<TelNumberEntity>>()

    var closeDriverTripLiveData = MutableLiveData<ResultState<ApiResponse<String>>>()

    /**
     * 定时上报司机坐标
     */
    var timer = MyTimerTask(60000) // 1分钟

    /**
     * Draws the raw points as a 20-pixel blue line, then fits the camera to the smoothed copy of
     * the route with 200 pixels of padding. An empty list draws nothing and leaves the camera
     * where it is.
     */
    fun drawPolylineOptions(mAMap: AMap, polyline: List<LatLonPoint>) {
        val mPoints = mutableListOf<LatLng>()
        for (point in polyline) {
            mPoints.add(LatLng(point.latitude, point.longitude))
        }
        val pathSmoothTool = PathSmoothTool()
        pathSmoothTool.intensity = 4
        // The smoothed list is used only to compute the camera bounds.
        val smoothList = pathSmoothTool.pathOptimize(mPoints)
        if (mPoints.size > 0) {
            mAMap.addPolyline(
                 PolylineOptions().addAll(mPoints)
                    .color(appContext.getColorRes(R.color.blue_3e))
                    .width(20f)
            )
            mAMap.moveCamera(
                CameraUpdateFactory.newLatLngBounds(getBounds(smoothList), 200))
        }
    }
    /**
     * Widens the bounds to include each point in order.
     */
    private fun getBounds(pointlist: List<LatLng>?): LatLngBounds? {
        val b = LatLngBounds.builder()
        if (pointlist == null || pointlist.isEmpty()) {
            return b.build()
        }
        for (i in pointlist.indices) {
            b.include(pointlist[i])
        }
        return b.build()
    }

    //根据pointName选择获取不同转换后的起点或者终点
    fun convertToLatLng(pointName: String): LatLng? {
        val value = passengerDetail.value
        var latLngPoint: LatLng? = null
        value?.let {
            // Only the exact string "origin" picks the start point. Any other name, including a
            // misspelled one, gives the destination, and a detail that has not loaded yet gives
            // null.
            latLngPoint = if ("origin" == pointName) {
                LatLng(it.origin.placeCoordLat.toDouble(),
                    it.origin.placeCoordLng.toDouble())
            } else { //如果不是起点，则默认为终点
                LatLng(it.dest.placeCoordLat.toDouble(),
                    it.dest.placeCoordLng.toDouble())
            }
        }

        return latLngPoint
    }

    fun requestTripTogetherPassengerList() {
        "同行乘客列表".loge()
        request({
            DriverRepository.INSTANCE.postTripTogetherPassengerList(driverTripId)
        }, {
            // Builds one entry per passenger plus a trailing add-passenger entry, so n passengers
            // give n + 1 items. For example, with two passengers and preSelectHeader 0 the list is
            // [passenger (selected), passenger, add]. If preSelectHeader is past the last
            // passenger, no entry is selected.
            val arrayList = mutableListOf<DriverPassengerListEntity>()
            val newList = it
            for (i in newList.indices) {
                val passengerType =
                    DriverPassengerListEntity(DriverPassengerListEntity.passengerDetailType,
                        newList[i])
                if (preSelectHeader == i) {
                    passengerType.isSelect = true
                }
                arrayList.add(passengerType)
            }
            val passengerType =
                DriverPassengerListEntity(DriverPassengerListEntity.passengerAddType,
                    DriverTogetherPassengerEntity())
            arrayList.add(passengerType)
            // postValue lets the list be published from a thread other than main.
            togetherTripList.postValue(arrayList)
        }, {
            ("请求失败" + it).loge()
        })
    }

    fun postTogerherRequestDetail(togetherId: Long, isloading: Boolean) {
        "同行乘客详情".loge()
        request({
            DriverRepository.INSTANCE.getTogerherRequestDetail(togetherId)
        }, {
            passengerDetail.postValue(it)
        }, {
            ("请求失败" + it).loge()
        }, isloading,"请求数据...")
    }

    fun getStartTripOrder() {
        // requestNoCheck hands over the raw response, so the code "1" is checked here and any
        // other code is shown as the server message.
        requestNoCheck({
            DriverRepository.INSTANCE.getStartTripId(driverTripId)
        }, {
            if (it.code == "1") {
                requestTripTogetherPassengerList()
                // The status is set only after the server accepts the start, and the coordinate
                // timer starts in the same branch.
                driverStatus = DriverTripStatusEnum.IN_TRIP.type
                //开始行程后，开始定时上报坐标。
                startDriverCurrentCoordTimer()
            } else {
                appContext.toast(it.message)
            }
        }, {
            appContext.toast(it.errorMsg)
        }, true)
    }

    /**
     * 同行订单确认乘客上车
     */
    fun postDriverTripConfirmInCar(togetherId: Long) {
        val newcoord = coord ?: return
        "确认乘客上车".loge()
        // The passenger is identified by the togetherId argument, not by the field of the same
        // name. The phone number sent is the last one the driver viewed.
        val entity =
            ConfirmPassengerInCarEntity(newcoord, lastMobile, togetherId)
        requestNoCheck({
            DriverRepository.INSTANCE.postDriverConfirmInCar(entity)
        }, {
            if (it.code == "1") {
                requestTripTogetherPassengerList()
            } else {
                appContext.toast(it.message)
            }
        }, {
            appContext.toast(it.errorMsg)
        }, true)
    }

    fun postConfirmLeaveCar(togetherId: Long) {
        val newcoord = coord ?: return
        val entity =
            ConfirmPassengerLeaveCarEntity(newcoord, togetherId)
        requestNoCheck({
            DriverRepository.INSTANCE.postConfirmLeaveCar(entity)
        }, {
            if (it.code == "1") {
                requestTripTogetherPassengerList()
            } else {
                appContext.toast(it.message)
            }
        }, {
            appContext.toast(it.errorMsg)
        }, true)
    }

    fun savePolyLine(polyline: List<LatLonPoint>) {
        // The route is stored under whichever passenger is selected at call time, so
        // selectPassengerUserId must be set first.
        sharePolyline[selectPassengerUserId] = polyline
    }

    fun requestTogetherTelNumber() {
        // Uses the togetherId field, sent as a string, and publishes the loading, success or error
        // state to telNumber.
        request({ DriverRepository.INSTANCE.requestTogetherTelNumber(togetherId.toString()) }, telNumber, true)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the upload timer so it does not keep firing after this ViewModel is gone.
        timer.stop()
        "停止定时 timer".loge()
    }

    fun finishTimer() {
        timer.stop()
        "停止定时 timer".loge()
    }

    fun requestUrgePassengerPay() {
        requestNoCheck({ DriverRepository.INSTANCE.requestUrgePassengerPayOrder(togetherId.toString()) },
            {
                if (it.code == "1") {
                    appContext.toast("已通知乘客尽快支付")
                } else {
                    appContext.toast(it.message)
                }
            }, {
                appContext.toast(it.message)
            }, true)
    }

    fun startDriverCurrentCoordTimer() {
        "开始定时 requestTripTogetherPassengerList".loge()
        timer.start(object : TimerTask() {
            override fun run() {
                // Runs once per 60000 ms tick. A tick where coord is null sends nothing.
                postDriverCurrentCoord()
            }
        })
    }

    /**
     * 开始行程上报当前司机坐标
     */
    private fun postDriverCurrentCoord() {
        val driverCoord = coord ?: return
        requestNoCheck({
            DriverRepository.INSTANCE.uploadDriverCurrentCoord(driverCoord)
        }, {

        }, {
            appContext.toast(it.message)
        })
    }

    fun requestCloseDriverTrip() {
        // A trip id of zero or less means no trip was set, so no close request is sent.
        if (driverTripId > 0) {
            requestNoCheck({ DriverRepository.INSTANCE.requestCloseDriverTrip(driverTripId) }, closeDriverTripLiveData, true)
        }
    }
}
