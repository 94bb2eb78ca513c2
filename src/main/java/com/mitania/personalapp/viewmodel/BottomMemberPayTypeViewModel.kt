/*
 * Runs the membership renewal payment flow. Once the caller has set yearSpecId,
 * requestMembershipGenerateOrder creates a platform order. The chosen pay type then selects an
 * Alipay or WeChat order request, whose result is posted to its own LiveData. The UI observes that
 * LiveData and passes the returned payload to requestAli or requestWxPay to open the payment SDK.
 * The Alipay outcome comes back through resultAlipayStatus.
 */
package com.mitania.personalapp.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alipay.sdk.app.PayTask
import com.mitania.corelibrary.base.entity.AliPayResultEntity
import com.mitania.corelibrary.base.entity.PayTypeEntity
import com.mitania.corelibrary.base.entity.WxPayResultEntity
import com.mitania.corelibrary.entity.ALiPayResult
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.AlipayMemberPlatformEntity
import com.mitania.personalapp.data.model.entity.WxpayMemberPlatformEntity
import com.mitania.personalapp.data.repository.PersonRepository
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BottomMemberPayTypeViewModel : BaseViewModel() {
    //支付宝
    var createAlipayOrderResult = MutableLiveData<ResultState<AliPayResultEntity>>()
    //微信
    var createWxpayOrderResult = MutableLiveData<ResultState<WxPayResultEntity>>()
    /**
     * The same instance is cleared and refilled by createPayType, so every caller holding it sees
     * the new entries.
     */
    var list = ArrayList<PayTypeEntity>()
    /**
     * 调用支付宝SDK支付的结果通知
     */
    var resultAlipayStatus = MutableLiveData<String>()



    /**
     * Sent as a string when the order is generated, so it must be set before
     * requestMembershipGenerateOrder; it is 0 until then.
     */
    var yearSpecId = 0L

    /**
     * 生成列表数据
     */
    fun createPayType(money: String): ArrayList<PayTypeEntity> {
        // Clearing first keeps repeated calls from doubling the two entries.
        if (list.size > 0)
            list.clear()
        // Alipay comes first and starts selected.
        list.add(PayTypeEntity(R.drawable.ic_res_alipay, R.string.zfb_pay, isSelect = true))
        list.add(PayTypeEntity(R.drawable.ic_res_weichat_pay, R.string.wx_pay))
        return list
    }

    /**
     * 续费支付订单
     */
    fun requestMembershipGenerateOrder(payType: Int) {
        request({
            PersonRepository.INSTANCE.requestMembershipGenerateOrder(yearSpecId.toString())
        }, success = {
            if (R.string.zfb_pay == payType) {
                requestMembershipLaunchAlipay(it.platformOrderId)
            } else {
                requestMembershipLaunchWxPay(it.platformOrderId)
            }
        }, error = {
            loge("Errorc错误" + it.errCode+" ${it.errorMsg}")
        }, isShowDialog = true)
    }

/**
 * 启动微信支付
 */
private fun requestMembershipLaunchWxPay(platformOrderId: Long) {
    var newOrder = WxpayMemberPlatformEntity()
    newOrder.platformOrderId = platformOrderId
    request ({
        PersonRepository.INSTANCE.requestMembershipCreateWxpayOrder(newOrder)
    },createWxpayOrderResult,true)
}

/**
 * 启动支付宝支付
 */
fun requestMembershipLaunchAlipay(platformOrderId: Long) {
    var newOrder = AlipayMemberPlatformEntity()
    newOrder.platformOrderId = platformOrderId
    request ({
        PersonRepository.INSTANCE.requestMembershipCreateAlipayOrder(newOrder)
    },createAlipayOrderResult,true)
}

    //支付宝支付
    fun requestAli(upgradeActivity: Activity, alipayResponeBody: String) {
        viewModelScope.launch {
            // payV2 blocks until the user leaves the Alipay screen, so it runs on IO; await
            // resumes on the main dispatcher of viewModelScope, where setting value directly is
            // allowed.
            val result = async(Dispatchers.IO){
                val ali_pay_resule = PayTask(upgradeActivity).payV2(alipayResponeBody, true)
                ALiPayResult(ali_pay_resule)
            }.await()
            loge("支付"+result.toString())
            // Only the status code is posted; observers decide success or failure from it.
            resultAlipayStatus.value = result.resultStatus
        }
    }

    //微信支付
    fun requestWxPay(context: Context, data: WxPayResultEntity) {
        // The app id has to be registered before sendReq, or WeChat rejects the request.
        val api = WXAPIFactory.createWXAPI(context, null)
        //调起微信支付前需要将微信支付的appid 注册到微信支付
        api.registerApp(data.appid, 1000)

        loge("调用微信支付 -> YOUR_WECHAT_APP_ID")
        loge("调用微信支付 -> " + data.appid)
        loge("调用微信支付 -> " + api.wxAppSupportAPI)

        // Every field is copied unchanged from the server response, because the server's sign
        // covers these values.
        val req = PayReq()
        req.appId = data.appid
        req.partnerId = data.partnerid
        req.prepayId = data.prepayid
        req.packageValue = data.packageStr
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.sign = data.sign

        api.sendReq(req)
    }
    fun requestBalancePay(password:String){

    }

    fun requestgetBalance() {
    }

}
