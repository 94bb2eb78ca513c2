/*
 * Security settings screen with back, login-password and payment-password actions. Each resume
 * re-requests user info. The observer set up in initListener forwards it to the shared view model
 * and records in isRealName whether real-name verification is done. The payment-password tap reads
 * that flag to either navigate to the pay-info destination or show a dialog pointing to
 * verification.
 */
package com.mitania.settinglib.ui.fragment

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.settinglib.R
import com.mitania.settinglib.databinding.FragmentAccountSecurityBinding
import com.mitania.settinglib.viewmodel.AccountSecurityViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

class AccountSecurityFragment : BaseFragment<AccountSecurityViewModel, FragmentAccountSecurityBinding>() {

    override fun layoutId() = R.layout.fragment_account_security
    /**
     * Stays false until the first userInfo value arrives, so a tap before then gets the
     * verification dialog.
     */
    var isRealName = false//是否已实名认证


    override fun initView(savedInstanceState: Bundle?) {
        val title = requireView().findViewById<TextView>(R.id.toolbar_tv_title)
        title.text = getString(R.string.account_security)
    }

    override fun createObserver() {

    }

    override fun initData() {
        initListener()
    }


    private fun initListener() {
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener { nav().popBackStack() }
        // 获取个人信息
        mViewModel.userInfo.observe(viewLifecycleOwner) {
            shareViewModel.userinfo.postValue(it)
            // Only the exact string "YES" counts as verified; a null or any other value gives
            // false.
            isRealName = "YES" == it.hasRealName
        }

        //登录密码
        mDatabind.accountRlAccountPwd.setOnClickListener {
            // Login password change is hosted by another module's activity, so the call names both
            // the host activity route and the fragment to open in it.
            ArouterUtils.startArouterAvtiviytoF(
                requireContext(),
                "/sign/ui/activity/LoginActivity",
                "/sign/ui/fragment/UpdateLoginPwdFragment"
            )
        }
        //支付密码
        mDatabind.accountRlPayPwd.setOnClickListener {
            loge("long -$isRealName")
            if (isRealName) {
                val bundle = Bundle()
                bundle.putString("changeType", "changeEmail")
                nav().navigateAction(R.id.action_account_security_setting_to_pay_info, bundle)
            } else {
                MessageDialog.Builder(requireContext())
                    .setMessage("为了您的安全,请实名认证后修改支付密码")
                    .setTitle("提示")
                    .setConfirm("去认证") // 确定按钮文本
                    .setCancel("取消")
                    .setListener(object : MessageDialog.OnListener {

                        override fun onConfirm(dialog: BaseDialog?) {
                            ArouterUtils.startArouterAnim(requireActivity(), "/personal/ui/activity/PassengerVerifyNameActivity")

                        }

                    })
                    .show()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than once means returning from the verification screen refreshes
        // isRealName.
        mViewModel.requestUserInfo()
    }


}
