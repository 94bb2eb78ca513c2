/*
 * Gives the rest of the app one entry point for the PersonServer calls covering profile, trips,
 * emergency contacts, messages, agents, membership and driver authorisation. Every suspend method
 * forwards its arguments unchanged to a matching PersonServer method and returns that call's
 * ApiResponse as is. There is no caching, retry or error handling, so any exception from the call
 * reaches the calling coroutine. All instances share one lazily built PersonServer held in the
 * companion object. getUserInfo is the only member that does not go through PersonServer; it reads
 * stored data through the given Context.
 */
package com.mitania.personalapp.data.repository

import android.content.Context

import com.mitania.corelibrary.base.entity.AliPayResultEntity
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.base.entity.WxPayResultEntity
import com.mitania.corelibrary.ext.getSpValue
import com.mitania.corelibrary.network.NetWorkApi
import com.mitania.personalapp.app.net.DriverAuthorizeStatusEntity
import com.mitania.personalapp.app.net.PersonServer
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

import kotlin.LazyThreadSafetyMode

import okhttp3.MultipartBody

/**
 * The constructor is public, so callers can make instances besides INSTANCE, but each of them
 * still uses the single companion-level personServer.
 */
class PersonRepository {
    companion object{
        /**
         * Built on first access under a lock, so threads racing on the first read all receive the
         * same object.
         */
        val INSTANCE: PersonRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PersonRepository()
        }
        /**
         * Kept private in the companion, so one service object serves every PersonRepository.
         * SYNCHRONIZED mode runs the initializer at most once on success. If getApi throws, the
         * lazy stays uninitialised and the next access tries again.
         */
        private val  personServer: PersonServer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // This is the only base address passed to getApi, so every PersonServer call made from
            // this class uses it.
            NetWorkApi.instance.getApi(PersonServer::class.java, "https://www.mobility.example/mobile/")
        }
    }

    /*修改个人信息接口*/
    suspend fun postModifyProfile(modifyProfileEntity: ModifyProfileEntity): ApiResponse<UserInfo>{
        // The returned UserInfo is only handed back. Nothing here writes it into the stored
        // user_info value that getUserInfo reads, so callers must refresh that themselves.
        return personServer.postModifyProfile(modifyProfileEntity)
    }

    /*上传文件*/
    suspend fun postUploadFile(requestBody:MultipartBody.Part,fileSource:String="USER_PUBLIC",dictStorageType:String="OSS"):ApiResponse<UploadFileEntity>{
        // When a caller omits the last two arguments, the literals USER_PUBLIC and OSS are sent.
        // The caller must already have wrapped the file as a MultipartBody.Part.
        return personServer.postUploadFile(requestBody,fileSource,dictStorageType)
    }

    /**
     * 设置实名信息
     */
    suspend fun postProfileRealName(modifyProfileEntity: ProfileRealNameEntity):ApiResponse<String>{
        return personServer.postProfileRealName(modifyProfileEntity)
    }

    /**
     * 设置个人驾驶资质
     */
    suspend fun postprofiledDriverAuthorize(modifyProfileEntity: ProfiledDriverAuthorizeEntity):ApiResponse<String>{
        // Same pass-through pattern as postProfileRealName; the response carries only a String
        // payload.
        return personServer.postprofiledDriverAuthorize(modifyProfileEntity)
    }

    /*查看车型*/
    suspend fun getProfileCarType():ApiResponse<CarTypesEntity>{
        // Delegates to getProfileDriverCarType, whose name differs from this method's; follow that
        // name when tracing the endpoint.
        return personServer.getProfileDriverCarType()
    }

    /*车身颜色*/
    suspend fun getProfileCarColor():ApiResponse<CarColorEntity>{
        return personServer.getProfileCarColor()
    }

    /*乘客行程*/
    suspend fun getPassengerTripList(entity: RequestOrderEntity):ApiResponse<OrderListEntity>{
        // getPassengerTripList and getDriverTripList take the same RequestOrderEntity and return
        // the same OrderListEntity. Only the PersonServer method called separates passenger lists
        // from driver lists.
        return personServer.getPassengerTripList(entity)
    }

    /*驾驶员行程*/
    suspend fun getDriverTripList(entity: RequestOrderEntity):ApiResponse<OrderListEntity>{
        return personServer.getDriverTripList(entity)
    }
    /*乘客行程订单详情*/
    suspend fun getMyTripPassengerTripDetaily(passengerTripId:String):ApiResponse<PassengerTripDetailEntity>{
        // The trip id goes through as a String with no check here, so an unknown id is left for
        // the server to answer.
        return personServer.getMyTripPassengerTripDetaily(passengerTripId)
    }
    /*驾驶员 行程订单详情*/
    suspend fun getMyTripDriverTripDetail(driverTripId:String):ApiResponse<DriverTripDetailEntity>{
        return personServer.getMyTripDriverTripDetail(driverTripId)
    }

    /*获取用户信息*/
    fun getUserInfo(context:Context):String{
        // Not suspend, so it can run outside a coroutine. It passes an empty string as the
        // default, and the cast to String throws if getSpValue returns a value of another type.
        return context.getSpValue(key = "user_info", defaultVal = "") as String
    }

    /*获取车型数据*/
     suspend fun getCarTypeList():ApiResponse<ArrayList<ProfileCarTypeEntity>>{
         // Returns a list of ProfileCarTypeEntity through a different PersonServer method than
         // getProfileCarType, which wraps a single CarTypesEntity.
         return personServer.getCarTypeList()
     }
    /*获取车身颜色数据*/
    suspend fun getCarColorList():ApiResponse<ArrayList<ProfileCarColorEntity>>{
        return personServer.getCarColorList()
    }
    /*乘客实名认证*/
    suspend fun postPassengerRealName(passengerVerify:PassengerVerifyNameEntity):ApiResponse<String>{
        return personServer.postPassengerRealName(passengerVerify)
    }

    /*紧急联系人*/
    suspend fun postUrgentContact(entity: UrgentContactEntity):ApiResponse<String>{
        return personServer.postUrgentContact(entity)
    }
    /*修改紧急联系人*/
    suspend fun  updateContact(entity: UpdateContactEntity):ApiResponse<String>{
        return personServer. updateContact(entity)
    }
    /*删除紧急联系人*/
    suspend fun  deleteContact(entity: String):ApiResponse<String>{
        // Takes a bare String rather than an entity object; whatever the caller passes is sent
        // unchanged.
        return personServer. deleteContact(entity)
    }
    /*获取紧急联系人列表*/
    suspend fun  requestContacts():ApiResponse<ArrayList<ContactEntity>>{
        return personServer. requestContacts()
    }

    /*修改自动分享行程状态*/
    suspend fun  autoShareTravelChangeStatus(status:String):ApiResponse<String>{
        // The status String is forwarded as given; this class does not restrict its values. Use
        // autoShareTravelStatus to read the current value back.
        return personServer. autoShareTravelChangeStatus(status)
    }
    /*自动分享状态*/
    suspend fun  autoShareTravelStatus():ApiResponse<String>{
        return personServer. autoShareTravelStatus()
    }
    /**
     * 个人信息资料
     */
    suspend fun  getPersonProfileDetaily():ApiResponse<UserInfo>{
        return personServer. getPersonProfileDetaily()
    }
    /*车内报警*/
    suspend fun requestcallPolice(callPolice: CallPoliceEntity):ApiResponse<String>{
        // No retry or queuing here: a failed call returns its failure response or exception
        // directly to the caller.
        return personServer. requestcallPolice(callPolice)
    }
    /**
     * 系统通知
     */
    suspend fun requestSystemNoticeDatas(entity:RequestSystemEntity):ApiResponse<SystemNoticeListEntity>{
        // Uses the same RequestSystemEntity as requestSystemMsgDatas. The two methods differ only
        // in the PersonServer method and the result type.
        return personServer. requestSystemNoticeDatas(entity)
    }

    /*系统消息*/
    suspend fun requestSystemMsgDatas(entity:RequestSystemEntity):ApiResponse<SystemMsgListEntity>{
        return personServer. requestSystemMsgDatas(entity)
    }
    /**乘客评价司机**/
    suspend fun postOrderEvaluateData(evaluateAdd: OrderEvaluatePEntity):ApiResponse<String>{
        // Calls PersonServer.postAddOrderEvaluate, which is named differently from this method.
        return personServer.postAddOrderEvaluate(evaluateAdd)
    }
    /**获取乘客评价司机模板**/
    suspend fun getPassengerTemplate(template: String):ApiResponse<ArrayList<TemplateEntity>>{
        // The template argument is passed straight to getDriverEvaluateTemplate.
        return personServer.getDriverEvaluateTemplate(template)
    }
    /**
     * 查询代理中心
     */
    suspend fun requestAgentCenter(): ApiResponse<AgentCenterEntity>{
        return personServer.requestAgentCenter()
    }
    /**
     *  月份奖励列表
     */
    suspend fun requestAgentRewardsDatas(requestDriverEntity: AgentRewardsEntity): ApiResponse<AgentRewardListEntity>{
        // Uses the same AgentRewardsEntity filter type as requestAgentPeopleDatas but returns a
        // reward list instead of a people list.
        return personServer.requestAgentRewardsDatas(requestDriverEntity)
    }
    /**
     *  下级人数查询
     */
    suspend fun requestAgentPeopleDatas(requestDriverEntity: AgentRewardsEntity): ApiResponse<AgentPeopleListEntity>{
        return personServer.requestAgentPeopleDatas(requestDriverEntity)
    }

    /**
     *  下级代理列表
     */
    suspend fun requestSubSubAgentDatas(entity: SubSubAgentEntity):ApiResponse<AgentSubPeopleListEntity>{
        return personServer.requestSubSubAgentDatas(entity)
    }

    /**
     *  下级代理基本信息
     */
    suspend fun requestSubAgentSumInfo(subAgentId :Long):ApiResponse<AgentSubSumInfoEntity>{
        // The sub-agent is identified by a Long id here, unlike the String ids used by the
        // trip-detail methods.
        return personServer.requestSubAgentSumInfo(subAgentId)
    }

    /**
     *  会员中心
     */
    suspend fun requestMemberShipMyInfo():ApiResponse<MemberShipMyInfoEntity>{
        return personServer.requestMemberShipMyInfo()
    }

    /**
     *  会员记录
     */
    suspend fun requestMemberRenwalRecord(entity: RequestOrderEntity):ApiResponse<MemberRenewalRecordsEntity>{
        // Reuses RequestOrderEntity, the same request type as the trip lists.
        return personServer.requestMemberRenwalRecord(entity)
    }
    /**
     * 会员种类列表
     */
    suspend fun requestMemberUpgradeList(): ApiResponse<ArrayList<MemberInfoListsEntity>>{
        return personServer.requestMemberUpgradeList()
    }
    /**
     *  创建支付宝支付订单
     */
    suspend fun requestMembershipCreateAlipayOrder(entityAlipay: AlipayMemberPlatformEntity):ApiResponse<AliPayResultEntity>{
        return personServer.requestMembershipCreateAlipayOrder(entityAlipay)
    }
    /**
     *  创建微信支付订单
     */
    suspend fun requestMembershipCreateWxpayOrder(member: WxpayMemberPlatformEntity):ApiResponse<WxPayResultEntity>{
        return personServer.requestMembershipCreateWxpayOrder(member)
    }
    /**
     *  会员平台下单
     */
    suspend fun requestMembershipGenerateOrder(membershipSpecId:String):ApiResponse<PlatFormOrderEntity>{
        // Needs only the membership spec id and returns a PlatFormOrderEntity. The Alipay and
        // WeChat order methods above take their own entity types, which the caller builds
        // separately.
        return personServer.requestMembershipGenerateOrder(membershipSpecId)
    }
    /**
     *  白银会员任务列表
     */
    suspend fun requestSilverMemberTaskList():ApiResponse<ArrayList<SilverMemberTaskEntity>>{
        return personServer.requestSilverMemberTaskList()
    }
    /**
     *  领取任务
     */
    suspend fun requestMemberReceiveTask(taskId:String):ApiResponse<String>{
        // taskId is forwarded as a String with no local check.
        return personServer.requestMemberReceiveTask(taskId)
    }

    /**
     * 查询司机认证状态
     */
    suspend fun requestDriverAuthorizeStatus():ApiResponse<DriverAuthorizeStatusEntity>{
        // The result type comes from the app.net package, unlike the other entities, which come
        // from data.model.entity.
        return personServer.requestDriverAuthorizeStatus()
    }


}
