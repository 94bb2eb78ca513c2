/*
 * Forwards each home-screen request (profile, cities, search history, trip publishing and
 * matching, cancellation, payments, evaluation, coupons and balance) to one HomeServer client and
 * returns its ApiResponse unchanged. The client lives in the companion object and is built lazily
 * on first use, so every HomeRepository instance, INSTANCE included, shares it. Each method is a
 * suspend function with no error handling, so callers must run it in a coroutine and handle any
 * exception the client throws. Only getPassengerTripDetaily changes an argument before forwarding
 * it.
 */
package com.mitania.homelib.data.repository

import com.mitania.corelibrary.base.entity.AliPayResultEntity
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.CitysEntityItem
import com.mitania.corelibrary.base.entity.HtmlTextEntity
import com.mitania.corelibrary.base.entity.PredictAmountEntity
import com.mitania.corelibrary.base.entity.SearchHistoryEntity
import com.mitania.corelibrary.base.entity.TelNumberEntity
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.base.entity.WxPayResultEntity
import com.mitania.corelibrary.entity.TravleSettingUploadEntity
import com.mitania.corelibrary.network.NetWorkApi
import com.mitania.homelib.app.net.HomeServer
import com.mitania.homelib.data.model.AddEvaluateDriverEntity
import com.mitania.homelib.data.model.AvailableCouponEntity
import com.mitania.homelib.data.model.HitchPublishEntity
import com.mitania.homelib.data.model.LaunchAliPayEntity
import com.mitania.homelib.data.model.LaunchBalancePayEntity
import com.mitania.homelib.data.model.LaunchWxPayEntity
import com.mitania.homelib.data.model.MatchDriverTripEntity
import com.mitania.homelib.data.model.PassengerCancelTripEntity
import com.mitania.homelib.data.model.PassengerConfirmInCarEntity
import com.mitania.homelib.data.model.PassengerDetailEntity
import com.mitania.homelib.data.model.PassengerInProgressTripEntity
import com.mitania.homelib.data.model.PassengerTripDetailyEntity
import com.mitania.homelib.data.model.PassengerTripSatusEntity
import com.mitania.homelib.data.model.SendTripTogetherRequestEntity
import com.mitania.homelib.data.model.TogetherTripDetailyEntity
import com.mitania.homelib.data.model.TripLngLatEntity
import com.mitania.homelib.data.model.TripRequestEntity
import com.mitania.homelib.data.model.TripTagEntity
import com.mitania.homelib.data.model.UserBalanceEntity
import java.util.ArrayList

class HomeRepository {
    companion object {
        /**
         * Built under a lock the first time any method runs, then reused. If getApi throws, a
         * SYNCHRONIZED lazy stores no value, so the next access tries again. Because it is private
         * to the companion, this one client serves all instances.
         */
        private val HOME_SERVICE: HomeServer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            //单例处理
            NetWorkApi.instance.getApi(HomeServer::class.java, "https://www.api-host.example/mobile/")
        }

        /**
         * Created once under a lock. The constructor is still public, so other instances can be
         * made, and they share the same HOME_SERVICE.
         */
        val INSTANCE: HomeRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeRepository()
        }
    }

    suspend fun getProfileDetaily(): ApiResponse<UserInfo> {
        return HOME_SERVICE.getProfileDetaily()
    }

    suspend fun getCitys(): ApiResponse<ArrayList<CitysEntityItem>> {
        return HOME_SERVICE.getCitys()
    }

    suspend fun searchHistoryList(): ApiResponse<ArrayList<SearchHistoryEntity>> {
        return HOME_SERVICE.searchHistoryList()
    }

    /**
     * The word is sent as given, with no trimming or empty check here, so an empty string is
     * forwarded unchanged.
     */
    suspend fun searchHistoryAdd(word: String): ApiResponse<String> {
        return HOME_SERVICE.searchHistoryAdd(word)
    }

    suspend fun searchHistoryDelete(id: String): ApiResponse<String> {
        return HOME_SERVICE.searchHistoryDelete(id)
    }

    suspend fun postTripPassengerGetPredictAmount(tripEntity: TripLngLatEntity): ApiResponse<PredictAmountEntity> {
        return HOME_SERVICE.postTripPassengerGetPredictAmount(tripEntity)
    }

    suspend fun postPublishReleaseTrip(hitch: HitchPublishEntity): ApiResponse<TripTagEntity> {
        return HOME_SERVICE.postPublishReleaseTrip(hitch)
    }

    /**
     * Calls getMessageTemplate, the same endpoint as getCancelOrders. The two differ only in name,
     * so the template value passed in is what tells them apart.
     */
    suspend fun getPassengerTemplate(template: String): ApiResponse<ArrayList<TemplateEntity>> {
        return HOME_SERVICE.getMessageTemplate(template)
    }

    suspend fun getSearchMatchDriverTrip(tripRequestEntity: TripRequestEntity): ApiResponse<ArrayList<MatchDriverTripEntity>> {
        return HOME_SERVICE.getSearchMatchDriverTrip(tripRequestEntity)
    }

    /**
     * The Long payload is passed back untouched. It has the same type that
     * getPassengerConfirmTripTogether and getTogetherTripDetail take.
     */
    suspend fun postSendTripTogetherRequest(tripEntity: SendTripTogetherRequestEntity): ApiResponse<Long> {
        return HOME_SERVICE.postSendTripTogetherRequest(tripEntity)
    }

    suspend fun postTripCancelTrip(tripEntity: PassengerCancelTripEntity): ApiResponse<String> {
        return HOME_SERVICE.postTripCancelTrip(tripEntity)
    }

    suspend fun posttLaunchAliPay(entity: LaunchAliPayEntity): ApiResponse<AliPayResultEntity> {
        return HOME_SERVICE.posttLaunchAliPay(entity)
    }

    suspend fun postLaunchWXPay(entity: LaunchWxPayEntity): ApiResponse<WxPayResultEntity> {
        return HOME_SERVICE.postLaunchWXPay(entity)
    }

    /**
     * Does the same as getPassengerTemplate: it forwards the template string to
     * getMessageTemplate.
     */
    suspend fun getCancelOrders(template: String): ApiResponse<ArrayList<TemplateEntity>> {
        return HOME_SERVICE.getMessageTemplate(template)
    }

    suspend fun getPassengerConfirmTripTogether(togetherId: Long): ApiResponse<String> {
        return HOME_SERVICE.getPassengerConfirmTripTogether(togetherId)
    }

    suspend fun getpassengerTripDetail(passengerTripId: String): ApiResponse<PassengerTripDetailyEntity> {
        return HOME_SERVICE.getpassengerTripDetail(passengerTripId)
    }

    suspend fun requestTravleSettingInfo(): ApiResponse<TravleSettingUploadEntity> {
        return HOME_SERVICE.requestTravleSettingInfo()
    }

    suspend fun requestPassengerTripStatus(tripId: String): ApiResponse<PassengerTripSatusEntity> {
        return HOME_SERVICE.requestPassengerTripStatus(tripId)
    }

    suspend fun getTogetherTripDetail(togetherId: Long): ApiResponse<TogetherTripDetailyEntity> {
        return HOME_SERVICE.getTogetherTripDetail(togetherId)
    }

    suspend fun getPassengerTripDetaily(passTripId: Long): ApiResponse<PassengerDetailEntity> {
        // The id comes in as a Long, but the service takes a String, so it is converted with
        // toString. For example, 1024L is sent as "1024". getpassengerTripDetail takes its id as a
        // String already.
        return HOME_SERVICE.getPassengerTripDetaily(passTripId.toString())
    }

    suspend fun requestInProgressTrip(): ApiResponse<ArrayList<PassengerInProgressTripEntity>> {
        return HOME_SERVICE.requestInProgressTrip()
    }

    suspend fun postPassengerConfirmInCar(entity: PassengerConfirmInCarEntity): ApiResponse<String> {
        return HOME_SERVICE.postPassengerConfirmInCar(entity)
    }

    /**
     * Takes the same PassengerConfirmInCarEntity type as postPassengerConfirmInCar, so one entity
     * shape serves both the get-in call and the leave-car call.
     */
    suspend fun getPassengerConfirmLeaveCar(entity: PassengerConfirmInCarEntity): ApiResponse<String> {
        return HOME_SERVICE.getPassengerConfirmLeaveCar(entity)
    }

    suspend fun requestTogetherTelNumber(entity: String): ApiResponse<TelNumberEntity> {
        return HOME_SERVICE.requestTogetherTelNumber(entity)
    }

    suspend fun postTripEvaluateAdd(entity: AddEvaluateDriverEntity): ApiResponse<String> {
        return HOME_SERVICE.postTripEvaluateAdd(entity)
    }

    suspend fun requestCopyWriting(type: String): ApiResponse<HtmlTextEntity> {
        return HOME_SERVICE.requestCopyWriting(type)
    }


    /**
     * The body is a plain string-to-string map rather than a model class, so callers must look up
     * its keys themselves.
     */
    suspend fun requestHasActivity(): ApiResponse<Map<String, String>> {
        return HOME_SERVICE.requestHasActivity()
    }

    suspend fun requestOrderAvailableCoupon(
            togetherid: String
    ): ApiResponse<ArrayList<AvailableCouponEntity>> {
        return HOME_SERVICE.requestOrderAvailableCoupon(togetherid)
    }

    /**
     * The result type is AliPayResultEntity, the same as posttLaunchAliPay, so callers read a
     * balance payment result through that type.
     */
    suspend fun requestBalancePay(entity: LaunchBalancePayEntity): ApiResponse<AliPayResultEntity> {
        return HOME_SERVICE.requestBalancePay(entity)
    }

    /**
     * The result holds BigDecimal amounts alongside string copies, as defined in
     * UserBalanceEntity.
     */
    suspend fun requestgetBalance(): ApiResponse<UserBalanceEntity> {
        return HOME_SERVICE.requestgetBalance()
    }

}
