/*
 * Loads, page by page, the passengers a driver can take along, using one of two repository
 * searches. temporaryLinesType decides whether the area search or the city search runs. Both
 * searches post their page into the same searchAreaPassengerData, which observers watch.
 */
package com.mitania.drvierlib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.ext.request
import com.mitania.drvierlib.data.model.AreaPassengerEntity
import com.mitania.drvierlib.data.model.CityPassengerTripEntity
import com.mitania.drvierlib.data.model.SearchAreaPassengerEntity
import com.mitania.drvierlib.data.repository.DriverRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

import java.util.ArrayList

//选择目的地保留的一些点乘乘客列表
class SelectDestinationPassengerListViewModel : BaseViewModel() {
    var driverTripId: Long = 0
    var tripId: Long = 0
    var searchAreaPassengerData: MutableLiveData<ArrayList<SearchAreaPassengerEntity>> =
        MutableLiveData() //搜索拼车乘客数据
    var cityPassenger: CityPassengerTripEntity = CityPassengerTripEntity()
    var areaPassenger: AreaPassengerEntity = AreaPassengerEntity()
    /**
     * This page counter is shared by both searches, starts at 1 and is changed only by
     * requestHitchTogetherPassengerDatas.
     */
    var mPageIndex = 1
    /**
     * Only the exact value "AREA_CODE" selects the area search; any other value, empty included,
     * runs the city search.
     */
    var temporaryLinesType: String = ""

    /**
     * Pull-to-refresh restarts at page 1; load-more asks for the next page.
     */
    fun requestHitchTogetherPassengerDatas(pullToRefresh: Boolean) {
        // For example, after pages 1 and 2, load-more asks for page 3, and a refresh goes back to
        // page 1.
        if (pullToRefresh) {
            mPageIndex = 1
        } else mPageIndex++

        if (temporaryLinesType == "AREA_CODE") {
            // Only pageNo is changed, so the other fields already set on the stored query are sent
            // again as they were.
            areaPassenger.pageNo = mPageIndex
            requetsSearchAreaPassengerTrip(areaPassenger)
        } else {
            cityPassenger.pageNo = mPageIndex
            requetsSearchCityPassengerTrip(cityPassenger)
        }
    }

    //城市之间拼车-搜索匹配的乘客（区域乘客）
    fun requetsSearchAreaPassengerTrip(areaPassenger: AreaPassengerEntity) {
        request(
            {
                DriverRepository.INSTANCE.requetsSearchAreaPassengerTrip(
                    areaPassenger
                )
            },
            {
                // postValue replaces the current value, so observers get one page at a time rather
                // than an accumulated list.
                searchAreaPassengerData.postValue(it)
            },
            {

            },
            isShowDialog = true
        )
    }

    //城市之间拼车-搜索匹配的乘客（城际乘客）
    fun requetsSearchCityPassengerTrip(cityPassenger: CityPassengerTripEntity) {
        request(
            {
                DriverRepository.INSTANCE.requetsSearchCityPassengerTrip(
                    cityPassenger
                )
            },
            {
                searchAreaPassengerData.postValue(it)
            },
            {

            },
            isShowDialog = true
        )
    }

}
