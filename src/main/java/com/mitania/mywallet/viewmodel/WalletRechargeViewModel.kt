/*
 * Runs a wallet recharge: it loads the recharge templates, creates an order for the chosen
 * template, asks the backend for payment parameters for the selected channel, and hands those to
 * the Alipay or WeChat Pay SDK. Request results reach the screen through rechargeList,
 * rechargeAliPay and rechargeWxPay as ResultState values, and the Alipay outcome arrives through
 * resultStatus. selectPayType must be set before requestGenerateRechargeOrder is called, because
 * it decides which launch request follows. The observer then passes the returned data to
 * requestAli or requestWxPay.
 */
package com.mitania.mywallet.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.AliPayResultEntity
import com.mitania.corelibrary.base.entity.WxPayResultEntity
import com.mitania.corelibrary.entity.ALiPayResult
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.LaunchRechargeAliPayEntity
import com.mitania.mywallet.data.model.entity.LaunchRechargeWxPayEntity
import com.mitania.mywallet.data.model.entity.RechargeTemplateListEntity
import com.mitania.mywallet.data.model.entity.RechargeTemplateQueryEntity
import com.mitania.mywallet.data.repository.WalletRepository
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

//充值
class WalletRechargeViewModel : BaseViewModel() {

    var rechargeList = MutableLiveData<ResultState<RechargeTemplateListEntity>>()

    var rechargeAliPay = MutableLiveData<ResultState<AliPayResultEntity>>()

    var rechargeWxPay = MutableLiveData<ResultState<WxPayResultEntity>>()

    var resultStatus = MutableLiveData<String>()

    /**
     * Holds a string resource id and defaults to Alipay. Only R.string.zfb_pay and R.string.wx_pay
     * start a launch request; any other value still creates the order but starts no payment.
     */
    var selectPayType = R.string.zfb_pay

    fun requestRechargeTemplateList() {
        request({
            WalletRepository.INSTANCE.requestRechargeTemplateList(
                RechargeTemplateQueryEntity()
            )
        }, rechargeList, true)
    }

    /**
     * Sends the template id under "rechargeTemplateId". On success, the order's payBillId goes to
     * the launch call for the current channel. On failure, the error is only logged.
     */
    fun requestGenerateRechargeOrder(id: Long) {
        val mapData = mapOf("rechargeTemplateId" to id)
        loge("hdata _>$mapData")
        request({
            WalletRepository.INSTANCE.requestGenerateRechargeOrder(mapData)
        }, {
            loge("数据 $it")
            if (selectPayType == R.string.zfb_pay) {
                requestLaunchRechargeAliPay(it.payBillId)
            }
            if (selectPayType == R.string.wx_pay) {
                requestLaunchRechargeWxPay(it.payBillId)
            }
        }, {
            loge("数据AppException $it")
        }, true)
    }

    private fun requestLaunchRechargeAliPay(id: Long) {
        request({
            WalletRepository.INSTANCE.requestLaunchRechargeAliPay(
                LaunchRechargeAliPayEntity(
                    userBillId = id
                )
            )
        }, rechargeAliPay, true)
    }

    /**
     * payV2 blocks, so it runs on the IO dispatcher and is awaited. resultStatus is then assigned
     * with setValue back in viewModelScope's coroutine, which setValue requires.
     */
    fun requestAli(activity: FragmentActivity, alipayResponeBody: String) {
        viewModelScope.launch {
            val payResult = async(Dispatchers.IO) {
                val aLiPayResult = ALiPayResult(
                    PayTask(activity)
                        .payV2(alipayResponeBody, true)
                )
                aLiPayResult
            }.await()
            loge("支付" + payResult.toString())
            resultStatus.value = payResult.resultStatus
        }
    }

    private fun requestLaunchRechargeWxPay(id: Long) {
        request({
            WalletRepository.INSTANCE.requestLaunchRechargeWxPay(LaunchRechargeWxPayEntity(userBillId = id))
        }, rechargeWxPay, true)
    }

    /**
     * Registers a WeChat API instance under the appid returned by the backend, then copies each
     * backend field into a PayReq and sends it. No LiveData here reports the payment result.
     */
    fun requestWxPay(activity: FragmentActivity, data: WxPayResultEntity) {
        //微信支付
        val iwxapi = WXAPIFactory.createWXAPI(appContext, null) //上下文
        iwxapi.registerApp(data.appid)
        loge("调用微信支付 -> WX_APP_ID_PLACEHOLDER")
        loge("调用微信支付 -> ${data.appid}")
        val req = PayReq()
        req.appId = data.appid
        req.partnerId = data.partnerid
        req.prepayId = data.prepayid
        req.packageValue = data.packageStr
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.sign = data.sign
        //发起支付
        iwxapi.sendReq(req)
    }
}
