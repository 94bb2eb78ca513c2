/*
 * Holds the state for a driver's view of a matched passenger trip: it draws a route on an AMap and
 * sends two repository requests whose outcomes land in LiveData fields. drawPolylineOptions turns
 * service-layer points into map coordinates, draws them, and fits the camera with getBounds. The
 * confirm and invite calls each hand a DriverRepository call to requestNoCheck along with their
 * own LiveData for observers.
 */
package com.mitania.drvierlib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.entity.PathSmoothTool
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.PassengerTogetherTripEntity
import com.mitania.drvierlib.data.model.SendTripPassengerTogetherEntity
import com.mitania.drvierlib.data.repository.DriverRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class MatchPassengerDetailViewModel : BaseViewModel() {
    var driverTripId: Long = 0
    var matcherDriverTrip: PassengerTogetherTripEntity? = null
    var isFinishpage = ""

    /*乘客行程确认*/
    var confirmTripEntity = MutableLiveData<ResultState<ApiResponse<String>>>()

    /*发送确认行程*/
    var inviteTripEntity = MutableLiveData<ResultState<ApiResponse<String>>>()


    /**
     * 绘制路线
     */
    fun drawPolylineOptions(mAMap: AMap, polyline: List<LatLonPoint>) {

        // AMap's service LatLonPoint cannot be drawn directly, so each point is copied into a map
        // LatLng in the same order.
        val listPolyLine: ArrayList<LatLng> = ArrayList<LatLng>()
        for (latLonPoint: LatLonPoint in polyline) {
            listPolyLine.add(LatLng(latLonPoint.latitude, latLonPoint.longitude))
        }

        // The smoothed list is used only to size the camera bounds; the polyline itself is drawn
        // from the unsmoothed points.
        val pathSmoothTool: PathSmoothTool = PathSmoothTool()
        pathSmoothTool.setIntensity(4)
        val lineList: List<LatLng> = pathSmoothTool.pathOptimize(listPolyLine)
        // An empty point list draws nothing and leaves the camera where it was.
        if (listPolyLine.size > 0) {
            val polylineOptions: PolylineOptions = PolylineOptions().addAll(listPolyLine)
                .color(getColorRes(getAppContext(), R.color.blue_3e))
                .width(20f)
            mAMap.addPolyline(polylineOptions)
            // Fits the camera to the smoothed path with 200 pixels of padding on each side.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(lineList), 200))
        }
    }

    private fun getBounds(pointlist: List<LatLng>?): LatLngBounds {
        val builder: LatLngBounds.Builder = LatLngBounds.builder()
        // A null list skips the loop, so build() gets a builder with no points.
        if (pointlist != null) {
            var i = 0
            val size = pointlist!!.size
            while (i < size) {
                builder.include(pointlist!![i])
                i++
            }
        }
        return builder.build()
    }

    /*乘客行程确认*/
    fun getPassengerConfirmTripTogether(togetherId: Long) {
        // The repository call is deferred as a lambda so requestNoCheck can run it and report its
        // state through confirmTripEntity.
        requestNoCheck(
            { DriverRepository.INSTANCE.getDriverTripConfirmTripTogether(togetherId) },
            confirmTripEntity,
            true
        )
    }

    /*发送确认行程*/
    fun postSendTripPassengerTogether(entity: SendTripPassengerTogetherEntity) {
        requestNoCheck(
            { DriverRepository.INSTANCE.postSendTripPassengerTogether(entity) },
            inviteTripEntity,
            true
        )

    }
}
