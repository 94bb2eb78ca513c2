/*
 * Collects real-name details (name, ID number and phone) before a payment password is set or
 * updated. The view model holds the three fields as LiveData, bound into the layout, and every
 * change re-evaluates whether the confirm button is enabled. Each resume requests user info, which
 * is shared with the activity-scoped SettingViewModel, picks the toolbar title and may pre-fill
 * name and phone. Confirm checks the ID format locally, then asks the view model to verify it; an
 * accepted result leads to the verify-code destination. The toolbar back button and the system
 * back press both go through finishSettingActivity.
 */
package com.mitania.settinglib.ui.fragment

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.RegexUtils
import com.mitania.settinglib.R
import com.mitania.settinglib.databinding.FragmentInputPayInfoBinding
import com.mitania.settinglib.ui.activity.SettingActivity
import com.mitania.settinglib.viewmodel.InputPayInfoViewModel
import com.mitania.settinglib.viewmodel.SettingViewModel

/**
 * 设置支付密码：实名信息
 */
class InputPayInfoFragment :
    BaseFragment<InputPayInfoViewModel, FragmentInputPayInfoBinding>() {

    /**
     * Activity-scoped, so the user info posted here and the isFinishSettingAc flag are shared with
     * the other fragments of the same activity.
     */
    private val shareSettingViewModel: SettingViewModel by activityViewModels()

    override fun layoutId(): Int = R.layout.fragment_input_pay_info

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).text = "设置支付密码"
        mDatabind.account = mViewModel

        initListener()
    }

    override fun createObserver() {
        mViewModel.name.observe(viewLifecycleOwner) {
            // Enabled only when all three fields are non-empty; the same check runs whichever
            // field changes.
            mDatabind.payPwdBtnEnter.isEnabled =
                mViewModel!!.name.value!!.isNotEmpty() &&
                        mViewModel!!.id.value!!.isNotEmpty() &&
                        mViewModel!!.phone.value!!.isNotEmpty()
        }

        mViewModel.id.observe(viewLifecycleOwner) {
            mDatabind.payPwdBtnEnter.isEnabled =
                mViewModel!!.name.value!!.isNotEmpty() &&
                        mViewModel!!.id.value!!.isNotEmpty() &&
                        mViewModel!!.phone.value!!.isNotEmpty()
        }

        mViewModel.phone.observe(viewLifecycleOwner) {
            mDatabind.payPwdBtnEnter.isEnabled =
                mViewModel!!.name.value!!.isNotEmpty() &&
                        mViewModel!!.id.value!!.isNotEmpty() &&
                        mViewModel!!.phone.value!!.isNotEmpty()
        }

        mViewModel.resultData.observe(viewLifecycleOwner) {
            parseState(it, {
                "input info $it".loge()
                // The ID check returns a string: "NO" rejects the number, and any other value
                // continues.
                if ("NO" == it) {
                    requireContext().toast("身份证号有误")
                } else {
                    // Pops up to and including setting_pay_pwd before navigating on.
                    nav().popBackStack(R.id.setting_pay_pwd, true)

                    val bundle = Bundle()
                    // The next destination receives the current phone and ID field values.
                    bundle.putString("phone", mViewModel!!.phone.value)
                    bundle.putString("idCard", mViewModel!!.id.value)
                    nav().navigateAction(R.id.pay_pwd_verify_code, bundle)
                }
            }, {
                requireContext().toast(it.errorMsg)
            })
        }

        mViewModel.userInfo.observe(viewLifecycleOwner) {
            "userInfo InputPayFragment".loge()

            // Hands the fetched user info to the activity-scoped view model.
            shareSettingViewModel.userinfo.postValue(it)

            // "YES" selects the update-password title; any other value selects the set-password
            // title.
            if ("YES" == it.hasPayPassword) {
                requireView().findViewById<TextView>(R.id.toolbar_tv_title).text = requireContext().getStringRes(R.string.update_pay_pwd)
            } else {
                requireView().findViewById<TextView>(R.id.toolbar_tv_title).text = requireContext().getStringRes(R.string.setting_pay_pwd)
            }

            // Name and phone are pre-filled unless real-name status is "NO"; the ID number is
            // always typed by the user.
            if ("NO" == it.hasRealName) {
                requireContext().toast(R.string.no_real_name)
            } else {
                mViewModel!!.name.postValue(it.fullName)
                mViewModel!!.phone.postValue(it.mobile)
            }
        }
    }

    private fun initListener() {
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener {
            finishSettingActivity()
        }

        mDatabind.payPwdBtnEnter.setOnClickListener {
            // A failed 18-digit ID format check stops here, so no request is sent.
            if (!RegexUtils.isIDCard18(mViewModel!!.id.value)) {
                requireContext().toast("请输入身份证号")
                return@setOnClickListener
            }

            mViewModel.requestCheckIdCard()
        }

        // Tied to this fragment's lifecycle, so it only intercepts back presses while this
        // fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            "InputPayFragment :backPressed".loge()
            finishSettingActivity()
        }
    }

    private fun finishSettingActivity() {
        // When the flag is "YES", "finish" is posted on an event bus keyed by SettingActivity's
        // simple name; otherwise only one destination is popped.
        if ("YES" == shareSettingViewModel.isFinishSettingAc) {
            LiveEventBus.get(SettingActivity::class.java.simpleName, String::class.java)
                .post("finish")
        } else {
            nav().navigateUp()
        }
    }

    override fun initData() {
        super.initData()
        "initData InputPayInfoFragmetn".loge()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning here refreshes the title and the pre-filled fields.
        mViewModel.requestUserInfo()
    }
}
