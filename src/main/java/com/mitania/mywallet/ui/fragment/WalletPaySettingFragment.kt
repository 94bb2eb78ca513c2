/*
 * Shows the payment settings screen on BaseFragment. initView delegates to initData, which sets
 * the toolbar title and wires the back row through initListener. It also gives each of the three
 * payment rows a click listener that writes a log entry, and sets all three status labels to the
 * no_open string. Shared toolbar views are found with findViewById, while the screen's own rows
 * come from the mDatabind binding.
 */
package com.mitania.mywallet.ui.fragment

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.mywallet.R
import com.mitania.mywallet.databinding.FragmentPaySettingBinding
import com.mitania.mywallet.viewmodel.WalletPaySettingViewModel

class WalletPaySettingFragment : BaseFragment<WalletPaySettingViewModel,FragmentPaySettingBinding>(){

    override fun initView(savedInstanceState: Bundle?) {
        initData(savedInstanceState)
    }

    override fun createObserver() {
    }

    fun initData(savedInstanceState: Bundle?) {
        // This runs from initView, so the view already exists and requireView() does not throw
        // here.
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).apply {
            text = getString(R.string.pay_setting)
        }
        initListener()

        mDatabind.paySettingRlCredit.setOnClickListener {
            LogUtil.wInfo("调用支付信用卡")
        }

        mDatabind.paySettingRlWx.setOnClickListener {
            LogUtil.wInfo("调用支付信用卡")
        }

        mDatabind.paySettingRlAlpay.setOnClickListener {
            LogUtil.wInfo("调用支付信用卡")
        }

        mDatabind.paySettingTvCreditStatus.text = getString(R.string.no_open)
        mDatabind.paySettingTvWxStatus.text = getString(R.string.no_open)
        mDatabind.paySettingTvAlpayStatus.text = getString(R.string.no_open)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_pay_setting
    }

    private fun initListener() {
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener {
            LogUtil.wInfo("toolbar_rl_back")
        }
    }

}
