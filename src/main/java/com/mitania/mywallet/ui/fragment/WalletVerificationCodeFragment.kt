/*
 * Reads the bank card passed in the "bankCardInfo" argument into info and logs its addCode and
 * phone. The view and observer hooks do nothing.
 */
package com.mitania.mywallet.ui.fragment

import android.os.Bundle
import android.os.Parcelable

import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.UserBankCardInfo
import com.mitania.mywallet.databinding.FragmentVerificationCodeBinding
import com.mitania.mywallet.viewmodel.money.WalletVerificationCodeViewModel

class WalletVerificationCodeFragment : BaseFragment<WalletVerificationCodeViewModel, FragmentVerificationCodeBinding>(){
    lateinit var info:UserBankCardInfo

    override fun layoutId(): Int = R.layout.fragment_verification_code
    override fun initView(savedInstanceState: Bundle?) {


    }

    override fun initData() {
        initData(null)
    }

    /**
     * If arguments is null, info is never assigned, and reading it later throws.
     */
    fun initData(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing key fails at !!, and a value of another type fails at the cast.
            info = it.getParcelable<Parcelable>("bankCardInfo")!! as UserBankCardInfo
            LogUtil.wInfo("数据 ${info.addCode} +${info.phone}")
        }
    }

    override fun createObserver() {

    }

}
