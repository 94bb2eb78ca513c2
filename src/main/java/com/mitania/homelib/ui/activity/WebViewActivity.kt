/*
 * Shows one HTML text page picked by the "type" intent extra, with a matching toolbar title.
 * initView stores the type on the view model, sets the title, then calls requestWeb, so the type
 * is in place before the request. createObserver watches webData and loads the returned
 * copyWritingContentCn HTML into the BrowserView. Errors are only logged.
 */
package com.mitania.homelib.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.parseState
import com.mitania.homelib.R
import com.mitania.homelib.databinding.ActivityWebViewBinding
import com.mitania.homelib.viewmodel.WebViewModel
import com.mitania.weightlibrary.BrowserView

class WebViewActivity : BaseActivity<WebViewModel, ActivityWebViewBinding>() {

    override fun layoutId(): Int = R.layout.activity_web_view

    override fun initView(savedInstanceState: Bundle?) {
        // Null when the extra is missing, in which case no title branch matches.
        mViewModel.type = intent.extras?.getString("type")

        // An unrecognised or null type leaves the toolbar title as the layout set it, but the
        // request still runs.
        when (mViewModel.type) {
            "PRICING_RULES" -> {
                findViewById<TextView>(R.id.toolbar_tv_title).text =
                    "计价规则"
            }
            "COUPON_RULES" -> {
                findViewById<TextView>(R.id.toolbar_tv_title).text =
                    "优惠券规则"
            }
            "AGENT_DESCRIPTION" -> {
                findViewById<TextView>(R.id.toolbar_tv_title).text =
                    "代理说明"
            }
            "PRIVACY_POLICY" -> {
                findViewById<TextView>(R.id.toolbar_tv_title).text =
                    "隐私政策"
            }
            "USER_AGREEMENT" -> {
                findViewById<TextView>(R.id.toolbar_tv_title).text =
                    "用户协议"
            }
            "MEMBER_BENEFITS" -> {
                findViewById<TextView>(R.id.toolbar_tv_title).text =
                    "会员权益"
            }
        }

        mViewModel.requestWeb()

        findViewById<ImageView>(R.id.toolbar_iv_back).setOnClickListener {
            finish()
        }

        val mWebView = findViewById<BrowserView>(R.id.web_view)
        with(mWebView.settings) {
            // With wide viewport, overview mode and zoom all off, the page is laid out at the
            // view's width and cannot be pinched.
            useWideViewPort = false
            loadWithOverviewMode = false
            setSupportZoom(false)
            builtInZoomControls = false
        }
    }


    override fun createObserver() {
        mViewModel.webData.observe(this, Observer { resultState ->
            parseState(resultState, {
                // A null base URL means the HTML is loaded without a page address to resolve
                // relative links against.
                findViewById<BrowserView>(R.id.web_view).loadDataWithBaseURL(null,it.copyWritingContentCn, "text/html", "utf-8", null)

            }, {
                // Only logs the error. The web view is left as it was.
                it.errorMsg.toString().loge()
            })
        })
    }
}
