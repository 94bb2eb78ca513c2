/*
 * Shows the settings home screen and routes its entries. The layout calls methods of ClickProxy,
 * which navigate to the travel, security, feedback and about screens. The toolbar exit and the
 * confirmed logout both post "finish" on the bus keyed by SettingActivity's simple name. Logout
 * asks for confirmation in a MessageDialog and clears the stored login state only after the user
 * confirms.
 */
package com.mitania.settinglib.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.Navigation

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.putSpValue
import com.mitania.corelibrary.utils.CacheUtil
import com.mitania.settinglib.R
import com.mitania.settinglib.databinding.FragmentSettingsBinding
import com.mitania.settinglib.ui.activity.SettingActivity
import com.mitania.settinglib.viewmodel.SettingViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

class SettingFragment : BaseFragment<SettingViewModel, FragmentSettingsBinding>() {

    override fun layoutId(): Int = R.layout.fragment_settings

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click bindings call into this proxy, so renaming its methods needs matching
        // layout changes.
        mDatabind.onclick = ClickProxy()

        // The toolbar title and exit views are looked up by id on the root view, not through
        // mDatabind.
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).text = resources.getString(R.string.setting)
        //退出按钮
        val exit = requireView().findViewById<ImageView>(R.id.toolbar_iv_exit)
        exit.setOnClickListener {
            LiveEventBus.get(SettingActivity::class.java.simpleName, String::class.java).post("finish")
        }

    }

    //布局中绑定的点击事件
    inner class ClickProxy {

        //出行设置
        fun travleSetting() {
            nav().navigateAction(R.id.travle_setting_fragment)
        }

        //安全中心
        fun account() {
            nav().navigateAction(R.id.account_security_fragment)
        }

            //意见反馈
        fun faceback(){
            nav().navigateAction(R.id.faceback_fragment)
        }

        //关于顺风车
        fun about(view: View) {
            // Unlike the others this takes the clicked View and finds the controller from it, so
            // the layout binding must pass the view.
            Navigation.findNavController(view).navigate(R.id.about_us_fragment)
        }

        //退出登录 提示dialog
        fun exitLogin() {
            MessageDialog.Builder(requireContext())
                .setMessage("如果退出登录，您将不能正常使用顺风车业务")
                .setTitle("提示")
                .setConfirm("确认退出")
                .setConfirmColor(requireContext().getColorRes(R.color.start_green_16d))
                .setCancel("暂不退出")
                .setCancelColor(requireContext().getColorRes(R.color.black_500))
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        // Logout resets the cached login flag, stored avatar, token and role back
                        // to "PASSENGER" before signalling finish, so anything reading CacheUtil
                        // afterwards sees a logged-out passenger.
                        CacheUtil.setIsLogin(false)
                        requireContext().putSpValue(filename = "", key = "userAvator", value = "")
                        CacheUtil.tokenId=""
                        CacheUtil.userRoles = "PASSENGER"
                        // postValue delivers the null user on the main thread later, so shared
                        // observers are told only after this callback returns.
                        shareViewModel.userinfo.postValue(null)
                        LiveEventBus.get(SettingActivity::class.java.simpleName, String::class.java).post("finish")
                        loge("关闭")
                    }

                    // Cancelling keeps all login state unchanged.
                    override fun onCancel(dialog: BaseDialog?) {

                    }
                })
                .show()
        }

    }


    override fun initData() {

    }

    override fun createObserver() {
        loge("settingFragment")
    }

}
