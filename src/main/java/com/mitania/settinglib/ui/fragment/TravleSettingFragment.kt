/*
 * Edits a commute setting made of a start place, an end place, an on-duty time and an off-duty
 * time, collected in the view model's submitTravleSetting object and saved through
 * saveTravleSetting. initData asks the view model for the stored setting, and the travleInfo
 * observer writes it into the four text views. Picked places come back over the LiveEventBus keys
 * "travleStartPoint" and "travleEndPoint", the same values the click handlers pass as
 * "selectADType" when they open the place-selection route. Times come from a picker dialog. A save
 * whose result code is "1" ends in finishSettingActivity.
 */
package com.mitania.settinglib.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bigkoo.pickerview.Type
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.entity.SearchPoIEntity
import com.mitania.corelibrary.entity.CompanyCoord
import com.mitania.corelibrary.entity.HomeCoord
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.PickerViewUtil
import com.mitania.settinglib.R
import com.mitania.settinglib.databinding.FragmentTravleSetBinding
import com.mitania.settinglib.ui.activity.SettingActivity
import com.mitania.settinglib.viewmodel.SettingViewModel
import com.mitania.settinglib.viewmodel.TravleSettingViewModel

class TravleSettingFragment :
    BaseFragment<TravleSettingViewModel, FragmentTravleSetBinding>() {
    /**
     * Scoped to the activity, so it is shared with the hosting SettingActivity; its
     * isFinishSettingAc flag decides how this screen closes.
     */
    private val shareSettingViewModel: SettingViewModel by activityViewModels()

    override fun layoutId(): Int {
        return R.layout.fragment_travle_set
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.travleClick = ProxyClick()
        // Gives the title a transition name, so a shared-element transition that uses the same
        // name can animate it.
        ViewCompat.setTransitionName(
            requireView().findViewById(R.id.toolbar_tv_title),
            "setting_tv_travle"
        )
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).text = getString(R.string.travel_setting)
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).transitionName = "setting_tv_travle"
        initListener()
    }

    private fun initListener() {
        // The back button uses the same closing logic as a successful save.
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener { finishSettingActivity() }
    }

    override fun createObserver() {
        // The start point is stored as companyCoord and the end point as homeCoord; each event
        // replaces the whole object with a fresh one.
        LiveEventBus.get(
            "travleStartPoint",
            SearchPoIEntity::class.java
        ).observe(this, Observer { searchPoIEntity ->
            mDatabind.travleTvStartName.text = searchPoIEntity.title
            val companyCoord = CompanyCoord()
            companyCoord.adCode = searchPoIEntity.adCode
            companyCoord.cityCode = searchPoIEntity.cityCode
            companyCoord.cityName = searchPoIEntity.cityName
            // If latlng is null, the safe call yields null and toString() stores the text "null".
            companyCoord.placeCoordLat = searchPoIEntity.latlng?.latitude.toString()
            companyCoord.placeCoordLng = searchPoIEntity.latlng?.longitude.toString()
            companyCoord.placeInfo = searchPoIEntity.title
            mViewModel.submitTravleSetting.companyCoord = companyCoord
        })
        LiveEventBus.get(
            "travleEndPoint",
            SearchPoIEntity::class.java
        ).observe(this, Observer { searchPoIEntity ->
            mDatabind.travleTvEndName.text = searchPoIEntity.title
            val homeCoord = HomeCoord()
            homeCoord.adCode = searchPoIEntity.adCode
            homeCoord.cityCode = searchPoIEntity.cityCode
            homeCoord.cityName = searchPoIEntity.cityName
            homeCoord.placeCoordLat = searchPoIEntity.latlng?.latitude.toString()
            homeCoord.placeCoordLng = searchPoIEntity.latlng?.longitude.toString()
            homeCoord.placeInfo = searchPoIEntity.title
            mViewModel.submitTravleSetting.homeCoord = homeCoord
        })
        // parseState sends a successful response to the first lambda and a failed request to the
        // second, which shows its errorMsg.
        mViewModel.submitTravleInfo.observe(this, Observer { resultStateResultState ->
            parseState(
                resultStateResultState,
                {
                    // Only code "1" counts as success; any other code shows a failure message and
                    // keeps the screen open.
                    if(it.code=="1"){
                        requireContext().toast( "保存成功")
                        // Handler() binds to the calling thread's looper, which is the main thread
                        // that LiveData observers run on. The screen closes 400 ms after the toast
                        // appears.
                        Handler().postDelayed({ finishSettingActivity() }, 400L)
                    } else {
                        requireContext().toast("保存失败")
                    }
                },
                {
                    requireContext().toast(it.errorMsg)
                }
            )
        })
        // A null companyCoord or homeCoord sets the text to null, which a TextView shows as empty.
        // travleEnter then treats that place as unset.
        mViewModel.travleInfo.observe(this, Observer { travleSettingUploadEntity ->
            mDatabind.travleTvStartName.text = travleSettingUploadEntity.companyCoord?.placeInfo
            mDatabind.travleTvEndName.text = travleSettingUploadEntity.homeCoord?.placeInfo
            mDatabind.travleTvGoWork.text = travleSettingUploadEntity.onDutyTime
            mDatabind.travleTvOffWork.text = travleSettingUploadEntity.offDutyTime
        })
    }

    override fun initData() {
        mViewModel.queryTravleSetting()
    }

    inner class ProxyClick {

        /**
         * The bundle value matches the bus key that the start observer in createObserver listens
         * on, so the selected place is routed back to the start field.
         */
        fun travleStart() {
            ("travleStart 点击").loge()
            val bundle = Bundle()
            bundle.putString("selectADType", "travleStartPoint")
            ArouterUtils.startArouterAnimBundle(
                requireContext(),
                "/home/activity/SelectAdActivity",
                bundle
            )

        }

        fun travleEnd() {
            ("travleEnd 点击").loge()
            val bundle = Bundle()
            bundle.putString("selectADType", "travleEndPoint")
            ArouterUtils.startArouterAnimBundle(
                requireContext(),
                "/home/activity/SelectAdActivity",
                bundle
            )

        }

        fun travleGoWork() {
            // The picker shows hours and minutes only. The callback writes the formatted time both
            // to the submit object and to the text view that travleEnter checks.
            PickerViewUtil.alertTimerPicker(
                context, Type.HOURS_MINS, DatetimeUtil.DATE_PATTERN_HM,
                PickerViewUtil.TimerPickerCallBack { currentTime ->
                    ("显示时间 $currentTime").loge()
                    mViewModel.submitTravleSetting.onDutyTime = currentTime
                    mDatabind.travleTvGoWork.text = currentTime
                })
        }

        fun travleOffWork() {
            PickerViewUtil.alertTimerPicker(
                context, Type.HOURS_MINS, DatetimeUtil.DATE_PATTERN_HM,
                PickerViewUtil.TimerPickerCallBack { currentTime ->
                    ("结束时间 $currentTime").loge()
                    mViewModel.submitTravleSetting.offDutyTime = currentTime
                    mDatabind.travleTvOffWork.text = currentTime
                })
        }

        /**
         * Validation reads the text views, not submitTravleSetting, and checks places before
         * times. For example, with the start set and the end empty, only the place toast shows and
         * nothing is saved.
         */
        fun travleEnter() {
            if (mDatabind.travleTvStartName.text.toString().length == 0
                || mDatabind.travleTvEndName.text.toString().length == 0
            ) {
                requireContext().toast("请设置地点")
                return
            }
            if (mDatabind.travleTvGoWork.text.toString().length == 0
                || mDatabind.travleTvOffWork.text.toString().length == 0
            ) {
                requireContext().toast("请设置时间")
                return
            }
            mViewModel.saveTravleSetting()
        }

    }

    // Closes the whole settings activity when requested by the shared view model, otherwise goes back one step
    fun finishSettingActivity(){
        // Putting "YES" first means a null flag falls through to navigateUp. Otherwise, the string
        // "finish" is posted on a bus key named after SettingActivity's simple class name.
        if ("YES" == shareSettingViewModel.isFinishSettingAc) {
            LiveEventBus
                .get(SettingActivity::class.java.simpleName, String::class.java)
                .post("finish")
        } else {
            nav().navigateUp()
        }
    }

}
