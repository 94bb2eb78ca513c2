/*
 * Receives WeChat Pay results, shows a toast, posts an app-wide event and then closes itself.
 * initView creates the WeChat API handle and passes it the launching intent, and onNewIntent does
 * the same for later intents, so onResp runs with this activity as the handler. On success, the
 * shared view model's payTypeStatus picks which LiveEventBus channel gets "YES"; every response
 * ends in finish().
 */
package com.mitania.jumpool.wxapi

import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.jumpool.R
import com.mitania.jumpool.databinding.ActivityPaySuccessTipBinding
import com.mitania.jumpool.viewmodel.WxPayViewModle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : BaseActivity<WxPayViewModle, ActivityPaySuccessTipBinding>(), IWXAPIEventHandler {
    private var api: IWXAPI? = null
    override fun initView(savedInstanceState: Bundle?) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun createObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_pay_success_tip
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() in step with the newest intent; api must already have been
        // set by initView.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        LogUtil.eInfo("BaseReq, errCode = $req")
    }

    override fun onResp(resp: BaseResp) {
        LogUtil.eInfo("onPayFinish, errCode = ${resp.errCode}")
        LogUtil.eInfo("onPayFinish, errCode = ${resp.errStr}")


        // Only ERR_OK posts events; a payTypeStatus of "RECHARGE_PAY_STATUS", or any unmatched
        // value, posts nothing.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            toast("支付成功")
            "支付状态 ${shareViewModel.payTypeStatus}".loge()
            when (shareViewModel.payTypeStatus) {
                "PAY_MEMBER_STATUS" -> {
                    LiveEventBus.get("PAY_MEMBER_STATUS", String::class.java).post("YES")
                }
                "ORDER_PAY_STATUS" -> {
                    LiveEventBus.get("ORDER_PAY_STATUS", String::class.java).post("YES")
                }
                "RECHARGE_PAY_STATUS" -> {
                }
            }
        }

        // Codes other than these and ERR_OK show no toast but still reach finish().
        if (resp.errCode == BaseResp.ErrCode.ERR_COMM || resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            toast("支付失败")
        }
        finish()
    }

}
