/*
 * Shows the app version, a customer-service phone number and an update hint, and reacts to taps on
 * them. initView fills in the version text, wires up the back and dial actions, and asks the view
 * model to compare the installed version code. createObserver shows the hint once the reported
 * latest code is higher, and fills in the phone number when its request succeeds. initData starts
 * that phone request.
 */
package com.mitania.settinglib.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.AppUtils
import com.mitania.settinglib.R
import com.mitania.settinglib.databinding.FragmentAboutUsBinding
import com.mitania.settinglib.viewmodel.AboutUsViewModel

class AboutUsFragment : BaseFragment<AboutUsViewModel, FragmentAboutUsBinding>() {


    override fun layoutId(): Int = R.layout.fragment_about_us


    override fun initView(savedInstanceState: Bundle?) {
        val title = requireView().findViewById<TextView>(R.id.toolbar_tv_title)
        title.text = "关于我们"
        requireView().findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener {
            findNavController().popBackStack()
        }
        mDatabind.aboutUsTvVersionCode.text = "V${AppUtils.getAppVersionName(requireContext())}"
        mDatabind.aboutUsTvServiceTel.setOnClickListener { callServerPhone(mDatabind.aboutUsTvServiceTel.text.toString()) }
        mViewModel.requestCheckVersionCode(AppUtils.getAppVersionCode(requireContext()))
        mDatabind.aboutUsClTwo.setOnClickListener {
            // The hint's visibility, set only by the versionInfo observer, doubles as the flag
            // telling whether a newer version exists.
            if (mDatabind.aboutUsIvUpdateHint.isVisible) {
                mViewModel.upLoadVersion()
            } else requireContext().toast("当前是最新版本")

        }


    }

    override fun createObserver() {
        mViewModel.serviceTel.observe(this) {
            parseState(it, { response ->
                if (response.code == "1") {
                    mDatabind.aboutUsTvServiceTel.text = response.content

                }

            }, {
                requireContext().toast(it.message)
            })
        }
        mViewModel.versionInfo.observe(this) {
            // Example: latest 12 against installed 11 shows the hint; nothing here hides it again.
            if (it.latestVersionCode > AppUtils.getAppVersionCode(requireContext())) mDatabind.aboutUsIvUpdateHint.isVisible = true


        }
    }

    override fun initData() {
        mViewModel.requestServiceTel()
    }

    private fun callServerPhone(tel: String) {
        AppUtils.tel(requireContext(), "呼叫客服电话", tel)
    }

}
