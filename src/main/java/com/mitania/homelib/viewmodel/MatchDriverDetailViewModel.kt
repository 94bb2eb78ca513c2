/*
 * Holds the state for a matched driver's trip detail. LiveData carries the result of sending a
 * ride-along request and of the passenger confirming the trip, and fields hold the matched trip
 * and the passenger's trip id, both set by callers. The request methods pass repository calls to
 * request or requestNoCheck, which post results into that LiveData. Map helpers turn route points
 * into AMap coordinates, draw the route and fit the camera to it. The lookup helpers read origin
 * or dest from matcherDriverTrip and return null until it is set.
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
import com.mitania.corelibrary.entity.PathSmoothTool
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.homelib.R
import com.mitania.homelib.data.model.MatchDriverTripEntity
import com.mitania.homelib.data.model.SendTripTogetherRequestEntity
import com.mitania.homelib.data.repository.HomeRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class MatchDriverDetailViewModel : BaseViewModel() {
    //发送通勤申请
    var sendTrip = MutableLiveData<ResultState<Long>>()
    //乘客确认行程的结果
    var confirmTripEntity = MutableLiveData<ResultState<ApiResponse<String>>>()
    //匹配的司机的行程
    var matcherDriverTrip: MatchDriverTripEntity ?= null
    //当前乘客发送的通勤行程ID
    var passengerTripId = 0L


    /**
     * 通勤行程上车通知司机接口
     */
    fun postSendTripTogetherRequest(entity: SendTripTogetherRequestEntity) {
        request({ HomeRepository.INSTANCE.postSendTripTogetherRequest(entity) }, sendTrip, true)
    }

    /**
     * 乘客端确认行程
     * togetherId: Long
     */
    fun getPassengerConfirmTripTogether(togetherId: Long) {
        // Unlike sendTrip, this LiveData holds the full ApiResponse wrapper, so observers read its
        // fields themselves.
        requestNoCheck({ HomeRepository.INSTANCE.getPassengerConfirmTripTogether(togetherId) }, confirmTripEntity, isShowDialog = true)
    }


    //把路线点转换后绘制成路线，并按平滑后的路线调整镜头
    fun drawPolylineOptions(mAMap: AMap, polyline: List<LatLonPoint>) {
        //路线点
        val passedLatLngList = ArrayList<LatLng>()
        polyline.forEach {
            passedLatLngList.add(
                LatLng(
                    it.latitude,
                    it.longitude
                )
            )
        }
        // The smoothed path is used only to compute the camera bounds. The line drawn below uses
        // the raw, unsmoothed points.
        val optimizeTool = PathSmoothTool()
        optimizeTool.intensity = 4
        val path = optimizeTool.pathOptimize(passedLatLngList)
        // With an empty point list, nothing is drawn and the camera stays where it is.
        if (passedLatLngList.size > 0) {
            //增加路线
            mAMap.addPolyline(PolylineOptions().addAll(passedLatLngList).color(getAppContext().getColorRes(R.color.blue_3e)).width(20f));
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(path), 200)) //第二个参数为四周留空宽度
        }
    }

    //计算包含所有路线点的范围
    private fun getBounds(pointlist: List<LatLng>?): LatLngBounds {
        val b = LatLngBounds.builder()
        pointlist ?: return b.build()
        pointlist.forEach {
            b.include(it)
        }
        return b.build()
    }

    /**
     *  起始点的经纬度
     */
    fun convertToLatLng(pointName: String): LatLng?{
        return matcherDriverTrip?.let {
            // Any name other than exactly "origin", such as "dest" or "Origin", gives the
            // destination coordinates.
            if ("origin" == pointName)
              LatLng(it.origin.placeCoordLat.toDouble(), it.origin.placeCoordLng.toDouble())
            else
                LatLng(it.dest.placeCoordLat.toDouble(), it.dest.placeCoordLng.toDouble())
        }
    }

    /**
     *  起始点的地址
     */
    fun driverTripPoint(point: String): String?{
        return matcherDriverTrip?.let {
            // Same rule as convertToLatLng: only "origin" picks the start address, and every other
            // value returns the destination's placeInfo.
            if (point == "origin") it.origin.placeInfo else it.dest.placeInfo
        }
    }

}
