/*
 * Runs the app's launch screen and decides where the user goes next, based on a first-launch flag
 * in CacheUtil and whether the permissions in the view model are granted. On a first launch it
 * shows a swipeable welcome banner, and a join button grows in on the last page and shrinks away
 * when the user swipes back. On later launches it shows static splash images and schedules a
 * delayed jump to either the permission screen or the main screen. Delayed jumps are kept in
 * pendingJump so onDestroy can cancel them. The isshowPAct flag makes onResume re-check
 * permissions after the user returns from the permission screen.
 */
package com.mitania.jumpool.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.hjq.permissions.XXPermissions
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.view.gone
import com.mitania.corelibrary.ext.view.visible
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.CacheUtil
import com.mitania.jumpool.R
import com.mitania.jumpool.databinding.ActivitySplashBinding
import com.mitania.jumpool.ui.adapter.WelcomeBannerAdapter
import com.mitania.jumpool.viewmodel.SplashViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {
    lateinit var animatVisi: AnimatorSet
    lateinit var animatGone: AnimatorSet
    private var pendingJump: Runnable? = null


    override fun initView(savedInstanceState: Bundle?) {
        // If this activity is only being brought back to the front of an existing task, it
        // finishes at once so the splash flow does not run a second time.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return
        }
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
        // This must run before initViewPager, because the page callback reads the lateinit
        // animatVisi and animatGone, and touching them earlier throws.
        buttonAnimatior()
        if (CacheUtil.isFirst()) {
            //首次进入 第一次加载页面
            loge("首次进入")
            initViewPager()
        } else {
            //    非首次进入第二次加载页面
            secondIn()

        }

        //开始按钮的点击事件
        mDatabind.welcomeJoin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing the first-launch flag here, not when the banner is shown, means a user
                // who quits before tapping sees the welcome pages again next time.
                CacheUtil.setFirst(false)
                if (!XXPermissions.isGrantedPermission(this@SplashActivity, mViewModel.deniedPermission))//如果没有都给权限  就进入权限页
                {
                    ArouterUtils.startArouterAnim(this@SplashActivity, "/activity/CheckPermissionActivity")
                    // The splash stays open under the permission screen, and this flag tells
                    // onResume to re-check permissions when the user comes back.
                    mViewModel.isshowPAct = true
                } else {
                    //有权限则  进入主页
                    ArouterUtils.startArouterAnim(this@SplashActivity, "/activity/MainActivity")
                    finish()
                }

            }

        })
    }

    /**
     * 第二次					 非首次登录加载页面
     */
    private fun secondIn() {
        mDatabind.splashIvBackgroundImage.visible()
        mDatabind.splashIvForegroundImage.visible()
        mDatabind.splashTitle.visible()
        mDatabind.splashHint.visible()
        if (!XXPermissions.isGrantedPermission(
                this,
                mViewModel.deniedPermission
            )
        ) {//如果没有都给权限  就进入权限页
            // The permission-screen jump carries inNumber "second", and the dialog's confirm
            // button sends the same bundle.
            val jump = Runnable {
                val bundle = Bundle()
                bundle.putString("inNumber", "second")
                ArouterUtils.startArouterAnimBundle(this@SplashActivity, "/activity/CheckPermissionActivity", bundle)
                mViewModel.isshowPAct = true
            }
            // The runnable is stored so onDestroy can remove it, which stops a jump from firing
            // after the activity is gone.
            pendingJump = jump
            mDatabind.splashIvForegroundImage.postDelayed(jump, 1000)
        } else
        //有权限则  进入主页
        {
            val jump = Runnable {
                ArouterUtils.startArouterAnim(this@SplashActivity, "/activity/MainActivity")
                finish()
            }
            pendingJump = jump
            // With permissions granted, the splash stays up for 1500 ms before opening the main
            // screen and finishing, versus 1000 ms before the permission screen.
            mDatabind.splashIvForegroundImage.postDelayed(jump, 1500)
        }

    }

    override fun createObserver() {

    }

    /**
     * 首次					 首次登录加载页面
     */
    private fun initViewPager() {

        val bannerView = mDatabind.bannerView

        val splashIvBackgroundImage = mDatabind.splashIvBackgroundImage
        splashIvBackgroundImage.gone()
        mDatabind.splashIvForegroundImage.gone()
        mDatabind.splashTitle.gone()
        mDatabind.splashHint.gone()
        bannerView.setAdapter(WelcomeBannerAdapter())
        bannerView.setLifecycleRegistry(lifecycle)
        //页面变化监听
        bannerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //开始动画
                if ((position == mViewModel.resList.size - 1) && mDatabind.welcomeJoin.visibility == View.GONE) {
                    loge("animatVisi.!$position");
                    if (!animatVisi.isRunning) {
                        loge("animatVisi.!isRunning");
                        mDatabind.welcomeJoin.visible()
                        animatVisi.start()
                    }
                }
                //回退了动画
                if ((position == (mViewModel.resList.size - 2)) && mDatabind.welcomeJoin.visibility == View.VISIBLE) {
                    loge("animatGone.!$position");
                    if (!animatGone.isRunning) {
                        animatGone.start()
                        loge("animatGone.!isRunning");
                    }
                }
            }
        })
        // The callback is registered before the pages are created, so the first page selection is
        // also observed.
        bannerView.create(mViewModel.resList)
        mDatabind.bannerView.visibility = View.VISIBLE
    }


    private fun buttonAnimatior() {
        // Fades and scales the join button from nothing to full size over 700 ms, and the
        // overshoot interpolator makes it briefly grow past full size.
        val set1 = AnimatorSet()
        set1.playTogether(
            ObjectAnimator.ofFloat(mDatabind.welcomeJoin, "alpha", 0f, 1f),
            //设置成放大
            ObjectAnimator.ofFloat(mDatabind.welcomeJoin, "scaleX", 0f, 1f),
            ObjectAnimator.ofFloat(mDatabind.welcomeJoin, "scaleY", 0f, 1f)
        )
        set1.duration = 700
        set1.interpolator = OvershootInterpolator()
        set1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            // The button is made visible when the animation starts, so the scale-up can be seen
            // even if the caller has not shown it.
            override fun onAnimationStart(animation: Animator) {
                loge("动画关闭");
                mDatabind.welcomeJoin.visible()
            }
        })
        animatVisi = set1
        //回退时隐藏开始按钮的动画
        val set2 = AnimatorSet()
        set2.playTogether(
            ObjectAnimator.ofFloat(mDatabind.welcomeJoin, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(mDatabind.welcomeJoin, "scaleX", 1f, 0f),
            ObjectAnimator.ofFloat(mDatabind.welcomeJoin, "scaleY", 1f, 0f)
        )
        set2.duration = 500
        set2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                loge("动画关闭");
                // After this the button is GONE again, so reaching the last page once more replays
                // the grow-in animation.
                mDatabind.welcomeJoin.gone()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        animatGone = set2

    }

    override fun layoutId(): Int {
        return R.layout.activity_splash
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume once isshowPAct is set, so each return from the permission
        // screen or settings re-checks permissions. The user is sent on when they are granted, or
        // the dialog is shown again when they are not.
        if (mViewModel.isshowPAct) {
            if (XXPermissions.isGrantedPermission(this, mViewModel.deniedPermission)) {
                loge("显示.  2222权限通过");
                ArouterUtils.startArouterAnim(this@SplashActivity, "/activity/MainActivity")
                finish()
            } else {
                loge("显示.  2222权限拒绝");
                showIntentAppSettingDialog()
            }
        }

    }

    override fun onDestroy() {
        pendingJump?.let { mDatabind.splashIvForegroundImage.removeCallbacks(it) }
        pendingJump = null
        super.onDestroy()
    }

    private fun showIntentAppSettingDialog() {
        MessageDialog.Builder(this)
            .setTitle("提示")
            .setMessage("您需要权限后才可以使用app功能")
            .setConfirm("前往")
            .setConfirmColor(getColorRes(this, R.color.start_green_16d))
            .setCancel("稍后再说")
            .setCancelColor(getColorRes(this, R.color.black_500))
            .setListener(object : MessageDialog.OnListener {
                // Cancel only logs, which leaves the user on the splash screen until the next
                // resume shows the dialog again.
                override fun onCancel(dialog: BaseDialog?) {
                    loge("关闭");
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    val bundle = Bundle()
                    bundle.putString("inNumber", "second")
                    ArouterUtils.startArouterAnimBundle(
                        this@SplashActivity,
                        "/activity/CheckPermissionActivity",
                        bundle
                    )
                }
            })
            .show()

    }
}
