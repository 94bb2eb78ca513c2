/*
 * Loads driver trips that match a passenger trip page by page, checks that trip's status, sends a
 * ride-together request and confirms one, publishing each result through LiveData. All calls go
 * through HomeRepository.INSTANCE via the request helpers. The status, send and confirm calls post
 * ResultState wrappers, while the match list posts only successful data.
 */
package com.mitania.homelib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.homelib.data.model.MatchDriverTripEntity
import com.mitania.homelib.data.model.PassengerTripSatusEntity
import com.mitania.homelib.data.model.SendTripTogetherRequestEntity
import com.mitania.homelib.data.model.TripRequestEntity
import com.mitania.homelib.data.repository.HomeRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class MatchDriverListViewModel : BaseViewModel() {
    /**
     * Identifies the passenger trip for both the match search and the status query, so set it
     * before calling either.
     */
    var tripId = 0L
    var togetherId=0L
    var hitchMatch = MutableLiveData<List<MatchDriverTripEntity>>()
    var passengerTripStatus = MutableLiveData<ResultState<PassengerTripSatusEntity>>()
    var sendTrip = MutableLiveData<ResultState<Long>>()
    var confirmTripEntity= MutableLiveData<ResultState<ApiResponse<String>>>()

    /**
     * Advanced before each load-more, so the first load-more after a refresh asks for page 2.
     */
    var mPageIndex: Int = 1
    fun requestHitchMatchDatas(pullToRefresh: Boolean) {
        // Pull-to-refresh restarts at page 1; load-more asks for the next page.
        if (pullToRefresh) mPageIndex = 1 else mPageIndex++

        val entity = TripRequestEntity(tripId, mPageIndex)

        request({ HomeRepository.INSTANCE.getSearchMatchDriverTrip(entity) }, {
            // The error lambda is empty, so on failure hitchMatch keeps its previous list.
            hitchMatch.postValue(it)
        }, {}, true)
    }

    /**
     * 查询行程状态
     */
    fun requestPassengerTripStatus() {
        "查询行程状态 ${tripId}".loge()
        request({
            HomeRepository.INSTANCE.requestPassengerTripStatus(tripId.toString())
        },passengerTripStatus)
    }

    fun postSendTripTogetherRequest(entity: SendTripTogetherRequestEntity){
        request({
            HomeRepository.INSTANCE.postSendTripTogetherRequest(entity)
        },sendTrip,true)
    }

    fun getPassengerConfirmTripTogether(togetherId:Long){
        requestNoCheck({
            HomeRepository.INSTANCE.getPassengerConfirmTripTogether(togetherId)
        },confirmTripEntity,true)
    }
}
