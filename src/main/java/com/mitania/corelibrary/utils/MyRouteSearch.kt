/*
 * Runs one AMap driving-route search between two points. The Builder only collects the context,
 * start, end and listener. build() constructs MyRouteSearch, whose init block registers the result
 * listener and starts the asynchronous query at once, so the points and listener must be set
 * before build().
 */
package com.mitania.corelibrary.utils

import android.content.Context
import com.mitania.corelibrary.ext.loge
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RouteSearch

/**
 * Des 高德驾车路线搜索
 * MyRouteSearch.Builder(context).setRoutePoint(起点, 终点).setRouteSearcherLister(回调).build()
 * build() starts the search; a successful result reaches the listener on the main thread. A
 * failed search only logs its error code.
 */
class MyRouteSearch private constructor(builder: Builder) {

    init {
        val routeSearch = RouteSearch(builder.context)
        routeSearch.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
            override fun onDriveRouteSearched(result: DriveRouteResult?, rCode: Int) {
                // Only a success code with a non-null result reaches the listener, and without a
                // listener a success is simply dropped.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                    builder.listener?.routeSearcherData(result)
                } else {
                    "驾车路线搜索失败 $rCode".loge("MyRouteSearch")
                }
            }
        })
        val fromAndTo = RouteSearch.FromAndTo(builder.start, builder.end)
        // The query carries start, end and DRIVING_SINGLE_DEFAULT, and its remaining arguments are
        // null or empty.
        routeSearch.calculateDriveRouteAsyn(
            RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "")
        )
    }

    class Builder(internal val context: Context) {
        internal var start: LatLonPoint? = null
        internal var end: LatLonPoint? = null
        internal var listener: RouteSearcherDataInterface? = null

        fun setRoutePoint(start: LatLonPoint, end: LatLonPoint): Builder {
            this.start = start
            this.end = end
            return this
        }

        fun setRouteSearcherLister(listener: RouteSearcherDataInterface): Builder {
            this.listener = listener
            return this
        }

        /**
         * Every build() starts a new search, so reusing a Builder searches again with the same
         * points.
         */
        fun build() = MyRouteSearch(this)
    }
}
