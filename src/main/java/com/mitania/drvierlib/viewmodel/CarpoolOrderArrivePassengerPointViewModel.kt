/*
 * Draws a passenger's route on an AMap and fits the camera to it. The route arrives as LatLonPoint
 * values from the search services. It is converted to map LatLng values and drawn as a blue line.
 * A smoothed copy of the points then sets the visible area.
 */
package com.mitania.drvierlib.viewmodel

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.entity.PathSmoothTool
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.drvierlib.R
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class CarpoolOrderArrivePassengerPointViewModel : BaseViewModel() {

    //绘制乘车路线
    fun drawPolylineOptions(mAMap: AMap, polyline: List<LatLonPoint>) {
        val list: MutableList<LatLng> = ArrayList()
        for (latLonPoint: LatLonPoint in polyline) {
            list.add(LatLng(latLonPoint.latitude, latLonPoint.longitude))
        }
        val pathSmoothTool = PathSmoothTool()
        pathSmoothTool.setIntensity(4)
        // The drawn line uses the raw points. Only the camera bounds use these smoothed points,
        // made with intensity 4.
        val smoothedPoints = pathSmoothTool.pathOptimize(list)

        // An empty route draws nothing and leaves the camera where it is.
        if (list.size > 0) {
            mAMap.addPolyline(
                PolylineOptions()
                    .addAll(list)
                    .color(getAppContext().getColorRes(R.color.blue_3e))
                    .width(20f)
            )
            //把所有的点都显示在界面上
            val bounds = this.getBounds(smoothedPoints)
            // The 200 is the padding in pixels kept between the route's bounds and the map edges.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))
        }
    }

    /**
     * 根据给定的经纬度，构造一个区域，此区域内既包含给定的经纬度，又能放入最少的屏幕显示区域
     */
    private fun getBounds(pointlist: MutableList<LatLng>?): LatLngBounds {
        val builder = LatLngBounds.builder()
        // A null list yields bounds built with no points included.
        if (pointlist == null) {
            return builder.build()
        }
        val pointsum = pointlist.size
        for (i in 0 until pointsum) {
            builder.include(pointlist[i])
        }
        return builder.build()
    }

    fun requestTogetherTripList(togetherId: Long) {

    }
}
