/*
 * Hosts the main screen, a locked drawer with a nav view beside a content container whose
 * navigation graph is the passenger or the driver one, chosen by the cached user role. initView
 * picks the start graph and stores the graph list in the view model. It then starts a service
 * phone request, a version check, a delayed permission request and push registration.
 * createObserver links event-bus messages and shared user data to the drawer, the nav view and
 * changeNavFragment, which swaps graphs by writing a graph id into content.tag before selecting.
 * Back presses close the drawer, then navigate up, and finish only on a second press within two
 * seconds.
 */
package com.mitania.jumpool.ui.activity

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.selectFragment
import com.mitania.corelibrary.ext.setupWithNavControlle
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.corelibrary.state.ResultState
import com.mitania.corelibrary.utils.AppUtils
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.CacheUtil
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.corelibrary.utils.RegexUtils
import com.mitania.jumpool.R
import com.mitania.jumpool.databinding.ActivityMainBinding
import com.mitania.jumpool.viewmodel.MainViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Time of the last back press that showed the exit hint; starting at zero, the first press
     * always shows the hint instead of finishing.
     */
    private var touchTime: Long = 0
    /**
     * Window in milliseconds for the second back press: presses at 10,000 and 11,500 ms finish the
     * activity, while presses at 10,000 and 12,500 ms only restart the window.
     */
    private val WAIT_TIME = 2000L
    override fun layoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setFitsSystemWindows(this, false)
        // Locked closed, so a swipe cannot open the drawer; the openDrawer call in the
        // DRAWER_STATUS observer still can.
        mDatabind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Pick the start navigation graph from the cached user role
        val userRoles = CacheUtil.getUserRoles()
      loge("UserRoles "+userRoles)
        // Any other role, including null or an empty string, falls through to the driver graph.
        if ("PASSENGER" == userRoles) {
            // content.tag holds the graph resource id; changeNavFragment writes the same tag
            // before it calls selectFragment.
            content.tag = R.navigation.passenger_nav
            mDatabind.navView.setUserRole("PASSENGER")
        } else {
            content.tag = R.navigation.driver_nav
            mDatabind.navView.setUserRole("DRIVER")
        }
        val navList = listOf(R.navigation.passenger_nav, R.navigation.driver_nav)
        loge("时间 "+content.tag)
        // The tag is turned back into an Int through its string form. The result kept in navList
        // is needed by changeNavFragment, which skips selection while it is null.
        mViewModel.navList = content.setupWithNavControlle(navList, supportFragmentManager, content.tag.toString().toInt())
        mViewModel.requestServiceTel()
        startCheckVersion()
        requestPermission()
    initJPush()
        mDatabind.navView.setDrawLayout(mDatabind.drawerLayout)
    }
    private fun requestPermission() {
        // The 2000 ms delay runs in lifecycleScope, so the request is cancelled and never shown if
        // the activity is destroyed first.
        lifecycleScope.launch {
            delay(2000)
            XXPermissions.with(this@MainActivity)
                .permission("android.permission.READ_PHONE_STATE")
                .permission("android.permission.BLUETOOTH")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .request(object : OnPermissionCallback {
                    // Device info is posted on any grant callback, including a partial grant where
                    // all is false.
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        LogUtil.wInfo("%s is granted. $permissions")
                        mViewModel.postDeviceInfo()
                    }
                    // A denial is only logged, and device info is not posted.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        LogUtil.wInfo("%s is denied. More info should be provided.   $permissions")
                    }
                })
        }
    }

    /**
     * Stores the JPush registration ID in the shared view model after a delay.
     */
    private fun initJPush(){
        loge("JpushInterFaec")

            lifecycleScope.launch {
                // Reads the registration ID 6000 ms after start. It is uploaded here only when
                // onResume found none yet, as onResume uploads no ID once one is stored.
                delay(6000)
                // The ID read here is stored even when blank, and a blank value keeps onResume
                // fetching it again on later resumes.
                mViewModel.getRegistrationID().let {
                    if (shareViewModel.shareRegistrationID.isBlank()) mViewModel.postPushDeviceRegistrationId(it)
                    shareViewModel.shareRegistrationID =  it
                    loge("JpushInterFaec"+shareViewModel.shareRegistrationID)
                }

            }
    }

    override fun createObserver() {

        // "YES" opens the drawer at once; any other value, null included, closes it after 250 ms.
        LiveEventBus.get("DRAWER_STATUS", String::class.java).observe(this, object : Observer<String>{
            override fun onChanged(it: String?) {
                if (it =="YES"){
                    mDatabind.drawerLayout.openDrawer(mDatabind.navView)
                }else{
                    mDatabind.drawerLayout.postDelayed({
                        mDatabind.drawerLayout.closeDrawer(mDatabind.navView)
                    }, 250)
                }
            }

        })

        shareViewModel.userinfo.observe(this, object : Observer<UserInfo?>{
            override fun onChanged(it: UserInfo?) {
                if (it !=null){
                    loge("shareViewModel. observe->"+it.authDriverStatus)
                    // Only the "switch_driver" result keeps the cached role on the nav view. Every
                    // other result marks the view "DRAFT" and forces the passenger graph, even for
                    // a cached driver.
                    val checkStatus = mViewModel.checkStatus(it.authDriverStatus, it.hasUploadIdCard)
                    mDatabind.navView.driverStatus = checkStatus
                    if (checkStatus == "switch_driver"){
                        mDatabind.navView.setUserRole(CacheUtil.getUserRoles())
                    }else{
                        mDatabind.navView.setUserRole("DRAFT")
                        changeNavFragment("PASSENGER")
                    }
                    // The mobile number passes through phone2mixNumber before it is shown.
                    mDatabind.navView.setNickName(it.nickName, RegexUtils.phone2mixNumber(it.mobile))
                    mDatabind.navView.setHeaderView(it.userAvator)
                    mDatabind.navView.setMemberData(it.membershipType, it.status)
                }else{
                    loge("如果用户数据为空 为退出登录切换到乘客页面")
                    // The switch to the passenger graph runs 500 ms later on the main thread.
                    lifecycleScope.launch {
                        delay(500)
                        loge("请求版本号")
                        changeNavFragment("PASSENGER")
                    }

                    // The nav view shows the passenger role at once, ahead of the graph switch
                    // delayed above.
                    mDatabind.navView.setUserRole("PASSENGER")
                }
            }

        } )

        // The chosen role is cached through CacheUtil, so the next initView starts on the same
        // graph. Any value other than "PASSENGER" is stored as "DRIVER".
        LiveEventBus.get("user_roles", String::class.java).observe(this, object : Observer<String>{
            override fun onChanged(it: String?) {
                loge("USER_ROLES切换 $it ")
                if (it == "PASSENGER"){
                    CacheUtil.setUserRoles("PASSENGER")
                    mDatabind.navView.setUserRole("PASSENGER")
                }else{
                    CacheUtil.setUserRoles("DRIVER")
                    mDatabind.navView.setUserRole("DRIVER")
                }



                changeNavFragment(it as String)
            }

        })

        // Closes the drawer and shows the login dialog only if it is not already showing, so
        // repeated NOT_LOGIN events leave a single dialog.
        LiveEventBus.get(ResponseCode.NOT_LOGIN.name, String::class.java).observe(this,object :Observer<String?>{
            override fun onChanged(it: String?) {
                mDatabind.drawerLayout.closeDrawer(mDatabind.navView)
                loge("清空token")
                if (!loginDialog.isShowing()){
                    loginDialog.show()
                }
            }

        })
        mViewModel.serviceTel.observe(this, object :Observer<ResultState<ApiResponse<String>>>{
            override fun onChanged(it: ResultState<ApiResponse<String>>?) {
                // The error lambda is empty, so a failed request changes nothing. On success, only
                // code "1" publishes the number to the shared view model and the nav view.
                parseState(it!!,{
                    if (it.code =="1"){
                        shareViewModel.run {
                            serviceTel.postValue(it.content)
                        }
                        mDatabind.navView.serviceTel = it.content
                    }
                },{})

            }

        })

        LiveEventBus.get(ResponseCode.NOT_LOGIN.name, String::class.java).observe(this,object :Observer<String?>{
            override fun onChanged(it: String?) {
                mDatabind.drawerLayout.closeDrawer(mDatabind.navView)
                loge("清空token")
                if (!loginDialog.isShowing()){
                    loginDialog.show()
                }
            }

        })

    }

     /**
      * Any value other than "PASSENGER" selects the driver graph.
      */
     fun changeNavFragment(it: String) {
        if (it == "PASSENGER"){
            content.tag = R.navigation.passenger_nav
        }else{
            content.tag = R.navigation.driver_nav
        }
        // While navList is null only the tag changes, and no fragment is selected.
        mViewModel.navList?.let {
            content.selectFragment(supportFragmentManager, it)
        }}

    /**
     * Built lazily on the first NOT_LOGIN event and reused afterwards. Confirm opens the login
     * route with an animation, and cancel keeps the default behaviour.
     */
    private val loginDialog by lazy {
        MessageDialog.Builder(this)
            .setMessage(getString(R.string.login_out))
            .setTitle("提示")
            .setListener(object : MessageDialog.OnListener{
                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    ArouterUtils.startArouterAnim(this@MainActivity, "/sign/ui/activity/LoginActivity")
                }


            })
    }

    /**
     * The checks run in order: an open drawer is closed first, then the content nav controller
     * tries to pop, and only when nothing pops does checkFinishTime decide whether to exit.
     */
    override fun onBackPressed() {
        if (mDatabind.drawerLayout.isDrawerOpen(mDatabind.navView)) {
            mDatabind.drawerLayout.closeDrawer(mDatabind.navView)
            return
        }
        loge("返回按键 " + supportFragmentManager.fragments.toString())
        val navigateUp = nav(mDatabind.content).navigateUp()
        loge("返回按键 " + navigateUp)
        if (!navigateUp) {
            checkFinishTime()

        }

    }

    private fun startCheckVersion(){
        // The value is asserted non-null. Setting the flag to false makes the check run once while
        // the shared value stays false, for example when the activity is recreated.
        if (shareViewModel.isUpdateV.value!!){
            val timer = Timer()
            // The task runs on the Timer's own thread after 6000 ms and cancels the timer after
            // its single run.
            timer.schedule(timerTask {
                mViewModel.requestVersionCode(AppUtils.getAppVersionCode(this@MainActivity))
                timer.cancel()
            },6000)

            shareViewModel.isUpdateV.value = false
        }
    }

    /**
     * Finishes on a second back press within WAIT_TIME, otherwise shows a hint.
     */
    private fun checkFinishTime() {

        // touchTime is refreshed only in the else branch, so a third press finishes only if it
        // falls within WAIT_TIME of the press that showed the hint.
        if (System.currentTimeMillis() - touchTime < WAIT_TIME) {
          finish()
        } else {
            touchTime = System.currentTimeMillis()
            toast("双击返回键退出")
        }
    }

    override fun onResume() {
        super.onResume()
        loge("onResume->>")
        // Fetch and upload the push registration ID if it is not known yet
        if (shareViewModel.shareRegistrationID.isBlank()){

            // This path uploads the ID it reads. It runs on every resume until a non-blank ID is
            // stored.
            mViewModel.getRegistrationID().let {
                shareViewModel.shareRegistrationID =it
                loge("onResume->>shareRegistrationID "+ shareViewModel.shareRegistrationID)
                // The upload runs on the main thread during onResume, before the 6000 ms coroutine
                // in initJPush reads the ID again.
                mViewModel.postPushDeviceRegistrationId(it)
            }

        }

    }
}
