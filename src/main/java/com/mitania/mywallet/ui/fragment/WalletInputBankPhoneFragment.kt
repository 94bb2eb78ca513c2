/*
 * Sets up a bank-phone input screen on BaseFragment, which supplies the view model and the data
 * binding mDatabind. initView hands off to initData, which wires the listeners. The toolbar back
 * row and the area selector each write a log entry, and the toolbar title is set from a string
 * resource. launchActivity starts whatever intent it is given from this fragment.
 */
package com.mitania.mywallet.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.mywallet.R
import com.mitania.mywallet.databinding.FragmentInputBankPhoneBinding
import com.mitania.mywallet.viewmodel.WalletInputBankPhoneViewModel

class WalletInputBankPhoneFragment :BaseFragment<WalletInputBankPhoneViewModel,FragmentInputBankPhoneBinding>(){

    private var selectorAreaName = ""
    private var countryCode = ""
    private val REQUEST_BIND_CODE = 4

    override fun createObserver() {
    }

    override fun layoutId(): Int = R.layout.fragment_input_bank_phone

    override fun initView(savedInstanceState: Bundle?) {
        initData(savedInstanceState)
    }

    fun initData(savedInstanceState: Bundle?) {
        initListener()
    }

    private fun initListener() {
        // requireView() throws if the fragment has no view yet, so initListener must only run from
        // initView or later.
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener {
            LogUtil.wInfo("toolbar_rl_back")
        }
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).apply {
            text = getString(R.string.personal_bank_card)
        }

        mDatabind.checkBindTvArea.clickNoRepeat {
            LogUtil.wInfo("选择地区")
            context
        }
    }

    fun launchActivity(intent : Intent){
        startActivity(intent)
    }



}
