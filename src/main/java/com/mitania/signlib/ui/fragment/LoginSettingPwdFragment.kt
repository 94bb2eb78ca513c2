/*
 * Password-setting screen. The edit box strips surrounding spaces, enables the next button once at
 * least six characters remain and stores the value in LoginViewModel.settingPwd. On next, the
 * activity-scoped RequestLoginViewModel sends the new password with the push registration ID. It
 * is sent as a first-registration modify request or, otherwise, as a modify-by-verify-code
 * request. Device info is requested on entry when none has been uploaded yet.
 */
package com.mitania.signlib.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.view.afterTextChange
import com.mitania.signlib.R
import com.mitania.signlib.viewmodel.LoginViewModel
import com.mitania.signlib.viewmodel.RequestLoginViewModel

/**
 * @Description: 密码设置页面
 */
class LoginSettingPwdFragment :
    BaseFragment<LoginViewModel, com.mitania.signlib.databinding.FragmentLoginSettingPwdBinding>() {

    private val requestLoginViewModle by activityViewModels<RequestLoginViewModel>()
    override fun layoutId(): Int {
        return R.layout.fragment_login_setting_pwd
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.loginModel = mViewModel
        mDatabind.click = SettingProxyClick()
        initListener()
        // The verify-code branch of loginNext copies uploadDriverEntity, so device info is
        // requested here while that field is still null.
        if (requestLoginViewModle.uploadDriverEntity == null) {
            loge("设备信息")
            requestLoginViewModle.postDriverInfo()
        }
    }

    private fun initListener() {
        mDatabind.settingVPwdEye.weightEt.setHint(requireContext().getStringRes(R.string.set_login_pwd))
        mDatabind.settingVPwdEye.weightEt.afterTextChange {
            loge("phone  ===" + it.length)
            loge("phone``` " + ".trim() ===" + it.trim().length)
            val trim = it.trim()
            // Leading or trailing spaces are written out of the box. For example, " abc123 "
            // becomes "abc123", which has 6 characters and so enables the button.
            if (it.length > trim.length) {
                mDatabind.settingVPwdEye.weightEt.setText(trim)
            }
            mDatabind.settingPwdBtnNext.isEnabled = trim.length > 5
            // Input of five characters or fewer is not posted, so settingPwd keeps whatever value
            // was last posted.
            if (trim.length > 5) {
                mViewModel.settingPwd.postValue(it)
            }
        }
    }

    override fun createObserver() {
    }

    inner class SettingProxyClick {
        //返回
        fun exit() {
            nav().navigateUp()
        }

        //下一步
        fun loginNext() {
            loge("loginNext pwd ${mViewModel.settingPwd.value?.length}")
            loge("loginNext isFristRegister ${requestLoginViewModle.isFristRegister}")
            if (requestLoginViewModle.isFristRegister) {
                requestLoginViewModle.postModifyPassword(
                    mActivity,
                    mViewModel.settingPwd.value,
                    shareViewModel.shareRegistrationID
                )
            } else {
                    // The uploaded device info is copied into the shared driverInfoEntity before
                    // the request, so that field still holds it afterwards.
                    requestLoginViewModle.driverInfoEntity = requestLoginViewModle.uploadDriverEntity
                    requestLoginViewModle.postModifyPwdByVerifyCode(
                        mActivity,
                        mViewModel.settingPwd.value,
                        requestLoginViewModle.driverInfoEntity,
                        shareViewModel.shareRegistrationID
                    )
                }
            }
        }
    }
