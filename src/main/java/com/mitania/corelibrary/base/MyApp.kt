/*
 * Sets up process-wide services and owns one application-scoped ViewModelStore. The framework
 * calls attachBaseContext first, which wraps the base context through LanguagesManager. onCreate
 * then creates the store, publishes the static context and initialises update checks,
 * LiveEventBus, ARouter, Timber and NetworkManager, in that order. Shared view models come from
 * appViewModelProvider, which pairs that store with a lazily created factory.
 */
package com.mitania.corelibrary.base

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.network.manager.NetworkManager
import com.peakpharm.multilanguagelibrary.LanguagesManager
import timber.log.Timber
import update.UpdateAppUtils

class MyApp : Application(), ViewModelStoreOwner {
    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }

    override fun attachBaseContext(base: Context?) {
        // 获取语言工具类attach方法，放入你Application的attachBaseContext
        super.attachBaseContext(LanguagesManager.attach(base))
    }

    private var mFactory: ViewModelProvider.Factory? = null
    /**
     * Created in onCreate, so getViewModelStore fails if it is called before onCreate runs.
     */
    private lateinit var mAppViewModelStore: ViewModelStore

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    override fun onCreate() {
        super.onCreate()
        // 这里是获取全局语言工具类，应该放你的Application里面
        LanguagesManager.init(this)
        mAppViewModelStore = ViewModelStore();
        context = this
        loge("UpdateUtils INit")
        UpdateAppUtils.init(context)
        // With false, lifecycle-bound observers get events only while their owner is active.
        LiveEventBus.config().lifecycleObserverAlwaysActive(false)
        initArouter(this)
        initLogger()
        NetworkManager.getInstance().init(this)
    }

    private fun initCarh() {
    }

    private fun initLogger() {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // 直接输出到系统日志，避免再次经过 Timber 造成递归
                Log.d(tag, message)
            }
        })
    }

    /**
     * 初始化Aroute
     */
    private fun initArouter(application: Application) {
        // The route tables are registered before ARouter.init so they are in place when it
        // initialises.
        registerRoutes()
        ARouter.init(application)
    }

    /**
     * ARouter finds the route tables by scanning the app's dex files, which a JVM host has not got:
     * they are registered by name first, as ARouter's auto-register plugin does.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // Each suffix completes a generated class name; for example, Root$$app becomes
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app").forEach {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it")
        }
    }

    /**
     * Each read builds a new provider, but all of them share the application store, so the same
     * view model class yields the same instance.
     */
    val appViewModelProvider: ViewModelProvider
        get() = ViewModelProvider(this, getAppFactory())

    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory as ViewModelProvider.Factory
    }
}
