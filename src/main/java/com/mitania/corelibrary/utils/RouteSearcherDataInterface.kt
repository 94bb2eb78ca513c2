/*
 * Callback that MyRouteSearch invokes only with a successful, non-null driving route result.
 */
package com.mitania.corelibrary.utils

import com.amap.api.services.route.DriveRouteResult

/**
 * Des 驾车路线搜索结果回调 (MyRouteSearch)
 */
interface RouteSearcherDataInterface {
    fun routeSearcherData(driveRouteResult: DriveRouteResult)
}
