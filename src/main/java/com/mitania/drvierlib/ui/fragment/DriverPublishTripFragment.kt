/*
 * Collects a driver's trip into mViewModel.publishEntity and submits it. The trip holds the start
 * and end points, departure time, seat count, luggage count and pricing mode. Values come back
 * from bottom sheets over LiveEventBus keys and from shareViewModel LiveData, and each observer
 * updates its TextView and writes its field. After each choice a delayed coroutine opens the next
 * sheet while that field is still empty, chaining time, seats, luggage and pricing. Publishing is
 * gated by verification and field checks, and a successful tirpId result pops the back stack and
 * navigates on with the trip id.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.ValuationWayEntity
import com.mitania.drvierlib.databinding.FragmentDriverPublishTripBinding
import com.mitania.drvierlib.viewmodel.DriverPublishTripViewModel

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Relies on BaseFragment to supply mViewModel, mDatabind and shareViewModel and to call initView,
 * createObserver and initData.
 */
class DriverPublishTripFragment :
    BaseFragment<DriverPublishTripViewModel, FragmentDriverPublishTripBinding>() {
    override fun layoutId(): Int = R.layout.fragment_driver_publish_trip

    companion object {
        /**
         * Volatile makes a reference written inside the synchronized block visible to threads that
         * read it in the unlocked outer check.
         */
        @Volatile
        private var instance: DriverPublishTripFragment? = null

        /**
         * Every caller gets the same shared instance until it is destroyed; then the next call
         * creates a new one.
         */
        fun newInstance(): DriverPublishTripFragment {
            // The outer check skips locking once an instance exists, and the inner check stops two
            // threads that both passed the outer check from building two fragments.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = DriverPublishTripFragment()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * requestPersonInfo feeds accountInfo and so the verification state, and
     * requestPublishReleaseNumber feeds the remaining-count label.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).text = "发布行程"
        requireView().findViewById<TextView>(R.id.toolbar_tv_menu).text = "计价规则"

        initListener()
        mViewModel.requestPersonInfo()
        mViewModel.requestPublishReleaseNumber()
        // Runs in the view's lifecycle scope, so the 400 ms wait and the time sheet are cancelled
        // if the view is destroyed first; driverCarInfoData from requestDriverCarInfo supplies the
        // seat and luggage limits the later sheets use.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(400)
            BottomDriverSelectEarlyTimeFragment().newInstance().show(parentFragmentManager, "SelectEarly")
            mViewModel.requestDriverCarInfo()
        }
    }

    private fun initListener() {
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener {
        }
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).clickNoRepeat {
            nav().navigateUp()
        }

        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_menu).clickNoRepeat {
        }

        // Start and end open the same route and differ only in the selectADType extra; the
        // fragment reads chosen places from shareViewModel.originStroke and destStroke.
        requireView().findViewById<LinearLayout>(R.id.driver_publish_iv_ll_start).clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("selectADType","driverStartPoint")
            ArouterUtils.startArouterAnimBundle(requireContext(), "/home/activity/SelectAdActivity", bundle)
        }

        requireView().findViewById<LinearLayout>(R.id.driver_publish_iv_ll_end).clickNoRepeat {

            val bundle = Bundle()
            bundle.putString("selectADType","driverEndPoint")
            ArouterUtils.startArouterAnimBundle(requireContext(), "/home/activity/SelectAdActivity", bundle)
        }

        requireView().findViewById<LinearLayout>(R.id.driver_publish_iv_ll_time).clickNoRepeat {

            BottomDriverSelectEarlyTimeFragment().newInstance().show(parentFragmentManager, "SelectEarly")
        }

        // Passes the current seat count as text, for example "0" before any choice, and the car's
        // carSeats as the upper limit.
        requireView().findViewById<LinearLayout>(R.id.driver_publish_iv_ll_seat).clickNoRepeat {
            startDriverLuggageFragment("seats",mViewModel.publishEntity.totalSeats.toString(),mViewModel.driverCarInfoData.carSeats)
        }

        requireView().findViewById<LinearLayout>(R.id.driver_publish_iv_ll_luggage).clickNoRepeat {

            startDriverLuggageFragment("luggages",mViewModel.publishEntity.maxBags.toString(),mViewModel.driverCarInfoData.carMaxBags)
        }

        // Pricing needs a seat count first, so with totalSeats 0 it shows a toast and opens the
        // seat sheet instead of the pricing sheet.
        requireView().findViewById<ConstraintLayout>(R.id.driver_select_valuation_way).clickNoRepeat {

            if (mViewModel.publishEntity.totalSeats>0){
                BottomDriverValuationWayFragment().newInstance(mViewModel.publishEntity,mViewModel.driverCarInfoData.carSeats).show(parentFragmentManager, "SelectEarly")
            }else{
                requireContext().toast(R.string.select_seat)
                startDriverLuggageFragment("seats",mViewModel.publishEntity.totalSeats.toString(),mViewModel.driverCarInfoData.carSeats)
            }
        }

        // Checks run in a fixed order of verification, time, seats and pricing, and the first one
        // that fails shows a toast and returns, so requestPublishData runs only when all four
        // pass.
        requireView().findViewById<Button>(R.id.driver_publish_btn_publish).clickNoRepeat {

            if (!mViewModel.isVerify){
                requireContext().toast("前往个人信息,完成认证才可以发布行程")
                return@clickNoRepeat
            }

            // An empty tripStartTime means no departure time has been posted yet on
            // driverlatestTime.
            if ( mViewModel.publishEntity.tripStartTime.length==0){
                requireContext().toast("请选择出发时间")
                return@clickNoRepeat
            }

            if ( mViewModel.publishEntity.totalSeats==0){
                requireContext().toast("请选择座位数")
                return@clickNoRepeat
            }

            // amountMode holds the text "null" until a pricing mode has been chosen
            if ( mViewModel.publishEntity.amountMode=="null"){
                requireContext().toast("请选择定价方式")
                return@clickNoRepeat
            }
           mViewModel.requestPublishData()
        }
    }

    /**
     * In this file loadType is "seats" or "luggages", num is the current value as text and
     * maxNumber is the car's limit; every sheet here uses the tag "SelectEarly".
     */
    fun startDriverLuggageFragment(loadType: String, num: String,maxNumber:Int) {
        BottomDriverLuggageFragment().newInstance(loadType,num,maxNumber).show(parentFragmentManager, "SelectEarly")
    }

    override fun createObserver() {
        // Shows the date label followed by the hour and stores the raw posted string as
        // tripStartTime.
        LiveEventBus.get("driverlatestTime", String::class.java).observe(viewLifecycleOwner){
            requireView().findViewById<TextView>(R.id.driver_publish_tv_time).text = DatetimeUtil.getCustomStr(it) + DatetimeUtil.getHourTime(it)
            mViewModel.publishEntity.tripStartTime = it

            if (mViewModel.publishEntity.totalSeats==0){ //避免重复获取数据
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(400)
                    startDriverLuggageFragment("seats",mViewModel.publishEntity.totalSeats.toString(),mViewModel.driverCarInfoData.carSeats)
                }
            }

        }

        // For a posted "4" the label becomes "4人" and totalSeats becomes 4, and if maxBags is
        // still 0 the luggage sheet opens 400 ms later; a non-numeric string makes toInt throw.
        LiveEventBus.get("driverseatNum", String::class.java).observe(viewLifecycleOwner){
            requireView().findViewById<TextView>(R.id.driver_publish_tv_seat).text =  it + "人"
            mViewModel.publishEntity.totalSeats = it.toInt()

            if (mViewModel.publishEntity.maxBags==0){ //避免重复获取数据
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(400)
                    startDriverLuggageFragment("luggages",mViewModel.publishEntity.maxBags.toString(),mViewModel.driverCarInfoData.carMaxBags)
                }
            }
        }

        // When totalSeats is above 0, startDriverValuationWay runs 400 ms later and opens pricing
        // only if none is chosen yet; with no seats it only shows a toast.
        LiveEventBus.get("DriverLuggageNum", String::class.java).observe(viewLifecycleOwner){
            requireView().findViewById<TextView>(R.id.driver_publish_tv_luggage).text =  it + "件"
            mViewModel.publishEntity.maxBags = it.toInt()

            if (mViewModel.publishEntity.totalSeats>0){
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(400)
                    startDriverValuationWay()
                }
            }else{
                requireContext().toast(R.string.select_seat)
            }

        }

        // Copies amountMode, autonomyAmount and autonomyAmountType into publishEntity before
        // choosing the label.
        LiveEventBus.get("driverValuationWay", ValuationWayEntity::class.java).observe(viewLifecycleOwner){ valuationWayEntity ->

            mViewModel.publishEntity.amountMode = valuationWayEntity.amountMode
            mViewModel.publishEntity.autonomyAmount = valuationWayEntity.autonomyAmount
            mViewModel.publishEntity.autonomyAmountType = valuationWayEntity.autonomyAmountType

            // PLATFORM gets a fixed label, and AUTONOMY appends the amount, for example 50 shows
            // as a 50元 flat charter price for CHARTERED_BUS or 50元/座 for any other type; any other
            // mode leaves the label as it was.
            if(valuationWayEntity.amountMode == "PLATFORM"){
                requireView().findViewById<TextView>(R.id.driver_publish_tv_valuation_way).text = "系统定价"
            }else if (valuationWayEntity.amountMode == "AUTONOMY"){

              if (valuationWayEntity.autonomyAmountType == "CHARTERED_BUS"){ //包车一口价
                  requireView().findViewById<TextView>(R.id.driver_publish_tv_valuation_way).text = "包车一口价 ${valuationWayEntity.autonomyAmount}元"
              }else{ //按座定价
                  requireView().findViewById<TextView>(R.id.driver_publish_tv_valuation_way).text = "按座定价 ${valuationWayEntity.autonomyAmount}元/座"
              }

            }

        }



        // Each new start point replaces publishEntity.origin and its label; the end point observer
        // below does the same for dest.
        shareViewModel.originStroke.observe(viewLifecycleOwner) { originStroke ->
            loge("originStroke ${originStroke.placeInfo}")
            requireView().findViewById<TextView>(R.id.driver_publish_tv_start_piont).text =  originStroke.placeInfo
            mViewModel.publishEntity.origin = originStroke
        }

        shareViewModel.destStroke.observe(viewLifecycleOwner) { destStroke ->
            loge("destStroke ${destStroke.placeInfo}")
            requireView().findViewById<TextView>(R.id.driver_publish_tv_end_piont).text =  destStroke.placeInfo
            mViewModel.publishEntity.dest = destStroke
        }

        // On success the back stack is popped before navigating, and the new tripId goes to the
        // next screen as a Long bundle extra; on error the message is shown and logged.
        mViewModel.tirpId.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                loge("tripId ${it.tripId}")
                parentFragmentManager.popBackStack()
                val bundle = Bundle()
                bundle.putLong("tripId",it.tripId)
                nav().navigateAction(R.id.a_publish_s_to_driver_hitch_match_p_list,bundle)
            }, {
                requireContext().toast(it.message)
                it.message?.let { msg -> loge(msg) }
            })
        }

        // The user entity is shared through shareViewModel.userinfo and passed to verifyDriver;
        // the publish button reads mViewModel.isVerify.
        mViewModel.accountInfo.observe(viewLifecycleOwner) { result ->
            parseState(result, { userEntity ->
                shareViewModel.userinfo.postValue(userEntity)
                mViewModel.verifyDriver(userEntity)
            })
        }

        // Fills the label with the remaining number of trips that can be published today.
        mViewModel.releaseNumber.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                mDatabind.driverPublishTvPublishReleaseNumber.text = "今日剩余可发布行程次数：${it}次"
            })
        }

    }

    /**
     * Opens the pricing sheet only while amountMode is still "null", so finishing the luggage step
     * again does not reopen it after pricing is set.
     */
    fun startDriverValuationWay(){
        if (mViewModel.publishEntity.amountMode =="null") BottomDriverValuationWayFragment().newInstance(mViewModel.publishEntity,mViewModel.driverCarInfoData.carSeats).show(parentFragmentManager, "SelectEarly")
    }


    /**
     * Copies any places shareViewModel already holds into the labels and publishEntity, and does
     * nothing for a null value.
     */
    override fun initData() {
        shareViewModel.originStroke.value?.let { oriStroke ->
            loge("originStroke ->> ${oriStroke.placeInfo}")
            requireView().findViewById<TextView>(R.id.driver_publish_tv_start_piont).text =  oriStroke.placeInfo
            mViewModel.publishEntity.origin  = oriStroke
        }

        shareViewModel.destStroke.value?.let { destStroke ->
            loge("destStroke ->> ${destStroke.placeInfo}")
            requireView().findViewById<TextView>(R.id.driver_publish_tv_end_piont).text =  destStroke.placeInfo
            mViewModel.publishEntity.dest = destStroke
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroyed fragment can't be shown again, so newInstance makes a new one after this.
        instance = null
    }

}
