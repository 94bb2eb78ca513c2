/*
 * Shows the safety center screen: it sets the toolbar title, then wires three click targets. Back
 * pops the navigation stack, and when nothing is left it posts "finish" on the event bus channel
 * keyed by the host activity's simple class name. The contact row navigates to contact settings.
 * The police row may send a location report through the view model, then dials.
 */
package com.mitania.personalapp.ui.fragment.safety

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.utils.AppUtils
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.CallPoliceEntity
import com.mitania.personalapp.data.model.entity.LocalLatLng
import com.mitania.personalapp.databinding.FragmentSafetyCenterBinding
import com.mitania.personalapp.ui.activity.SafetyActivity
import com.mitania.personalapp.viewmodel.safety.SafetyCenterViewModel

class SafetyCenterFragment : BaseFragment<SafetyCenterViewModel, FragmentSafetyCenterBinding>() {
    /**
     * Scoped to the host activity rather than this fragment, so the togetherId and locationLatLng
     * read below come from there; requests still go through mViewModel.
     */
    private val safetyCenter: SafetyCenterViewModel by activityViewModels()

    override fun layoutId() = R.layout.fragment_safety_center
    override fun createObserver() {}
    override fun initView(savedInstanceState: Bundle?) {
        val title = view!!.findViewById<TextView>(R.id.safety_toolbar_tv_title);
        title.text = getString(R.string.safety_title)

        initListener()
    }

    private fun initListener() {
        mDatabind.safetyToolbarRlBack.setOnClickListener {
            // Nothing left to pop: ask the hosting activity to close
            if (nav().popBackStack() == false) {
                LiveEventBus
                    .get(SafetyActivity::class.java.simpleName, String::class.java)
                    .post("finish")
            }
            loge("返回")
        }
        mDatabind.safetyCenterRlContact.setOnClickListener {
            nav().navigateAction(R.id.action_safety_center_to_urgent_contact_setting)
        }
        mDatabind.safetyCenterLlTel.setOnClickListener {
            LogUtil.wInfo("safetyCenterLlTel")
            safetyCenter.togetherId?.let {
                // locationLatLng is read as a "first,second" string when togetherId is set, for
                // example "30.1,120.2" becomes LocalLatLng("30.1", "120.2").
                val gcjLatlng = safetyCenter.locationLatLng!!.split(",")
                val gcJlatlng = LocalLatLng(gcjLatlng[0], gcjLatlng[1])
                val id = it.toLong()
                val callPoliceEntity = CallPoliceEntity(gcJlatlng, id)
                mViewModel.requestcallPolice(callPoliceEntity)
            }
            // Dialing runs on every click; only the police report above depends on togetherId
            // being non-null.
            AppUtils.tel(requireContext(), "拨打报警电话", "110")
        }
    }
}
