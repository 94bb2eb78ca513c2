/*
 * Loads the passenger's trip detail and the evaluation templates, draws the trip track on an AMap,
 * and submits the passenger's rating of the driver. passTripId must be set before
 * requestTogetherOrderDetaily runs. That call fills togetherTripDetaily, and convertToLatLng and
 * driverTripPoint read from it, so they return null until it has loaded. The rating field is set
 * by the screen and read only when postEvaluateData builds the submission.
 */
package com.mitania.homelib.viewmodel

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.corelibrary.entity.PathSmoothTool
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.homelib.R
import com.mitania.homelib.data.model.AddEvaluateDriverEntity
import com.mitania.homelib.data.model.PassengerDetailEntity
import com.mitania.homelib.data.repository.HomeRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class PassengerTripEndViewModel : BaseViewModel() {

    /**
     * Trip id sent by requestTogetherOrderDetaily; it stays 0 until a caller assigns it.
     */
    var passTripId: Long = 0

    /**
     * Star rating that postEvaluateData doubles into the submitted score.
     */
    var rating: Float = 0f

    var templateList = MutableLiveData<ResultState<ArrayList<TemplateEntity>>>()

    //拼车顺风车行程详情
    var togetherTripDetaily: MutableLiveData<PassengerDetailEntity> = MutableLiveData<PassengerDetailEntity>()

    /**
     * 行程评价
     */
    var evaluateResult: MutableLiveData<ResultState<ApiResponse<String>>> = MutableLiveData()

    /**
     * 评价标签
     */
    fun requestHitchMatchDatas() {
        // Fetches the templates stored under a fixed key and publishes loading, success or error
        // states through templateList.
        request(
            { HomeRepository.INSTANCE.getPassengerTemplate("PASSENGERS_EVALUATE_DRIVERS") },
            templateList, true
        )
    }

    //获取拼车订单详情
    fun requestTogetherOrderDetaily() {
        // On success the detail is posted to togetherTripDetaily; the error lambda is empty, so a
        // failure leaves the previous value unchanged.
        request(
            { HomeRepository.INSTANCE.getPassengerTripDetaily(passTripId) },
            { togetherTripDetaily.postValue(it) }
            , {}, true)
    }

    /**
     * 绘制轨迹
     * @param mAMap AMap
     * @param polyline List<LatLonPoint>
     */
    fun drawPolylineOptions(mAMap: AMap, polyline: List<LatLonPoint>) {
        val latLngList = ArrayList<LatLng>()
        polyline.forEach { latLngList.add(LatLng(it.latitude, it.longitude)) }
        val pathSmoothTool = PathSmoothTool()
        // Smoothing strength passed to PathSmoothTool before pathOptimize runs.
        pathSmoothTool.intensity = 4
        val listLatLng = pathSmoothTool.pathOptimize(latLngList)
        // With an empty point list, no line is drawn and the camera does not move.
        if (latLngList.size > 0) {
            // The drawn line uses the raw converted points, 20 pixels wide.
            mAMap.addPolyline(
                PolylineOptions().addAll(latLngList)
                    .color(getAppContext().getColorRes(R.color.blue_3e)).width(20f)
            )
            // The camera fits the smoothed points, with 200 pixels of padding.
            val mLatLngBounds: LatLngBounds = getBounds(listLatLng)
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mLatLngBounds, 200))
        }
    }

    private fun getBounds(pointlist: List<LatLng>?): LatLngBounds {
        val builder = LatLngBounds.builder()
        if (pointlist == null) return builder.build()
        for (i in pointlist.indices) {
            builder.include(pointlist[i])
        }
        return builder.build()
    }


    /**
     *  起点，终点的经纬度
     */
    fun convertToLatLng(pointName: String): LatLng? {
        // Any name other than "origin" selects the destination.
        return if ("origin" == pointName) {
            togetherTripDetaily?.value?.run {
                LatLng(origin.placeCoordLat.toDouble(), origin.placeCoordLng.toDouble())
            }
        } else {
            togetherTripDetaily?.value?.run {
                LatLng(dest.placeCoordLat.toDouble(), dest.placeCoordLng.toDouble())
            }
        }
    }

    /**
     * 获取起点、终点字符串
     * @return String?
     */
    fun driverTripPoint(point: String): String? {
        // Any value other than "origin" returns the destination text; the result is null until the
        // detail has loaded.
        return togetherTripDetaily?.value?.run {
            if (point == "origin") origin.placeInfo else dest.placeInfo
        }
    }

    /**
     * 行程评价
     * @param remark ArrayList<Long>
     */
    fun postEvaluateData(
        userId: Long,
        togetherId: Long, remark: ArrayList<Long>
    ) {
        val evaluateAdd =
            AddEvaluateDriverEntity().apply {
                // Doubles and truncates the rating, so 3.5 gives 7 and 4.2 gives 8.
                this.score = (rating * 2).toInt()
                this.templateIdList = remark
                this.targetUserId = userId
                this.objectId = togetherId
            }
        // The response is published to evaluateResult without the status check that request
        // applies.
        requestNoCheck(
            { HomeRepository.INSTANCE.postTripEvaluateAdd(evaluateAdd) },
            evaluateResult, true
        )
    }
}
