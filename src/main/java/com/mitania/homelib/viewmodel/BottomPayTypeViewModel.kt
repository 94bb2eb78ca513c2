/*
 * Backs a pay-type sheet: it builds the list of payment options, fetches the user's balance and
 * starts a balance, Alipay or WeChat payment. The launch requests copy couponIssueId and
 * togetherId when called, so set both first. Alipay is two steps: requestALiPay publishes the
 * server response into alipayResult, then requestAli hands an order string to the Alipay SDK and
 * posts its status to resultStatus. WeChat goes straight from the server's signed parameters to
 * the WeChat app, and a failed request shows a toast.
 */
package com.mitania.homelib.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.mitania.corelibrary.base.entity.AliPayResultEntity
import com.mitania.corelibrary.base.entity.PayTypeEntity
import com.mitania.corelibrary.base.entity.WxPayResultEntity
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.entity.ALiPayResult
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.state.ResultState
import com.mitania.homelib.R
import com.mitania.homelib.data.model.LaunchAliPayEntity
import com.mitania.homelib.data.model.LaunchBalancePayEntity
import com.mitania.homelib.data.model.LaunchWxPayEntity
import com.mitania.homelib.data.model.UserBalanceEntity
import com.mitania.homelib.data.repository.HomeRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BottomPayTypeViewModel : BaseViewModel() {
    //充值金额
    var money: String = "0.0"
    var alipayResult = MutableLiveData<ResultState<AliPayResultEntity>>()
    var balancePayResult = MutableLiveData<ResultState<AliPayResultEntity>>()
    var userBalance = MutableLiveData<ResultState<UserBalanceEntity>>()
    var resultStatus= MutableLiveData<String>()
    var list: ArrayList<PayTypeEntity> = ArrayList()
    /**
     * Passed as is into each launch body, including null.
     */
    var couponIssueId: Long? = null
    var togetherId :Long = 0

    /**
     * 请求alipay调起
     */
    fun requestALiPay() {
        var launchAliPayEntity = LaunchAliPayEntity()
        launchAliPayEntity.couponIssueId = couponIssueId
        launchAliPayEntity.togetherId = togetherId
        request({ HomeRepository.INSTANCE.posttLaunchAliPay(launchAliPayEntity) }, alipayResult, true)
    }

    /**
     * 请求微信支付调起
     */
    fun requestWXPay() {
        var launchWxPayEntity = LaunchWxPayEntity()
        launchWxPayEntity.couponIssueId = couponIssueId
        launchWxPayEntity.togetherId = togetherId
        // On success the response goes straight to the WeChat SDK, so no LiveData reports this
        // launch.
        request({ HomeRepository.INSTANCE.postLaunchWXPay(launchWxPayEntity) },
            {   requestWeChatPay(it)  },
            { getAppContext().toast(it.errorMsg) }
            , true)
    }

    /**
     * The app is registered under the appid from the response before the request is sent. sendReq
     * only hands the PayReq to the WeChat app, so the payment's outcome does not come back through
     * this method.
     */
    private fun requestWeChatPay(it: WxPayResultEntity) {
        val api =
            WXAPIFactory.createWXAPI(getAppContext(), null)
        api.registerApp(it.appid)
        "调用微信支付 -> WX_APP_ID_PLACEHOLDER".loge()
        "调用微信支付 -> ${it.appid}".loge()
        val request = PayReq()
        request.appId = it.appid
        request.partnerId = it.partnerid
        request.prepayId = it.prepayid
        request.packageValue = it.packageStr
        request.nonceStr = it.noncestr
        request.timeStamp = it.timestamp
        request.sign = it.sign
        api.sendReq(request)
    }

    fun requestAli(activity: FragmentActivity, alipayResponeBody: String) {
        viewModelScope.launch {
            // payV2 blocks until the user leaves the Alipay flow, so it runs on Dispatchers.IO.
            // await resumes on viewModelScope's main dispatcher, where setting LiveData.value is
            // allowed.
            val payResult = async(Dispatchers.IO) {
                val aliPay = PayTask(activity)
                val payResult = aliPay.payV2(alipayResponeBody, true)
                return@async ALiPayResult(payResult)
            }.await()
            "支付$payResult".loge()
            // Only the status code is published; the rest of the ALiPayResult is only logged.
            resultStatus.value = payResult.resultStatus
        }
    }

    /**
     * 余额支付
     * @param password 支付密码
     */
    fun requestBalancePay(password : String) {
        // The arguments go in the constructor's order: coupon, password, then togetherId.
        var launchBalancePayEntity = LaunchBalancePayEntity(couponIssueId,password, togetherId)
        request({ HomeRepository.INSTANCE.requestBalancePay(launchBalancePayEntity) }, balancePayResult, true)
    }

    /**
     * 创建支付方式
     * @param money 支付金额
     */
    fun createPayType(money: String): ArrayList<PayTypeEntity> {
        // Clearing first keeps repeated calls at three entries rather than six. The same list
        // instance is returned each time, in the order balance, Alipay, WeChat.
        if (list.size>0) list.clear()
        list.add(PayTypeEntity(R.drawable.ic_res_balance_pay, R.string.balance_pay))
        list.add(PayTypeEntity(R.drawable.ic_res_alipay, R.string.zfb_pay))
        list.add(PayTypeEntity(R.drawable.ic_res_weichat_pay, R.string.wx_pay))
        return list
    }
    /**
     *获取用户余额
     */
    fun requestgetBalance() {
        request({ HomeRepository.INSTANCE.requestgetBalance() },userBalance , true)
    }
}
