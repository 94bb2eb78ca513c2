/*
 * Collects a passenger's hitch-trip form (time, seat count, luggage, remark tags and endpoints),
 * checks it, asks the repository for a predicted fare, publishes the trip, loads the account
 * profile and draws a route on an AMap. Form values gather in hitchPublish, while the endpoints
 * sit in originPublish and destPublish until publishReleaseTrip copies them across. disposeLngLat
 * must run before any fare request, because the request reads those endpoints. remarkName is set
 * only by savePublishData, so it must be called before publishing if the tag names should be sent.
 * Each request posts its ResultState into the matching LiveData.
 */
package com.mitania.homelib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import com.mitania.corelibrary.base.entity.PredictAmountEntity
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.entity.PathSmoothTool
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.state.ResultState
import com.mitania.homelib.R
import com.mitania.homelib.data.model.HitchPublishEntity
import com.mitania.homelib.data.model.TripLngLatEntity
import com.mitania.homelib.data.model.TripRemarkEntity
import com.mitania.homelib.data.model.TripTagEntity
import com.mitania.homelib.data.repository.HomeRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class PassengerPublishTripViewModel : BaseViewModel() {
    var isVerify: Boolean = false

    var hitchPublish = HitchPublishEntity()

    var originPublish = Origin()
    var destPublish = Dest()
    var predictAmount = MutableLiveData<ResultState<PredictAmountEntity>>()
    var tripTag = MutableLiveData<ResultState<TripTagEntity>>()
    var accountInfo = MutableLiveData<ResultState<UserInfo>>()

    var markerName = ""
    var remarkList = arrayListOf<Long>()

    fun disposeLuggage(luggageNum: String) {
        // toInt throws NumberFormatException when the text is not a whole number.
        hitchPublish.bags = luggageNum.toInt()
    }

    fun disposeSharingNum(carpool: String, peoples: String) {
        val entity = hitchPublish
        // A fare is requested again only when the seat count changes. Picking 2 seats while 2 are
        // already stored does nothing, and the new carpool value is dropped too.
        if (entity.peoples != peoples.toInt()) {
            entity.peoples = peoples.toInt()
            entity.carpool = carpool
            postTripPassengerGetPredictAmount(peoples.toInt())
        }
    }

    fun disposeRouteRemark(routes: ArrayList<TripRemarkEntity>) {
        remarkList.clear()
        markerName = ""
        // markerName keeps a trailing comma: selecting tags "A" and "B" gives "A,B,".
        for (route: TripRemarkEntity in routes) {
            if (route.isSelect) {
                remarkList.add(route.tagId)
                markerName += route.tag + ","
            }
        }
        // This assigns the same list object that the next call clears and refills, so hitchPublish
        // always sees the latest selection.
        hitchPublish.remarkIds = remarkList
    }

    fun disposeTime(time: String, readyToGo: String) {
        hitchPublish.tripStartTime = time
        hitchPublish.readyToGo = readyToGo
    }

    /**
     * 配置检验
     */
    fun checkHitchPublish(): String {
        loge("shijian ${hitchPublish.tripStartTime}")
        // Checks return the first failing prompt; an empty result means the form passed.
        if (hitchPublish.tripStartTime.isEmpty()) {
            return "请选择出行时间"
        }
        if (hitchPublish.peoples == 0) {
            return "请选择出行人数"
        }
        return ""
    }

    fun disposeLngLat(start: Origin?, end: Dest?) {
        // A null start is ignored silently. A non-null start with a null end throws before any
        // fare request. The first estimate is always for 1 passenger.
        start?.let {
            originPublish = start
            end?.let {
                destPublish = end
            } ?: throw NullPointerException()

            postTripPassengerGetPredictAmount(1)
        }
    }

    private fun postTripPassengerGetPredictAmount(people: Int) {
        val trip = TripLngLatEntity()
        // Coordinates come from the current endpoints, so disposeLngLat has to have run first.
        trip.originLat = originPublish.placeCoordLat
        trip.originLng = originPublish.placeCoordLng
        trip.destLat = destPublish.placeCoordLat
        trip.destLng = destPublish.placeCoordLng
        trip.peoples = people
        loge("获取预估价格 ${trip.toString()}")
        request({
            HomeRepository.INSTANCE.postTripPassengerGetPredictAmount(
                trip
            )
        }, predictAmount, true)
    }

    fun publishReleaseTrip() {
        loge(hitchPublish.carpool)
        // Endpoints are attached only here, just before sending.
        hitchPublish.origin = originPublish
        hitchPublish.dest = destPublish
        request({
            HomeRepository.INSTANCE.postPublishReleaseTrip(
                hitchPublish,
            )
        }, tripTag, true)
    }

    fun convertToLatLng(value: String): LatLng {
        // Any value other than "origin" returns the destination.
        return if ("origin" == value) {
            LatLng(originPublish.placeCoordLat.toDouble(), originPublish.placeCoordLng.toDouble())
        } else {
            LatLng(destPublish.placeCoordLat.toDouble(), destPublish.placeCoordLng.toDouble())
        }
    }

    fun savePublishData() {
        hitchPublish.remarkName = markerName
    }

    /**
     * 获取账户详情
     */
    fun requestUserInfoData() {
        request({
            HomeRepository.INSTANCE.getProfileDetaily()
        }, accountInfo)
    }


    /**
     * 描绘路线
     */
    fun drawPolylineOptions(mAMap: AMap, polyline: List<LatLonPoint>) {
        val latLngs = java.util.ArrayList<LatLng>()
        for (latLonPoint: LatLonPoint in polyline) {
            latLngs.add(LatLng(latLonPoint.latitude, latLonPoint.longitude))
        }

        //对画线坐标进行优化,如果要求不高,可以不进行优化
        val tool = PathSmoothTool()
        // The smoothed points only decide the camera bounds; the polyline itself is drawn from the
        // raw points.
        tool.setIntensity(4)
        val points: MutableList<LatLng> = tool.pathOptimize(latLngs)
        // With an empty point list nothing is drawn and the camera stays where it is.
        if (latLngs.size > 0) {
            mAMap.addPolyline(
                PolylineOptions().addAll(latLngs).color(appContext.getColorRes(R.color.blue_3e))
                    .width(20F)
            )

            // Fits every smoothed point in view with 200 pixels of padding.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(points), 200))
        }
    }

    private fun getBounds(pointlist: List<LatLng>?): LatLngBounds {
        val b = LatLngBounds.builder()
        if (pointlist == null) {
            return b.build()
        }
        val size = pointlist.size
        for (i in 0 until size) {
            val p = pointlist[i]
            b.include(p)
        }
        return b.build()
    }
}
