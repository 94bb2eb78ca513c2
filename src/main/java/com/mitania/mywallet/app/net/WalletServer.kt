/*
 * Declares the wallet's HTTP API as a Retrofit service, where each suspend function maps to one
 * endpoint and returns the decoded body wrapped in ApiResponse. Recharge goes through generating
 * an order and then launching a WeChat or Alipay payment, while withdrawal has a separate apply
 * call and pay call. Filtered lookups (templates, coupons, bills, withdrawals, recharge orders)
 * are sent as POST with a JSON body, and three of them share UserDealDataEntity as their query.
 * The interface holds no state and enforces no call order itself.
 */
package com.mitania.mywallet.app.net

import com.mitania.corelibrary.base.entity.AliPayResultEntity
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.HtmlTextEntity
import com.mitania.corelibrary.base.entity.WxPayResultEntity
import com.mitania.mywallet.data.model.entity.CouponListEntity
import com.mitania.mywallet.data.model.entity.CreateRechargeOrderEntity
import com.mitania.mywallet.data.model.entity.LaunchRechargeAliPayEntity
import com.mitania.mywallet.data.model.entity.LaunchRechargeWxPayEntity
import com.mitania.mywallet.data.model.entity.MyWalletEntity
import com.mitania.mywallet.data.model.entity.RechargeOrderListEntity
import com.mitania.mywallet.data.model.entity.RechargeTemplateListEntity
import com.mitania.mywallet.data.model.entity.RechargeTemplateQueryEntity
import com.mitania.mywallet.data.model.entity.RequestCouponDataEntity
import com.mitania.mywallet.data.model.entity.ResponseWithDrawApplyEntity
import com.mitania.mywallet.data.model.entity.UserBillDetailListEntity
import com.mitania.mywallet.data.model.entity.UserDealDataEntity
import com.mitania.mywallet.data.model.entity.WithDrawPayEntity
import com.mitania.mywallet.data.model.entity.WithDrawalListEntity
import com.mitania.mywallet.data.model.entity.WithdrawalApplyEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit builds the implementation at runtime, and every path here is relative, so it resolves
 * against the base URL of the Retrofit instance that creates it. Because these are suspend
 * functions, calls must run in a coroutine, and a transport failure or non-2xx status is thrown as
 * an exception rather than returned inside ApiResponse.
 */
interface WalletServer {

    /**
     * 我的钱包数据查询
     */
    @GET("mb/wallet/myWallet")
    suspend fun getMyWalletData(): ApiResponse<MyWalletEntity>

    /**
     * 充值下单
     */
    @POST("mb/wallet/generateRechargeOrder")
    suspend fun requestGenerateRechargeOrder(@Body entity: Map<String, Long>): ApiResponse<CreateRechargeOrderEntity>

    /**
     * 微信支付获取prepareId
     */
    @POST("mb/wallet/launchRechargeWxpay")
    suspend fun requestLaunchRechargeWxPay(@Body entity: LaunchRechargeWxPayEntity): ApiResponse<WxPayResultEntity>

    /**
     * 支付宝支付获取信息
     */
    @POST("mb/wallet/launchRechargeAliPay")
    suspend fun requestLaunchRechargeAliPay(@Body entity: LaunchRechargeAliPayEntity): ApiResponse<AliPayResultEntity>

    /**
     * 充值模板列表
     */
    @POST("mb/wallet/rechargeTemplateList")
    suspend fun requestRechargeTemplateList(@Body entity: RechargeTemplateQueryEntity): ApiResponse<RechargeTemplateListEntity>

    /**
     * The code is inserted as a URL path segment, and because encoded is not set, Retrofit
     * percent-encodes it. The reply is copy text wrapped in HtmlTextEntity.
     */
    @GET("op/common/copyWriting/query/{code}")
    suspend fun requestCouponRule(@Path("code") code: String): ApiResponse<HtmlTextEntity>

    /**
     * 申请提现
     */
    @POST("mb/wallet/withdrawalApply")
    suspend fun postWalletWithdrawalApply(@Body entity: WithdrawalApplyEntity): ApiResponse<ResponseWithDrawApplyEntity>

    /**
     * 提现支付
     */
    @POST("mb/wallet/withdrawalPay")
    suspend fun postWalletWithDrawPay(@Body entity: WithDrawPayEntity): ApiResponse<String>

    /**
     * 提现记录
     */
    @POST("mb/wallet/withdrawalList")
    suspend fun postWithDrawListQuery(@Body entity: UserDealDataEntity): ApiResponse<WithDrawalListEntity>

    /**
     * 我的优惠券
     */
    @POST("mb/wallet/myCoupon/query")
    suspend fun postWalletCouponList(@Body entity: RequestCouponDataEntity): ApiResponse<CouponListEntity>

    /**
     * Takes the same UserDealDataEntity query body as the withdrawal and recharge-order lists, so
     * a change to that entity affects all three requests.
     */
    @POST("mb/wallet/userBill/query")
    suspend fun postUserBillQuery(@Body entity: UserDealDataEntity): ApiResponse<UserBillDetailListEntity>

    /**
     * Lists recharge orders using the shared UserDealDataEntity query body.
     */
    @POST("mb/wallet/listRechargeOrder")
    suspend fun postRechargeOrderListQuery(@Body entity: UserDealDataEntity): ApiResponse<RechargeOrderListEntity>
}
