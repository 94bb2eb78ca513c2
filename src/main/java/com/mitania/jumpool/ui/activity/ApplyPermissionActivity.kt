/*
 * Shows a consent screen with links to the user agreement and privacy policy, then requests the
 * runtime permissions listed in the view model until they are granted. Agree requests the whole
 * list. A denial opens a dialog that re-requests only the denied permissions, and a second denial
 * opens a dialog leading to the app's permission settings. Decline closes every activity through
 * the activity manager. Each resume checks the list again and finishes the screen once all are
 * granted, which also covers grants made in settings.
 */
package com.mitania.jumpool.ui.activity

import android.os.Bundle

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toHtml
import com.mitania.corelibrary.ext.lifecycle.KtxActivityManger
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.jumpool.R
import com.mitania.jumpool.databinding.ActivityApplyPermissionBinding
import com.mitania.jumpool.viewmodel.SplashViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

class ApplyPermissionActivity : BaseActivity<SplashViewModel, ActivityApplyPermissionBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click bindings call the methods of ProxyPermissionClick through this
        // handler.
        mDatabind.onClick = ProxyPermissionClick()
        mDatabind.permissionTvProtocol.text = resources.getString(R.string.user_protocol).toHtml()
        mDatabind.permissionTvPrivacyPolicy.text = resources.getString(R.string.privacy_policy).toHtml()

        // Only when the launching intent carries a "bundle" extra with inNumber equal to "second"
        // is the view model marked as a repeat visit and asked to recompute deniedPermission.
        // Without that extra, the list keeps whatever the view model starts with.
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            if (bundle.getString("inNumber") == "second") {
                mViewModel.inNumber = "second"
                mViewModel.onDeniedPermission()
                loge("second ${mViewModel.deniedPermission}")
            }
        }
    }

    override fun createObserver() {

    }

    inner class ProxyPermissionClick {
        fun loginProtocol() {
            loge("用户注册协议")
            val bundle = Bundle()
            bundle.putString("type", "USER_AGREEMENT")
            // Both links open the same web route and differ only by the "type" value in the
            // bundle.
            ArouterUtils.startArouterBundle(this@ApplyPermissionActivity, "/home/activity/WebActivity", bundle)

        }

        fun privacyPolicy() {
            loge("隐私协议")
            val bundle = Bundle()
            bundle.putString("type", "PRIVACY_POLICY")
            ArouterUtils.startArouterBundle(this@ApplyPermissionActivity, "/home/activity/WebActivity", bundle)
        }

        fun agree() {
            loge("agree")
            checkAppPermisssions()
        }

        fun unagree() {
            // Declining closes all activities tracked by the manager, not only this one.
            KtxActivityManger.finishAllActivity()
        }
    }

    private fun checkAppPermisssions() {


        // The activity finishes only when the callback reports every requested permission granted.
        // A partial grant leaves the screen open and waits for the denial path or a later resume.
        XXPermissions.with(this)
            .permission(mViewModel.deniedPermission)

            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    LogUtil.wInfo("同意权限 $permissions")
                    if (all) {
                        loge("全部同意")
                        finish()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // Calling super keeps the library's default denial handling before the retry
                    // dialog is shown.
                    super.onDenied(permissions, never)
                    LogUtil.wInfo("拒绝权限.   $permissions")
                    showPermissionDialog(permissions)
                }
            })
    }

    fun showPermissionDialog(permissions: MutableList<String>) {
        MessageDialog.Builder(this)
            .setTitle("提示")
            .setMessage("您需要授予一下权限,才可以使用app全部功能")
            .setConfirm("授权")
            .setConfirmColor(getColorRes(R.color.start_green_16d))
            .setCancel("拒绝")
            .setCancelColor(getColorRes(R.color.black_500))
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog) {
                    // The retry asks only for the permissions the first request reported as
                    // denied, not the full list.
                    againApplyPermisssions(permissions)
                }

                override fun onCancel(dialog: BaseDialog) {
                    loge("关闭")
                }

            })
            .show()
    }

    private fun againApplyPermisssions(permissions: MutableList<String>) {
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    LogUtil.wInfo("同意权限 $permissions")
                    if (all) {
                        loge("全部同意")
                        finish()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    LogUtil.wInfo("拒绝权限.   $permissions")
                    // A second denial goes to the settings dialog instead of asking again, so the
                    // system prompt is shown at most twice per agree.
                    showIntentAppSettingDialog(permissions)
                }
            })
    }

    // 根据被拒绝权限弹出 前往设置页面
    fun showIntentAppSettingDialog(permissions: MutableList<String>) {
        // This refreshes the denied list first, so the message shows the current
        // deniedPermissionName rather than a stale one.
        mViewModel.onDeniedPermission()
        MessageDialog.Builder(this)
            .setTitle("提示")
            .setMessage("您需要前往应用详情页开启权限${mViewModel.deniedPermissionName}才可以使用")
            .setConfirm("前往")
            .setConfirmColor(getColorRes(R.color.start_green_16d))
            .setCancel("稍后再说")
            .setCancelColor(getColorRes(R.color.black_500))
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog) {
                    // This opens the permission settings page for these permissions. Returning
                    // from it triggers onResume, which re-checks the grant.
                    XXPermissions.startPermissionActivity(this@ApplyPermissionActivity, permissions)
                }

                override fun onCancel(dialog: BaseDialog) {
                    loge("关闭")
                }

            })
            .show()
    }

    override fun layoutId(): Int  = R.layout.activity_apply_permission

    override fun onResume() {
        super.onResume()
        loge("onResume")
        //检查是否已经授予敏感权限
        if (XXPermissions.isGrantedPermission(this, mViewModel.deniedPermission)) {
            loge("XXPermissions isGrantedPermission")
            finish()
        } else {
            loge("XXPermissions isGrantedPermission no ")
            loge("XXPermissions  ${XXPermissions.getDeniedPermissions(this, mViewModel.deniedPermission)}")


        }

    }

}
