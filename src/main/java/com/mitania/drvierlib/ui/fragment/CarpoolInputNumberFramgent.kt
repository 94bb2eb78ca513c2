/*
 * Screen for entering a phone number. The verify widget's listener enables the enter button and
 * records each valid entry in the view model. The enter button posts that stored number and goes
 * back, the exit icon only goes back, and destruction hides the soft keyboard.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.AppUtils
import com.mitania.drvierlib.R
import com.mitania.drvierlib.databinding.FragmentInputNumberBinding
import com.mitania.drvierlib.viewmodel.CarpoolInputNumberViewModel

class CarpoolInputNumberFramgent : BaseFragment<CarpoolInputNumberViewModel, FragmentInputNumberBinding>() {

    override fun layoutId(): Int {
        return R.layout.fragment_input_number
    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.inputIvExit.clickNoRepeat {
            nav().navigateUp()
        }
    }

    override fun initData() {
        mDatabind.inputBtnEnter.clickNoRepeat {
            // The value sent is whatever numberEnd holds at click time. It is delivered 400 ms
            // later on "NUMBER_END", after navigateUp has already been called.
            LiveEventBus.get("NUMBER_END", String::class.java).postDelay(mViewModel.numberEnd, 400)
            nav().navigateUp()
        }

    }

    override fun createObserver() {
        mDatabind.inputVVerify.setListener { str, isMobilePhone ->
            loge("手机号 $str $isMobilePhone  ")
            // The enter button is enabled only while the string passes the phone check. A later
            // invalid entry disables it again, and numberEnd keeps the last valid value.
            mDatabind.inputBtnEnter.isEnabled = isMobilePhone
            if (isMobilePhone) {
                mViewModel.numberEnd = str
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loge("onDestroy-->>")
        // Uses the hosting activity to close the soft keyboard left open by number entry.
        AppUtils.hideSoftKeyboard(requireActivity()) //关闭输入键盘

    }

}
