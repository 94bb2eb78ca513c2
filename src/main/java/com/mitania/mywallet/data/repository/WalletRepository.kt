/*
 * Wraps the wallet network calls for the rest of the module. Each suspend method passes its
 * argument unchanged to the matching WalletServer method and returns that ApiResponse as-is, with
 * no error handling or data mapping. The WalletServer proxy is built once, lazily, by NetWorkApi
 * against a fixed base URL, and is held in the companion object. Every repository object shares
 * that one proxy, including any made through the public constructor, though INSTANCE offers one
 * shared repository. All methods must be called from a coroutine.
 */
package com.mitania.mywallet.data.repository

import com.mitania.corelibrary.base.entity.AliPayResultEntity
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.HtmlTextEntity
import com.mitania.corelibrary.base.entity.WxPayResultEntity
import com.mitania.corelibrary.network.NetWorkApi
import com.mitania.mywallet.app.net.WalletServer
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

class WalletRepository {


    /**
     * 获取钱包
     */
    suspend fun getMyWalletData(): ApiResponse<MyWalletEntity> = WALLET_SERVICE.getMyWalletData()

    /**
     * 优惠券列表
     */
    suspend fun postWalletCouponList(entity: RequestCouponDataEntity): ApiResponse<CouponListEntity> =
        WALLET_SERVICE.postWalletCouponList(entity)

    /**
     * 申请提现
     */
    suspend fun postWalletWithdrawalApply(entity: WithdrawalApplyEntity): ApiResponse<ResponseWithDrawApplyEntity> =
        WALLET_SERVICE.postWalletWithdrawalApply(entity)

    /**
     * 提现支付
     */
    suspend fun postWalletWithDrawPay(entity: WithDrawPayEntity): ApiResponse<String> =
        WALLET_SERVICE.postWalletWithDrawPay(entity)

    /**
     * 查询充值金额模板
     */
    suspend fun requestRechargeTemplateList(entity: RechargeTemplateQueryEntity): ApiResponse<RechargeTemplateListEntity> =
        WALLET_SERVICE.requestRechargeTemplateList(entity)

    /**
     * 充值生成订单
     */
    suspend fun requestGenerateRechargeOrder(mapData: Map<String, Long>): ApiResponse<CreateRechargeOrderEntity> =
        WALLET_SERVICE.requestGenerateRechargeOrder(mapData)

    /**
     * 充值支付-支付宝支付
     */
    suspend fun requestLaunchRechargeAliPay(entity: LaunchRechargeAliPayEntity): ApiResponse<AliPayResultEntity> =
        WALLET_SERVICE.requestLaunchRechargeAliPay(entity)

    /**
     * 充值支付-微信支付
     */
    suspend fun requestLaunchRechargeWxPay(entity: LaunchRechargeWxPayEntity): ApiResponse<WxPayResultEntity> =
        WALLET_SERVICE.requestLaunchRechargeWxPay(entity)

    /**
     * Queries the user's bill detail list. This call, the withdrawal list query and the recharge
     * order list query all take the same UserDealDataEntity as their query body.
     */
    suspend fun postUserBillQuery(entity: UserDealDataEntity): ApiResponse<UserBillDetailListEntity> =
        WALLET_SERVICE.postUserBillQuery(entity)

    /**
     * Queries the withdrawal records with the same query entity as the bill query.
     */
    suspend fun postWithDrawListQuery(entity: UserDealDataEntity): ApiResponse<WithDrawalListEntity> =
        WALLET_SERVICE.postWithDrawListQuery(entity)

    /**
     * Queries the recharge order list, again with the shared UserDealDataEntity query.
     */
    suspend fun postRechargeOrderListQuery(entity: UserDealDataEntity): ApiResponse<RechargeOrderListEntity> =
        WALLET_SERVICE.postRechargeOrderListQuery(entity)

    /**
     * 优惠券规则查询
     */
    suspend fun requestCouponRule(pricingRules: String): ApiResponse<HtmlTextEntity> =
        WALLET_SERVICE.requestCouponRule(pricingRules)

    /**
     * Both lazies use SYNCHRONIZED mode, so threads racing on first access still create exactly
     * one object each.
     */
    companion object {
        val INSTANCE: WalletRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WalletRepository()
        }
        // Private to the companion, so the proxy is shared across all WalletRepository objects. It
        // is not created until the first request touches it.
        private val WALLET_SERVICE: WalletServer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetWorkApi.instance
                .getApi(
                    WalletServer::class.java,
                    "https://www.wallet-service.example/mobile/"
                )
        }
    }
}
