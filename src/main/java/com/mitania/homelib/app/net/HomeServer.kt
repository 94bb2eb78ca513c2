/*
 * Declares Retrofit endpoints for search history, city lists, trip publishing, driver matching,
 * shared-trip confirmation, payment, wallet balance and trip evaluation. Every method is a suspend
 * function with a GET or POST relative path, so it must be called from a coroutine, and the
 * Retrofit instance that creates this interface supplies the base URL. Path parameters fill the
 * braced segments of the path, and Body parameters are serialized as the request body. Every
 * result comes wrapped in ApiResponse.
 */
package com.mitania.homelib.app.net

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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface HomeServer {
    @GET("mb/homepage/searchHistory/query")
    suspend fun searchHistoryList(): ApiResponse<ArrayList<SearchHistoryEntity>>

    @POST("op/common/getPredictAmount")
    suspend fun postTripPassengerGetPredictAmount(@Body tripLngLat: TripLngLatEntity): ApiResponse<PredictAmountEntity>

    /**
     * The word goes into the path, not a query string, and Retrofit URL-encodes path values by
     * default, so a search for "a b" is sent as a%20b.
     */
    @GET("mb/homepage/searchHistory/add/{word}")
    suspend fun searchHistoryAdd(@Path("word") word: String): ApiResponse<String>

    /**
     * The history id is a String path segment, unlike the Long ids used by the together-trip
     * endpoints.
     */
    @GET("mb/homepage/searchHistory/delete/{id}")
    suspend fun searchHistoryDelete(@Path("id") id: String): ApiResponse<String>

    /**
     * HitchPublishEntity's origin and dest are lateinit, so assign both before building this body,
     * because reading either one while unset throws.
     */
    @POST("mb/passengerTrip/releaseTrip")
    suspend fun postPublishReleaseTrip(@Body hitch: HitchPublishEntity): ApiResponse<TripTagEntity>

    @GET("mb/passengerTrip/myCoupon/queryOrderAvailable/{togetherId}")
    suspend fun requestOrderAvailableCoupon(@Path("togetherId") togetherId: String): ApiResponse<ArrayList<AvailableCouponEntity>>

    /**
     * A Long path value is converted to text, so togetherId 42 produces togetherTripDetail/42.
     */
    @GET("mb/passengerTrip/togetherTripDetail/{togetherId}")
    suspend fun getTogetherTripDetail(@Path("togetherId") togetherId: Long): ApiResponse<TogetherTripDetailyEntity>

    /**
     * The result is an untyped string-to-string map rather than an entity, so its keys are not
     * checked at compile time.
     */
    @GET("op/common/activity/query")
    suspend fun requestHasActivity(): ApiResponse<Map<String, String>>

    @GET("op/common/copyWriting/query/{code}")
    suspend fun requestCopyWriting(@Path("code") code: String): ApiResponse<HtmlTextEntity>

    @POST("mb/passengerTrip/searchMatchDriverTrip")
    suspend fun getSearchMatchDriverTrip(@Body tripRequest: TripRequestEntity): ApiResponse<ArrayList<MatchDriverTripEntity>>

    /**
     * The Long in the response has the same type as the togetherId taken by confirmTripTogether
     * and togetherTripDetail.
     */
    @POST("mb/passengerTrip/sendTripTogetherRequest")
    suspend fun postSendTripTogetherRequest(@Body tripTogether: SendTripTogetherRequestEntity): ApiResponse<Long>

    /**
     * The parameter is named entity, but it binds to the togetherId path segment.
     */
    @GET("mb/passengerTrip/confirmTripTogether/{togetherId}")
    suspend fun getPassengerConfirmTripTogether(@Path("togetherId") entity: Long): ApiResponse<String>

    /**
     * This sends the same PassengerConfirmInCarEntity body as postPassengerConfirmInCar, but to
     * the leave-car path.
     */
    @POST("mb/passengerTrip/confirmLeaveCar")
    suspend fun getPassengerConfirmLeaveCar(@Body togetherId: PassengerConfirmInCarEntity): ApiResponse<String>

    @GET("mb/passengerTrip/status/{tripId}")
    suspend fun requestPassengerTripStatus(@Path("tripId") tripId: String): ApiResponse<PassengerTripSatusEntity>

    @GET("mb/homepage/district/city/query")
    suspend fun getCitys(): ApiResponse<ArrayList<CitysEntityItem>>

    @GET("mb/passengerTrip/inProgressTrip")
    suspend fun requestInProgressTrip(): ApiResponse<ArrayList<PassengerInProgressTripEntity>>

    /**
     * This differs from getpassengerTripDetail below in both its path prefix and its result type,
     * although both take a passengerTripId.
     */
    @GET("mb/myTrip/passengerTripDetail/{passengerTripId}")
    suspend fun getPassengerTripDetaily(@Path("passengerTripId") orderId: String): ApiResponse<PassengerDetailEntity>

    @GET("mb/order/trip/passengerTripDetail/{passengerTripId}")
    suspend fun getpassengerTripDetail(@Path("passengerTripId") passengerTripId: String): ApiResponse<PassengerTripDetailyEntity>

    @POST("mb/passengerTrip/cancelTrip")
    suspend fun postTripCancelTrip(@Body cancel: PassengerCancelTripEntity): ApiResponse<String>

    @GET("mb/setting/travel/queryTravelSetting")
    suspend fun requestTravleSettingInfo(): ApiResponse<TravleSettingUploadEntity>

    @GET("mb/profile/detail")
    suspend fun getProfileDetaily(): ApiResponse<UserInfo>

    @POST("mb/passengerTrip/launchWxPay")
    suspend fun postLaunchWXPay(@Body entity: LaunchWxPayEntity): ApiResponse<WxPayResultEntity>

    @POST("mb/passengerTrip/launchAliPay")
    suspend fun posttLaunchAliPay(@Body entity: LaunchAliPayEntity): ApiResponse<AliPayResultEntity>

    /**
     * Balance payment reuses AliPayResultEntity as its result type.
     */
    @POST("mb/passengerTrip/launchBalancePay")
    suspend fun requestBalancePay(@Body entity: LaunchBalancePayEntity): ApiResponse<AliPayResultEntity>


    @GET("mb/wallet/getBalance")
    suspend fun requestgetBalance(): ApiResponse<UserBalanceEntity>

    @POST("mb/passengerTrip/confirmInCar")
    suspend fun postPassengerConfirmInCar(@Body entity: PassengerConfirmInCarEntity): ApiResponse<String>

    /**
     * togetherId is a String here, so a Long id returned by sendTripTogetherRequest has to be
     * converted to text before this call.
     */
    @GET("mb/common/pns/getTelNumber/{togetherId}")
    suspend fun requestTogetherTelNumber(@Path("togetherId") togetherId: String): ApiResponse<TelNumberEntity>


    @GET("mb/common/template/query/{type}")
    suspend fun getMessageTemplate(@Path("type") type: String): ApiResponse<ArrayList<TemplateEntity>>


    /**
     * AddEvaluateDriverEntity presets type and remark, so a body with only the ids and score set
     * still sends both.
     */
    @POST("mb/myTrip/Evaluate/add")
    suspend fun postTripEvaluateAdd(@Body entity: AddEvaluateDriverEntity): ApiResponse<String>

}
