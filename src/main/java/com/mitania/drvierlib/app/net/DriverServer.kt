/*
 * Declares the driver-side HTTP API as a Retrofit service. Each suspend method maps one GET or
 * POST endpoint under the mb/ or op/ prefixes to a typed ApiResponse result. Callers get an
 * implementation from a Retrofit instance and invoke the methods from coroutines. URL variables
 * come from @Path arguments, and POST payloads come from the model classes in data.model, written
 * out by the converter that Retrofit instance uses. No state is held here, so each call stands
 * alone. Several endpoints are reachable through more than one method, with the same or a
 * different parameter type.
 */
package com.mitania.drvierlib.app.net

import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.CitysEntityItem
import com.mitania.corelibrary.base.entity.Coord
import com.mitania.corelibrary.base.entity.PredictAmountEntity
import com.mitania.corelibrary.base.entity.SearchHistoryEntity
import com.mitania.corelibrary.base.entity.TelNumberEntity
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.entity.TravleSettingUploadEntity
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

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DriverServer {

    /**
     * 按类型查询模板列表
     */
    @GET("mb/common/template/query/{type}")
    suspend fun getDriverCancelOrders(@Path("type") type: String): ApiResponse<ArrayList<TemplateEntity>>

    /**
     * A fixed GET with no arguments. The profile arrives as UserInfo wrapped in ApiResponse, so
     * callers unwrap it before use. Like the other suspend methods here, it resumes only after the
     * response is read and decoded. A failed status or a broken connection surfaces as a thrown
     * exception, not as an empty or null result.
     */
    @GET("mb/profile/detail")
    suspend fun getUserInfoDetaily(): ApiResponse<UserInfo>

    /**
     * 司机首页，查询 车辆配置是否填写
     */

    @GET("mb/driverTrip/queryDriverCar")
    suspend fun queryDriverCar(): ApiResponse<DriverCarInfonEntity>

    /**
     * 查询剩余数量
     */

    @GET("mb/driverTrip/queryRemainderNumber/{type}")
    suspend fun queryRemainderNumber(@Path("type") type: String): ApiResponse<String>

    /**
     * 乘客&拼车 统计--以及城市区域
     */

    @GET("mb/driverTrip/getPassTripNumByArea/{cityCode}")
    suspend fun requestPassTripNumByArea(@Path("cityCode") cityCode: String): ApiResponse<PassNumByAreaEntity>


    /**
     * 预估价格-拼车下单
     */
    @POST("op/common/getPredictAmount")
    suspend fun requestPredictAmount(@Body entity: DriverPredictAmountEntity): ApiResponse<PredictAmountEntity>

    /**
     * 城市编码查询
     */

    @GET("mb/homepage/district/city/query")
    suspend fun getCitys(): ApiResponse<ArrayList<CitysEntityItem>>

    /**
     * 用户旅游配置详情-不需要参数
     */

    @GET("mb/setting/travel/queryTravelSetting")
    suspend fun requestUserTravleSettingInfo(): ApiResponse<TravleSettingUploadEntity>

    /**
     * 旅游配置详情
     */
    @GET("mb/setting/travel/queryTravelSetting")
    suspend fun requestTravleSetting(): ApiResponse<TravleSettingUploadEntity>


    /**
     * 获取司机行程进行中的行程数据
     */
    @GET("mb/driverTrip/inProgressTrip")
    suspend fun requestDriverTripInProgressTrip(): ApiResponse<ArrayList<DriverTripInProgressEntity>>

    /**
     * 司机聚合拼车页面数据
     */
    @POST("mb/driverTrip/searchMatchTrip")
    suspend fun requestHitchTogetherPassengerDatas(@Body entity: RequestTripIdEntity): ApiResponse<ArrayList<PassengerTogetherTripEntity>>

    /**
     * 司机端 - 关闭拼车获取发布的成功 行程id
     * 结束行程
     */
    @GET("mb/driverTrip/endTrip/{driverTripId}")
    suspend fun requestCloseDriverTrip(@Path("driverTripId") driverTripId: Long): ApiResponse<String>

    /**
     * 司机一站发布行程
     */

    @POST("mb/driverTrip/releaseTrip")
    suspend fun requestPublishData(@Body publishEntity: DriverPublishTripEntity): ApiResponse<DriverPublishTripIDentity>

    /**
     * Posts to the same releaseTrip endpoint as requestPublishData and expects the same
     * DriverPublishTripIDentity reply. Only the body type differs, so the server receives whatever
     * fields DriverPublishTripPlatformEntity serializes to under the configured converter. Callers
     * choose a method by which model they filled in, and Retrofit neither merges nor checks the
     * two. The same pairing exists for queryTravelSetting, which requestUserTravleSettingInfo and
     * requestTravleSetting both read with identical signatures and return types.
     */
    @POST("mb/driverTrip/releaseTrip")
    suspend fun requestPublishPData(@Body publishEntity: DriverPublishTripPlatformEntity): ApiResponse<DriverPublishTripIDentity>


    /**
     * 查询司机发布行程状态
     */
    @GET("mb/driverTrip/status/{tripId}")
    suspend fun requestDriverTripStatus(@Path("tripId") id:String): ApiResponse<DriverTripStatusEntity>

    /**
     * 司机一站式接口-立即拼车
     */
    @GET("mb/driverTrip/fastReleaseTrip/{passTripId}")
    suspend fun requestFastReleaseTrip(@Path("passTripId") passTripId: Long): ApiResponse<FastReleaseTripIdEntity>

    /**
     * 获取开始行程的Id
     */
    @GET("mb/driverTrip/startTrip/{driverTripId}")
    suspend fun getStartTripId(@Path("driverTripId") driverTripId: Long): ApiResponse<String>


    /**
     * 上传司机当前经纬度
     */
    @POST("mb/driverTrip/searchCityPassengerTrip")
    suspend fun uploadDriverCurrentCoord(@Body entity: Coord): ApiResponse<String>

    /**
     * 城市乘客列表
     */

    @POST("mb/driverTrip/searchCityPassengerTrip")
    suspend fun requetsSearchCityPassengerTrip(@Body entity: CityPassengerTripEntity):ApiResponse<ArrayList<SearchAreaPassengerEntity>>

    /**
     * 区域乘客列表
     *
     * cityCode：城市行政区域代码
     * originAreaCode：出发点所在区县代码
     * destAreaCode：目的地所在区县代码
     */

    @POST("mb/driverTrip/searchAreaPassengerTrip")
    suspend fun requetsSearchAreaPassengerTrip(@Body entity: AreaPassengerEntity):ApiResponse<ArrayList<SearchAreaPassengerEntity>>

    /**
     * 再来一单-获取历史搜索记录列表
     */

    @GET("mb/homepage/searchHistory/query")
    suspend fun searchHistoryList():ApiResponse<ArrayList<SearchHistoryEntity>>

    /**
     * 添加搜索历史
     */
    @GET("mb/homepage/searchHistory/add/{word}")
    suspend fun searchHistoryAdd(@Path("word") word:String):ApiResponse<String>

    /**
     * 删除-再来一单缓存的数据
     * mb/homepage/searchHistory/delete/{id}
     */

    @GET("mb/homepage/searchHistory/delete/{id}")
    suspend fun searchHistoryDelete(@Path("id") id:String):ApiResponse<String>


    // 上车接口 -- 上传的是拼车id
    @POST("mb/driverTrip/confirmInCar")
    suspend fun postDriverConfirmInCar(@Body tripEntity: ConfirmPassengerInCarEntity):ApiResponse<String>

    /**
     * 下车接口 - 传拼车id+经纬度
     */

    @POST("mb/driverTrip/confirmLeaveCar")
    suspend fun postConfirmLeaveCar(@Body tripEntity: ConfirmPassengerLeaveCarEntity):ApiResponse<String>


    /**
     * 司机端-只有 拼车型的需要请求这个接口
     *  mb/driverTrip/driverTogetherRequestDetail/{togetherId}
     */
    // 这里传拼车id
    @GET("mb/driverTrip/driverTogetherRequestDetail/{togetherId}")
    suspend fun getTogerherRequestDetail(@Path("togetherId") togetherId:Long):ApiResponse<DriverTogetherPassengerDetailEntity>

    /**
     * 取消发布的行程
     * mb/driverTrip/cancelTrip
     */
    @POST("mb/driverTrip/cancelTrip")
    suspend fun postCancelDriverTrip(@Body cancel:DriverCancelTripEntity):ApiResponse<String>

    /**
     * 乘客交易成功取消成功行程行程
     *
     * mb/driverTrip/cancelTogetherTrip
     */

    @POST("mb/driverTrip/cancelTogetherTrip")
    suspend fun postCancelPassengerTogetherTrip(@Body cancel:DriverCancelTogetherTripEntity):ApiResponse<String>

    /**
     * 司机发布行程 -- 旅游天数完成
     *
     *  GET /mb/driverTrip/confirmTripTogether/{togetherId}
     * 传拼车ID
     */

    @GET("mb/driverTrip/confirmTripTogether/{togetherId}")
    suspend fun getDriverTripConfirmTripTogether(@Path("togetherId") type:Long):ApiResponse<String>

    /**
     * 司机端 - 发单
     */
    @POST("mb/driverTrip/sendTripTogetherRequest")
    suspend fun postSendTripPassengerTogether(@Body tripEntity:SendTripPassengerTogetherEntity):ApiResponse<String>

    /**
     * 乘客等待接单列表
     * mb/driverTrip/driverTogetherPassengerList/{driverTripId}
     */
    @GET("mb/driverTrip/driverTogetherPassengerList/{driverTripId}")
    suspend fun postTripTogetherPassengerList(@Path("driverTripId") driverTripId:Long):ApiResponse<ArrayList<DriverTogetherPassengerEntity>>

    /**
     * 催促乘客支付
     */
    @GET("mb/driverTrip/urgePassengerPay/{togetherId}")
    suspend fun requestUrgePassengerPayOrder(@Path("togetherId") togetherId:String):ApiResponse<String>

    /**
     * 获取聚合拼车订单车主的联系方式
     *  mb/common/pns/getTelNumber/{togetherId}
     */
    @GET("mb/common/pns/getTelNumber/{togetherId}")
    suspend fun requestTogetherTelNumber(@Path("togetherId") togetherId:String):ApiResponse<TelNumberEntity>


}
