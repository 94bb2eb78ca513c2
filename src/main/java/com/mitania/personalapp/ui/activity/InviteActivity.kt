/*
 * Shows the invite page in a WebView and keeps the login token in step with it. initView sets up
 * the toolbar, enables JavaScript and storage, then loads mViewModel.inviteP, sending the token as
 * an x-token header only when CacheUtil reports a login. After each page finishes, the client
 * writes the same token into the page's localStorage, but only for pages with the same scheme,
 * host and port as inviteP. The page calls back through JSInterface to save an image, report a
 * lost login or open the member upgrade screen. The lost-login path clears the cached login and
 * shows a dialog that leads to sign-in.
 */
package com.mitania.personalapp.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.CacheUtil
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.ActivityInviteBinding
import com.mitania.personalapp.viewmodel.InviteViewModel
import com.mitania.weightlibrary.BrowserView
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

/**
 * 邀请界面
 */
class InviteActivity : BaseActivity<InviteViewModel, ActivityInviteBinding>() {
    /**
     * 登录提示dialog
     */
    private val loginDialog: MessageDialog.Builder by lazy {
        // Built once on first use and reused, so showLoginDialog checks isShowing on the same
        // builder every time; confirm routes to login, cancel keeps the default behaviour.
        MessageDialog.Builder(this)
            .setMessage(getString(R.string.login_out))
            .setTitle("提示")
            .setListener(object : MessageDialog.OnListener {
                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    ArouterUtils.startArouterAnim(this@InviteActivity, "/sign/ui/activity/LoginActivity")
                }

            })
    }

    override fun layoutId(): Int {
        return R.layout.activity_invite
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These toolbar views are looked up by id rather than through the binding.
        findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.toolbar_tv_title).text = "邀请有礼"
        findViewById<ImageView>(R.id.toolbar_iv_menu).setImageResource(R.drawable.ic_icon_person_refresh)
        findViewById<ImageView>(R.id.toolbar_iv_menu).apply {
            visibility = View.VISIBLE
            clickNoRepeat {
                webRefresh()
            }
        }
        //初始化Webview
        mDatabind.webView.settings.apply {
            //是否能缩放
            useWideViewPort = false
            loadWithOverviewMode = false
            setSupportZoom(false)
            setBuiltInZoomControls(false)
            //是否能执行js
            javaScriptEnabled = true
            domStorageEnabled = true
            //开启应用程序缓存
            setAppCacheEnabled(true)
            //开启数据库存储
            setDatabaseEnabled(true)
            //应用可以读取文件
            setAllowFileAccess(true)
            val cacheDir = this@InviteActivity.codeCacheDir
            setAppCachePath(cacheDir.absolutePath)
            // 8L * 1024 * 1024 = 8,388,608 bytes, an 8 MB cache placed under codeCacheDir.
            setAppCacheMaxSize(8L * 1024 * 1024)
        }
        //加载地址
        " 登录地址 ${mViewModel.inviteP}".loge()
        // A logged-in user gets the token as an HTTP header on the first request; anyone else sees
        // a toast and the same address loads without it.
        if (CacheUtil.isLogin()) {
            val head = mapOf<String, String>("x-token" to CacheUtil.getTokenId())
            mDatabind.webView.loadUrl(mViewModel.inviteP,head)
        } else {
            toast("请登录")
            mDatabind.webView.loadUrl(mViewModel.inviteP)
        }

        // Page scripts reach the JSInterface methods under the name "JsInterface".
        mDatabind.webView.addJavascriptInterface(JSInterface(), "JsInterface")
        mDatabind.webView.setBrowserViewClient(object : BrowserView.BrowserViewClient() {
            // Remembers the last url reloaded on the older path, so each url is reloaded at most
            // once and a finish-then-reload loop cannot repeat.
            private var reloadedUrl: String? = null

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Pages from any other origin finish untouched and get no token.
                if (!isInviteOrigin(url)) {
                    return
                }
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    // 此 api 在 4.4 以上可使用
                    val utoken = "window.localStorage.setItem('x-token','" + CacheUtil.getTokenId() + "');"
                    view.evaluateJavascript(utoken,null)
                } else {
                    //4.4 以下使用以下方法
                    view.loadUrl(
                        "javascript:(function(){ var localStorage = window.localStorage;localStorage.setItem('x-token','" +
                                CacheUtil.getTokenId() + "'); })()"
                    )
                    // The page reloads once so its scripts can read the token now stored; a second
                    // finish of the same url skips the reload.
                    if (reloadedUrl != url) {
                        reloadedUrl = url
                        view.reload()
                    }
                }
            }
        })
    }


    /*
     * 页面是否与邀请地址同源
     */
    private fun isInviteOrigin(url: String?): Boolean {
        if (url == null) return false
        val expected = Uri.parse(mViewModel.inviteP)
        val actual = Uri.parse(url)
        // If inviteP has no host, no page counts as same origin.
        val expectedHost = expected.host ?: return false
        return expectedHost.equals(actual.host, ignoreCase = true) &&
                expected.scheme.equals(actual.scheme, ignoreCase = true) &&
                expected.port == actual.port
    }

    /*
     * 登录过期
     */
    fun showIntentAppSettingDialog() {
        // Login state is cleared before the dialog, so later loads in this screen go out without
        // the header.
        CacheUtil.setIsLogin(false)
        CacheUtil.setTokenId("")
        showLoginDialog()
    }

    /*
     * refresh
     */
    fun webRefresh() {
        // Reloads the current page, so the finish handler runs again and rewrites the token.
        mDatabind.webView.reload()
        "获取--> :webRefresh刷新".loge()
    }

    /*
     * 显示登录界面
     * */
    fun showLoginDialog() {
        if (!loginDialog.isShowing) {
            loginDialog.show()
        }
    }

    override fun createObserver() {

    }

    inner class JSInterface {

        @JavascriptInterface
        fun loadImageFinished(file: String) {
            "获取--> : $file".loge()
            // Bridge methods run on a WebView background thread; the string is passed to the view
            // model as received.
            mViewModel.saveImageFile(file)
        }

        @JavascriptInterface
        fun notLogin() {
            "获取--> : notLogin()".loge()
            // Switches to the UI thread because the dialog must be shown from there.
            runOnUiThread { showIntentAppSettingDialog() }
        }

        @JavascriptInterface
        fun gradeSeniorMembership() {
            "gradeSeniorMembership--> :gradeSeniorMembership()".loge()
            // Routes to the upgrade screen by path, with no bundle.
            ArouterUtils.startArouterAnim(
                this@InviteActivity,"/personalapp/ui/activity/MemberUpgradeActivity"
            )
        }
    }
}
