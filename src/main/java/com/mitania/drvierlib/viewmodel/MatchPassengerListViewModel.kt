/*
 * Drives a driver's passenger-matching screen: it pages co-travel passengers for a trip, fetches
 * the driver trip status, sends invitations, confirms a together-trip and closes the driver trip,
 * each through DriverRepository. Each outcome is posted to its own LiveData field for the screen
 * to observe. tripId and driverTripId are plain fields the caller sets before making requests.
 */
package com.mitania.drvierlib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.drvierlib.data.model.DriverTripStatusEntity
import com.mitania.drvierlib.data.model.PassengerTogetherTripEntity
import com.mitania.drvierlib.data.model.RequestTripIdEntity
import com.mitania.drvierlib.data.model.SendTripPassengerTogetherEntity
import com.mitania.drvierlib.data.repository.DriverRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

/**
 * 匹配乘客列表
 */
class MatchPassengerListViewModel : BaseViewModel() {
    /**
     * Both the paged passenger query and the status query read this value, so it should be set
     * before either is called.
     */
    var tripId: Long = 0L
    var driverTripId: Long = 0L
    var hitchMatch = MutableLiveData<MutableList<PassengerTogetherTripEntity>>()
    var driverTripStatus = MutableLiveData<ResultState<DriverTripStatusEntity>>()
    var confirmTripEntity = MutableLiveData<ResultState<ApiResponse<String>>>()
    var inviteTripEntity = MutableLiveData<ResultState<ApiResponse<String>>>()
    var closeDriverTripLiveData = MutableLiveData<ResultState<ApiResponse<String>>>()
    var isFinishPage = ""
    /**
     * The page counter is kept between calls: a refresh, then two load-more calls, asks for pages
     * 1, 2 and 3.
     */
    var mPageIndex = 1

    fun requestHitchTogetherPassengerDatas(pullToRefresh: Boolean) {
        // Pull-to-refresh restarts at page 1; load-more asks for the next page.
        if (pullToRefresh) {
            mPageIndex = 1
        } else mPageIndex++
        val param = RequestTripIdEntity(tripId, mPageIndex)
        request({
            DriverRepository.INSTANCE.requestHitchTogetherPassengerDatas(param)
        }, {
            // Only the newly fetched page is posted, and this class does not merge pages, so
            // observers must append the results for load-more.
            hitchMatch.postValue(it)
        }, {
        }, true)
    }

    fun requestDriverTripStatus() {
        "requestDriverTripStatus $tripId".loge()
        request({
            DriverRepository.INSTANCE.requestDriverTripStatus(tripId.toString())
        }, driverTripStatus)
    }

    /**
     * 发送同行邀请
     */
    fun postSendTripPassengerTogether(entity: SendTripPassengerTogetherEntity) {
        requestNoCheck({
            DriverRepository.INSTANCE.postSendTripPassengerTogether(entity)
        }, inviteTripEntity, true)
    }

    /**
     * 乘客确认同行行程
     */
    fun getPassengerConfirmTripTogether(togetherId: Long) {
        requestNoCheck({
            DriverRepository.INSTANCE.getDriverTripConfirmTripTogether(togetherId)
        }, confirmTripEntity, true)
    }

    /**
     * 结束司机行程
     */
    fun requestCloseDriverTrip() {
        // While driverTripId is still 0 or negative, no request is made and
        // closeDriverTripLiveData is left unchanged.
        if (driverTripId > 0) {
            requestNoCheck({
                DriverRepository.INSTANCE.requestCloseDriverTrip(driverTripId)
            }, closeDriverTripLiveData, true)
        }
    }
}
