/*
 * Declares the HTTP API used by the personal app for profile and identity checks, file upload,
 * messages, trip lists and details, evaluations, agent figures, trip sharing, emergency contacts
 * and membership payments. Retrofit builds the implementation from this interface, and each
 * suspend method sends one request and resumes with the reply decoded into ApiResponse around the
 * declared type. Data leaves the app in three ways: @Body entities serialized by the configured
 * converter, @Path values spliced into the URL, and @Query values appended as query parameters.
 * The interface itself keeps no state.
 */
package com.mitania.personalapp.app.net

import com.mitania.corelibrary.base.entity.AliPayResultEntity
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.base.entity.WxPayResultEntity
import com.mitania.personalapp.data.model.entity.AgentCenterEntity
import com.mitania.personalapp.data.model.entity.AgentPeopleListEntity
import com.mitania.personalapp.data.model.entity.AgentRewardListEntity
import com.mitania.personalapp.data.model.entity.AgentRewardsEntity
import com.mitania.personalapp.data.model.entity.AgentSubPeopleListEntity
import com.mitania.personalapp.data.model.entity.AgentSubSumInfoEntity
import com.mitania.personalapp.data.model.entity.AlipayMemberPlatformEntity
import com.mitania.personalapp.data.model.entity.CallPoliceEntity
import com.mitania.personalapp.data.model.entity.CarColorEntity
import com.mitania.personalapp.data.model.entity.CarTypesEntity
import com.mitania.personalapp.data.model.entity.ContactEntity
import com.mitania.personalapp.data.model.entity.DriverTripDetailEntity
import com.mitania.personalapp.data.model.entity.MemberInfoListsEntity
import com.mitania.personalapp.data.model.entity.MemberRenewalRecordsEntity
import com.mitania.personalapp.data.model.entity.MemberShipMyInfoEntity
import com.mitania.personalapp.data.model.entity.ModifyProfileEntity
import com.mitania.personalapp.data.model.entity.OrderEvaluatePEntity
import com.mitania.personalapp.data.model.entity.OrderListEntity
import com.mitania.personalapp.data.model.entity.PassengerTripDetailEntity
import com.mitania.personalapp.data.model.entity.PassengerVerifyNameEntity
import com.mitania.personalapp.data.model.entity.PlatFormOrderEntity
import com.mitania.personalapp.data.model.entity.ProfileCarColorEntity
import com.mitania.personalapp.data.model.entity.ProfileCarTypeEntity
import com.mitania.personalapp.data.model.entity.ProfileRealNameEntity
import com.mitania.personalapp.data.model.entity.ProfiledDriverAuthorizeEntity
import com.mitania.personalapp.data.model.entity.RequestOrderEntity
import com.mitania.personalapp.data.model.entity.RequestSystemEntity
import com.mitania.personalapp.data.model.entity.SilverMemberTaskEntity
import com.mitania.personalapp.data.model.entity.SubSubAgentEntity
import com.mitania.personalapp.data.model.entity.SystemMsgListEntity
import com.mitania.personalapp.data.model.entity.SystemNoticeListEntity
import com.mitania.personalapp.data.model.entity.UpdateContactEntity
import com.mitania.personalapp.data.model.entity.UploadFileEntity
import com.mitania.personalapp.data.model.entity.UrgentContactEntity
import com.mitania.personalapp.data.model.entity.WxpayMemberPlatformEntity

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * No path starts with a slash, so Retrofit resolves each one against the base URL, including any
 * path segments that URL already has. Because these suspend functions return the body type
 * directly, a non-2xx status is thrown as HttpException and a network failure as IOException,
 * while a 2xx reply is decoded and returned. getProfileDriverCarType and getCarTypeList call the
 * same GET path, and so do getProfileCarColor and getCarColorList. Only the declared return type
 * differs, so the converter reads the same reply as a single object in one call and as a list in
 * the other.
 */
interface PersonServer {

    // 获取用户信息
    @GET("mb/profile/detail")
    suspend fun getPersonProfileDetaily(): ApiResponse<UserInfo>

    // 进行车辆类型获取
    @GET("mb/profile/driver/carType")
    suspend fun getProfileDriverCarType(): ApiResponse<CarTypesEntity>

    // 进行车辆颜色获取
    @GET("mb/profile/driver/carColor")
    suspend fun getProfileCarColor(): ApiResponse<CarColorEntity>

    // 车辆类型列表
    @GET("mb/profile/driver/carType")
    suspend fun getCarTypeList(): ApiResponse<ArrayList<ProfileCarTypeEntity>>

    // 车辆颜色列表
    @GET("mb/profile/driver/carColor")
    suspend fun getCarColorList(): ApiResponse<ArrayList<ProfileCarColorEntity>>

    // 修改资料
    @POST("mb/profile/modifyProfile")
    suspend fun postModifyProfile(@Body modifyProfileEntity:ModifyProfileEntity):ApiResponse<UserInfo>

    // 司机实名认证
    @POST("mb/profile/driver/realName")
    suspend fun postProfileRealName(@Body modifyProfileEntity:ProfileRealNameEntity):ApiResponse<String>

    // 乘客实名认证
    @POST("mb/profile/passenger/realName")
    suspend fun postPassengerRealName(@Body passengerVerify: PassengerVerifyNameEntity):ApiResponse<String>

    // 司机授权认证
    @POST("mb/profile/driver/authorize")
    suspend fun postprofiledDriverAuthorize(@Body modifyProfileEntity:ProfiledDriverAuthorizeEntity):ApiResponse<String>
    // 上传单个文件
    @Multipart
    @POST("mb/common/file/upload")
    suspend fun postUploadFile(@Part requestBody: MultipartBody.Part, @Query("fileSource")
                            fileSource:String,@Query("dictStorageType")dictStorageType:String): ApiResponse<UploadFileEntity>

    //--------------系統信息 + 系統消息接口 相關接口
    // 系統消息
    @POST("mb/msg/list")
    suspend fun requestSystemMsgDatas(@Body entitiy: RequestSystemEntity):ApiResponse<SystemMsgListEntity>
    // 系統通知
    @POST("mb/systemNotice/list")
    suspend fun requestSystemNoticeDatas(@Body entitiy: RequestSystemEntity):ApiResponse<SystemNoticeListEntity>

    //--------------订单列表 相关接口
    @POST("mb/myTrip/queryDriverTrip")
    suspend fun getDriverTripList(@Body trip: RequestOrderEntity):ApiResponse<OrderListEntity>
    @POST("mb/myTrip/queryPassengerTrip")
    suspend fun getPassengerTripList(@Body trip: RequestOrderEntity):ApiResponse<OrderListEntity>


    //--------------订单 相关接口
    @GET("mb/myTrip/driverTripDetail/{driverTripId}")
    suspend fun getMyTripDriverTripDetail(@Path("driverTripId") driverTripId:String):ApiResponse<DriverTripDetailEntity>
    @GET("mb/myTrip/passengerTripDetail/{passengerTripId}")
    suspend fun getMyTripPassengerTripDetaily(@Path("passengerTripId") passengerTripId:String):ApiResponse<PassengerTripDetailEntity>
    //评价模板
    @GET("mb/common/template/query/{type}")
    suspend fun getDriverEvaluateTemplate(@Path("type") type:String):ApiResponse<ArrayList<TemplateEntity>>
    //添加评价
    @POST("mb/myTrip/Evaluate/add")
    suspend fun postAddOrderEvaluate(@Body entity:OrderEvaluatePEntity):ApiResponse<String>


    //-------------經銷商 相關接口
    // 代理商中心
    @GET("mb/agent/sums")
    suspend fun requestAgentCenter(): ApiResponse<AgentCenterEntity>
    //代理商奖励
    @POST("mb/agent/agentRewards")
    suspend fun requestAgentRewardsDatas(@Body entity: AgentRewardsEntity):ApiResponse<AgentRewardListEntity>
    //经销商下代理
    @POST("mb/agent/subAgent")
    suspend fun requestAgentPeopleDatas(@Body entity: AgentRewardsEntity):ApiResponse<AgentPeopleListEntity>
    //子代理下的代理
    @POST("mb/agent/subSubAgent")
    suspend fun requestSubSubAgentDatas(@Body entity: SubSubAgentEntity):ApiResponse<AgentSubPeopleListEntity>
    //子代理汇总信息
    @GET("mb/agent/subSums/{subAgentId}")
    suspend fun requestSubAgentSumInfo(@Path("subAgentId")entity:Long):ApiResponse<AgentSubSumInfoEntity>

    //-------------經銷商 相關接口结束


    //-------------自動分享行程 相關接口
    // 自动分享行程
    @GET("mb/securityCenter/autoShare/query")
    suspend fun autoShareTravelStatus(): ApiResponse<String>

    // 改变自动分享状态
    @GET("mb/securityCenter/autoShare/change/{status}")
    suspend fun autoShareTravelChangeStatus(@Path("status") status:String): ApiResponse<String>

    //-------------   紧急求助 相关接口
    //紧急求助
    @POST("mb/myTrip/callPolice/add")
    suspend fun requestcallPolice(@Body callPolice:CallPoliceEntity):ApiResponse<String>

    //-------------   添加紧急联系人 删除联系人
    // 紧急联系人列表
    @GET("mb/securityCenter/urgentContact/query")
    suspend fun requestContacts(): ApiResponse<ArrayList<ContactEntity>>
    //编辑紧急联系人
    @POST("mb/securityCenter/urgentContact/update")
    suspend fun updateContact(@Body entity: UpdateContactEntity): ApiResponse<String>
    //删除紧急联系人
    @GET("mb/securityCenter/urgentContact/delete/{id}")
    suspend fun deleteContact(@Path("id") id:String): ApiResponse<String>
    //新增联系人
    @POST("mb/securityCenter/urgentContact/add")
    suspend fun postUrgentContact(@Body entity: UrgentContactEntity):ApiResponse<String>

    //-------------   会员中心
    //获取司机认证状态
    @GET("mb/profile/driver/authorizeStatus")
    suspend fun requestDriverAuthorizeStatus(): ApiResponse<DriverAuthorizeStatusEntity>
    //获取会员中心我的等级信息
    @GET("mb/membership/myInfo")
    suspend fun requestMemberShipMyInfo(): ApiResponse<MemberShipMyInfoEntity>
    //会员续费记录
    @POST("mb/membership/membershipRenewalRecords")
    suspend fun requestMemberRenwalRecord(@Body entity: RequestOrderEntity):ApiResponse<MemberRenewalRecordsEntity>
    //会员升级开通列表
    @GET("mb/membership/membershipInfoLists")
    suspend fun requestMemberUpgradeList():ApiResponse<ArrayList<MemberInfoListsEntity>>
    //开通会员订单生成
    @GET("mb/membership/membershipGenerateOrder/{membershipSpecId}")
    suspend fun requestMembershipGenerateOrder(@Path("membershipSpecId") membershipSpecId:String):ApiResponse<PlatFormOrderEntity>
    //会员任务列表
    @GET("mb/membership/membershipMyTaskList")
    suspend fun requestSilverMemberTaskList():ApiResponse<ArrayList<SilverMemberTaskEntity>>
    //领取任务
    @GET("mb/membership/membershipReceiveTask/{taskId}")
    suspend fun requestMemberReceiveTask(@Path("taskId") taskId:String):ApiResponse<String>
    //创建会员中心微信支付订单
    @POST("mb/membership/membershipLaunchWxpay")
    suspend fun requestMembershipCreateWxpayOrder(@Body entity:WxpayMemberPlatformEntity):ApiResponse<WxPayResultEntity>
    //创建会员中心支付宝支付订单
    @POST("mb/membership/membershipLaunchAlipay")
    suspend fun requestMembershipCreateAlipayOrder(@Body entityAlipay:AlipayMemberPlatformEntity):ApiResponse<AliPayResultEntity>
}
