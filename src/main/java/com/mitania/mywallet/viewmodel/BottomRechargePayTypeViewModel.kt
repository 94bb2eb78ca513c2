/*
 * Runs a recharge payment through Alipay in two steps. First, requestRechargeAliPay asks the
 * wallet repository to launch a recharge for a bill id and posts the state into alipayResult.
 * Next, the caller passes the order string from that result to requestAli. This runs the SDK's
 * payV2 off the main thread and posts its resultStatus to aLiPayResultStatus. createPayType
 * supplies the list of payment choices.
 */
package com.mitania.mywallet.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.mitania.corelibrary.base.entity.AliPayResultEntity
import com.mitania.corelibrary.base.entity.PayTypeEntity
import com.mitania.corelibrary.entity.ALiPayResult
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.LaunchRechargeAliPayEntity
import com.mitania.mywallet.data.repository.WalletRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 *   description:充值支付类型
 */
class BottomRechargePayTypeViewModel:BaseViewModel() {

    /**
     * 订单编号
     */
    var togetherId: Long=0

    var alipayResult= MutableLiveData<ResultState<AliPayResultEntity>>()

    var aLiPayResultStatus= MutableLiveData<String?>()

    fun requestRechargeAliPay( id :Long) {
        // The given id is sent as userBillId in the launch request.
        request({ WalletRepository.INSTANCE.requestLaunchRechargeAliPay(LaunchRechargeAliPayEntity(userBillId = id)) },alipayResult,true)
    }

    /**
     * 阿里支付
     */
    fun requestAli(activity: FragmentActivity, alipayResponeBody: String) {

        //支付宝
        viewModelScope.launch {
            // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher, not the
            // main thread.
            val data = async(Dispatchers.IO) {
                val alipay = PayTask(activity)
                val result: Map<String?, String?> = alipay.payV2(alipayResponeBody, true)
                ALiPayResult(result)
            }
            val result= data.await()
            loge("支付"+ result.toString())
            // After await the coroutine is back on viewModelScope's main dispatcher, so setting
            // value directly is allowed.
            aLiPayResultStatus.value = result.resultStatus
        }

    }


    /**  支付方式列表  */
    var list=ArrayList<PayTypeEntity>()

    /**
     * Clearing first makes repeated calls return one Alipay entry instead of piling up duplicates;
     * the returned object is the shared list field itself.
     */
    fun createPayType():ArrayList<PayTypeEntity>{

        if (list.size>0){
            list.clear()
        }
        list.add(PayTypeEntity(R.drawable.ic_res_alipay, R.string.zfb_pay))

        return list
    }



}
