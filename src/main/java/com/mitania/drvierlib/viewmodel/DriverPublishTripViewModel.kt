/*
 * Holds the state of a driver's trip-publishing form and sends repository requests whose results
 * go into LiveData for observers. The screen fills publishEntity, then requestPublishData chooses
 * one of two publish calls, and both report the new trip id through tirpId. Account info, the
 * remaining release count and car info are fetched separately. verifyDriver must be called with a
 * fetched UserInfo before isVerify means anything.
 */
package com.mitania.drvierlib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.state.ResultState
import com.mitania.drvierlib.data.model.DriverCarInfonEntity
import com.mitania.drvierlib.data.model.DriverPublishTripEntity
import com.mitania.drvierlib.data.model.DriverPublishTripIDentity
import com.mitania.drvierlib.data.model.DriverPublishTripPlatformEntity
import com.mitania.drvierlib.data.repository.DriverRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class DriverPublishTripViewModel : BaseViewModel() {
    /**
     * Stays false until verifyDriver runs.
     */
    var isVerify = false
    var publishEntity = DriverPublishTripEntity()
    var publishPEntity = DriverPublishTripPlatformEntity()
    var tirpId = MutableLiveData<ResultState<DriverPublishTripIDentity>>()
    var accountInfo = MutableLiveData<ResultState<UserInfo>>()
    var releaseNumber = MutableLiveData<ResultState<String>>()
    var driverCarInfoData = DriverCarInfonEntity()


    fun requestPublishData() {
        // Without an autonomy amount type the trip is published through the platform entity
        if (publishEntity.autonomyAmountType.isEmpty()) {
            // Only these six fields are copied, so any other field set on publishEntity is not
            // sent on this path.
            publishPEntity.amountMode = publishEntity.amountMode
            publishPEntity.dest = publishEntity.dest
            publishPEntity.maxBags = publishEntity.maxBags
            publishPEntity.origin = publishEntity.origin
            publishPEntity.totalSeats = publishEntity.totalSeats
            publishPEntity.tripStartTime = publishEntity.tripStartTime
            request({ DriverRepository.INSTANCE.requestPublishPData(publishPEntity) }, tirpId, true)
        } else {
            request({ DriverRepository.INSTANCE.requestPublishData(publishEntity) }, tirpId, true)
        }
    }

    fun requestPersonInfo() {
        request({ DriverRepository.INSTANCE.getUserInfoDetaily() }, accountInfo)
    }

    fun requestPublishReleaseNumber() {
        // The type string selects which remainder is queried, and the count comes back as a
        // String.
        request(
            { DriverRepository.INSTANCE.queryRemainderNumber(type = "RELEASE_NUMBER") },
            releaseNumber
        )
    }


    fun verifyDriver(it: UserInfo) {
        // All three checks compare exact strings, so a status other than "PASSED" leaves isVerify
        // false even when the real name and ID card are both "YES".
        isVerify = (it.authDriverStatus == "PASSED" && it.hasRealName == "YES" && it.hasUploadIdCard == "YES")
    }


    /**
     * The result goes into a plain field, not LiveData, so nothing is notified, and the field
     * keeps its default entity until a request succeeds.
     */
    fun requestDriverCarInfo() {
        request({ DriverRepository.INSTANCE.queryDriverCar() }, success = {
            driverCarInfoData = it
        }, {
            // errors are ignored
        })
    }

}
