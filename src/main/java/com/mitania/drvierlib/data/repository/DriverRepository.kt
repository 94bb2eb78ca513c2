/*
 * Exposes the driver-side server calls to the rest of the app as suspend functions, each
 * forwarding its arguments to one shared DriverServer and returning that call's ApiResponse
 * unchanged. The repository and the service proxy are both created lazily with synchronized
 * initialization, so the first caller on any thread builds them and every later caller reuses the
 * same objects. No method caches, retries, transforms or catches anything, so any exception thrown
 * by the network layer reaches the calling coroutine. The methods share no state beyond the
 * service, so they need no particular call order.
 */
package com.mitania.drvierlib.data.repository

import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.CitysEntityItem
import com.mitania.corelibrary.base.entity.Coord
import com.mitania.corelibrary.base.entity.PredictAmountEntity
import com.mitania.corelibrary.base.entity.SearchHistoryEntity
import com.mitania.corelibrary.base.entity.TelNumberEntity
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.entity.TravleSettingUploadEntity
import com.mitania.corelibrary.network.NetWorkApi
import com.mitania.drvierlib.app.net.DriverServer
import com.mitania.drvierlib.data.model.AreaPassengerEntity
import com.mitania.drvierlib.data.model.CityPassengerTripEntity
import com.mitania.drvierlib.data.model.ConfirmPassengerInCarEntity
import com.mitania.drvierlib.data.model.ConfirmPassengerLeaveCarEntity
import com.mitania.drvierlib.data.model.DriverCancelTogetherTripEntity
import com.mitania.drvierlib.data.model.DriverCancelTripEntity
import com.mitania.drvierlib.data.model.DriverCarInfonEntity
import com.mitania.drvierlib.data.model.DriverPredictAmountEntity
import com.mitania.drvierlib.data.model.DriverPublishTripEntity
import com.mitania.drvierlib.data.model.DriverPublishTripIDentity
import com.mitania.drvierlib.data.model.DriverPublishTripPlatformEntity
import com.mitania.drvierlib.data.model.DriverTogetherPassengerDetailEntity
import com.mitania.drvierlib.data.model.DriverTogetherPassengerEntity
import com.mitania.drvierlib.data.model.DriverTripInProgressEntity
import com.mitania.drvierlib.data.model.DriverTripStatusEntity
import com.mitania.drvierlib.data.model.FastReleaseTripIdEntity
import com.mitania.drvierlib.data.model.PassNumByAreaEntity
import com.mitania.drvierlib.data.model.PassengerTogetherTripEntity
import com.mitania.drvierlib.data.model.RequestTripIdEntity
import com.mitania.drvierlib.data.model.SearchAreaPassengerEntity
import com.mitania.drvierlib.data.model.SendTripPassengerTogetherEntity

/**
 * Has no instance fields, so every instance behaves identically; INSTANCE gives callers one shared
 * object.
 */
class DriverRepository {

    companion object {
        /**
         * SYNCHRONIZED mode locks on first access, so concurrent first callers still receive the
         * same single repository.
         */
        val INSTANCE: DriverRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DriverRepository()
        }

        /**
         * Lives in the companion and is lazy, so building INSTANCE does not create it; it is built
         * through NetWorkApi's getApi from the DriverServer interface and a fixed base URL on the
         * first repository call, and that one proxy then serves every method.
         */
        private val DRIVER_SERVICE: DriverServer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetWorkApi.instance.getApi(
                DriverServer::class.java,
                "https://api.example/mobile/"
            )
        }
    }

    /**
     * Expression-body and block-body methods in this class behave the same: each returns the
     * service result as is.
     */
    suspend fun getUserInfoDetaily():ApiResponse<UserInfo> = DRIVER_SERVICE.getUserInfoDetaily()

    /**
     * Has the same return type as requestTravleSetting but calls a different service method, so
     * the two are not interchangeable without checking DriverServer.
     */
    suspend fun requestUserTravleSettingInfo(): ApiResponse<TravleSettingUploadEntity> {
        return DRIVER_SERVICE.requestUserTravleSettingInfo()
    }

    /**
     * The list element type comes straight from the service declaration; this layer adds no
     * filtering or sorting.
     */
    suspend fun requestDriverTripInProgressTrip(): ApiResponse<ArrayList<DriverTripInProgressEntity>> =
        DRIVER_SERVICE.requestDriverTripInProgressTrip()

    suspend fun getCitys(): ApiResponse<ArrayList<CitysEntityItem>> =
        DRIVER_SERVICE.getCitys()

    suspend fun searchHistoryList(): ApiResponse<ArrayList<SearchHistoryEntity>> =
        DRIVER_SERVICE.searchHistoryList()

    /**
     * searchHistoryAdd and searchHistoryDelete both return a plain String body.
     */
    suspend fun searchHistoryAdd(word: String): ApiResponse<String> =
        DRIVER_SERVICE.searchHistoryAdd(word)

    /**
     * Named arguments tie each value to a DriverServer parameter name, so renaming a parameter
     * there breaks compilation here instead of silently shifting values.
     */
    suspend fun searchHistoryDelete(id: String): ApiResponse<String> =
        DRIVER_SERVICE.searchHistoryDelete(id = id)

    /**
     * requestPublishData and requestPublishPData take different entity types but both return a
     * DriverPublishTripIDentity.
     */
    suspend fun requestPublishData(publishEntity: DriverPublishTripEntity): ApiResponse<DriverPublishTripIDentity> =
        DRIVER_SERVICE.requestPublishData(publishEntity = publishEntity)

    suspend fun requestPublishPData(publishEntity: DriverPublishTripPlatformEntity): ApiResponse<DriverPublishTripIDentity> =
        DRIVER_SERVICE.requestPublishPData(publishEntity = publishEntity)

    /**
     * Sends a DriverPredictAmountEntity and receives a PredictAmountEntity from the core library's
     * entity package.
     */
    suspend fun requestPredictAmount(entity: DriverPredictAmountEntity): ApiResponse<PredictAmountEntity> {
        return DRIVER_SERVICE.requestPredictAmount(entity)
    }

    suspend fun requestHitchTogetherPassengerDatas(entity: RequestTripIdEntity): ApiResponse<ArrayList<PassengerTogetherTripEntity>> =
        DRIVER_SERVICE.requestHitchTogetherPassengerDatas(entity = entity)

    suspend fun requestDriverTripStatus(tripId: String): ApiResponse<DriverTripStatusEntity> =
        DRIVER_SERVICE.requestDriverTripStatus(id = tripId)

    /**
     * cancleContent is passed positionally as the only argument.
     */
    suspend fun getDriverCancelOrders(cancleContent: String): ApiResponse<ArrayList<TemplateEntity>> =
        DRIVER_SERVICE.getDriverCancelOrders(cancleContent)

    /**
     * postCancelDriverTrip and postCancelPassengerTogetherTrip use separate entity types and
     * separate endpoints.
     */
    suspend fun postCancelDriverTrip(tripEntity: DriverCancelTripEntity): ApiResponse<String> =
        DRIVER_SERVICE.postCancelDriverTrip(cancel = tripEntity)

    suspend fun postCancelPassengerTogetherTrip(tripEntity: DriverCancelTogetherTripEntity): ApiResponse<String> =
        DRIVER_SERVICE.postCancelPassengerTogetherTrip(cancel = tripEntity)

    /**
     * The Long togetherId is bound to the service parameter named type.
     */
    suspend fun getDriverTripConfirmTripTogether(togetherId: Long): ApiResponse<String> =
        DRIVER_SERVICE.getDriverTripConfirmTripTogether(type = togetherId)

    suspend fun postSendTripPassengerTogether(tripEntity: SendTripPassengerTogetherEntity): ApiResponse<String> =
        DRIVER_SERVICE.postSendTripPassengerTogether(tripEntity = tripEntity)

    /**
     * The Long togetherId is bound to the service parameter named driverTripId.
     */
    suspend fun getStartTripId(togetherId: Long): ApiResponse<String> =
        DRIVER_SERVICE.getStartTripId(driverTripId = togetherId)

    suspend fun postTripTogetherPassengerList(driverTripId: Long): ApiResponse<ArrayList<DriverTogetherPassengerEntity>> =
        DRIVER_SERVICE.postTripTogetherPassengerList(driverTripId = driverTripId)

    /**
     * Returns a single detail entity for one togetherId, unlike postTripTogetherPassengerList,
     * which returns a list per driverTripId.
     */
    suspend fun getTogerherRequestDetail(togetherId: Long): ApiResponse<DriverTogetherPassengerDetailEntity> =
        DRIVER_SERVICE.getTogerherRequestDetail(togetherId = togetherId)

    /**
     * postDriverConfirmInCar and postConfirmLeaveCar each pass their entity as the service's
     * tripEntity argument.
     */
    suspend fun postDriverConfirmInCar(entity: ConfirmPassengerInCarEntity): ApiResponse<String> =
        DRIVER_SERVICE.postDriverConfirmInCar(tripEntity = entity)

    suspend fun postConfirmLeaveCar(entity: ConfirmPassengerLeaveCarEntity): ApiResponse<String> =
        DRIVER_SERVICE.postConfirmLeaveCar(tripEntity = entity)

    /**
     * Both this method and requestUrgePassengerPayOrder pass a String positionally as the only
     * service argument.
     */
    suspend fun requestTogetherTelNumber(entity: String): ApiResponse<TelNumberEntity> =
        DRIVER_SERVICE.requestTogetherTelNumber(entity)

    suspend fun requestUrgePassengerPayOrder(entity: String): ApiResponse<String> =
        DRIVER_SERVICE.requestUrgePassengerPayOrder(entity)

    suspend fun uploadDriverCurrentCoord(entity: Coord): ApiResponse<String> =
        DRIVER_SERVICE.uploadDriverCurrentCoord(entity = entity)

    suspend fun requestTravleSetting(): ApiResponse<TravleSettingUploadEntity> =
        DRIVER_SERVICE.requestTravleSetting()

    suspend fun requestPassTripNumByArea(cityCode: String): ApiResponse<PassNumByAreaEntity> =
        DRIVER_SERVICE.requestPassTripNumByArea(cityCode = cityCode)

    /**
     * The area and city searches take different request entities but both return lists of
     * SearchAreaPassengerEntity.
     */
    suspend fun requetsSearchAreaPassengerTrip(entity: AreaPassengerEntity): ApiResponse<ArrayList<SearchAreaPassengerEntity>> =
        DRIVER_SERVICE.requetsSearchAreaPassengerTrip(entity = entity)

    suspend fun requetsSearchCityPassengerTrip(entity: CityPassengerTripEntity): ApiResponse<ArrayList<SearchAreaPassengerEntity>> =
        DRIVER_SERVICE.requetsSearchCityPassengerTrip(entity = entity)

    /**
     * tripId is bound to the service parameter named passTripId.
     */
    suspend fun requestFastReleaseTrip(tripId: Long): ApiResponse<FastReleaseTripIdEntity> =
        DRIVER_SERVICE.requestFastReleaseTrip(passTripId = tripId)

    suspend fun queryRemainderNumber(type: String): ApiResponse<String> =
        DRIVER_SERVICE.queryRemainderNumber(type = type)

    suspend fun queryDriverCar(): ApiResponse<DriverCarInfonEntity> =
        DRIVER_SERVICE.queryDriverCar()

    /**
     * tripId is forwarded positionally, and the response body is a plain String.
     */
    suspend fun requestCloseDriverTrip(tripId: Long): ApiResponse<String> =
        DRIVER_SERVICE.requestCloseDriverTrip(tripId)
}
