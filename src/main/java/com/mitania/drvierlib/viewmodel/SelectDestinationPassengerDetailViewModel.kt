/*
 * Holds the state for one matched passenger's detail screen. It starts a fast-release trip
 * request, whose result lands in fastReleaseData. It also draws a route on an AMap and fits the
 * camera to a smoothed copy of that route via getBounds.
 */
package com.mitania.drvierlib.viewmodel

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
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.FastReleaseTripIdEntity
import com.mitania.drvierlib.data.model.PassengerTogetherTripEntity
import com.mitania.drvierlib.data.repository.DriverRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.callback.livedata.SingleLiveEvent

//选择目的地某个拼乘乘客详情
class SelectDestinationPassengerDetailViewModel: BaseViewModel() {
    var driverTripId: Long = 0
    /**
     * requestNoCheck writes the request's ResultState here, and observers read success or failure
     * from it.
     */
    var fastReleaseData: SingleLiveEvent<ResultState<ApiResponse<FastReleaseTripIdEntity>>> = SingleLiveEvent()
    var matcherDriverTrip : PassengerTogetherTripEntity? = null

    fun requestFastReleaseTrip(id: Long) {
        requestNoCheck(
            { DriverRepository.INSTANCE.requestFastReleaseTrip(id) }, fastReleaseData, true
        )
    }

    //画具体路线
    fun drawPolylineOptions(mAMap: AMap, polyline: List<LatLonPoint>) {
        // Converts the points to LatLng, keeping their order, because addPolyline and the bounds
        // builder both take LatLng.
        val list = mutableListOf<LatLng>()
        polyline.forEach {
            list.add(LatLng(it.latitude, it.longitude))
        }
        //路线平滑  mSmoothPointList就是优化过后的数据
        val pathSmoothTool = PathSmoothTool()
        pathSmoothTool.intensity = 4
        // The smoothed list only sets the camera bounds below; the drawn line uses the raw points.
        val mSmoothPointList = pathSmoothTool.pathOptimize(list)

        // With no points nothing is drawn and the camera stays where it is.
        if (list.size > 0) {
            mAMap.addPolyline(
                PolylineOptions()
                    .addAll(list)
                    .color(getColorRes(getAppContext(), R.color.blue_3e))
                    .width(20F)
            )
            // Fits the camera so every smoothed point is visible, with 200 pixels of padding.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(mSmoothPointList), 200))
        }
    }

    private fun getBounds(pointlist: List<LatLng>?): LatLngBounds {
        val b = LatLngBounds.builder()
        // A null list builds bounds with no points included.
        if (pointlist == null) {
            return b.build()
        }
        val size = pointlist.size
        for (i in 0 until size) {
            b.include(pointlist[i])
        }
        return b.build()
    }
}
