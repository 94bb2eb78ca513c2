/*
 * A bottom sheet where a driver picks how a trip is priced: platform pricing, one fixed price for
 * the whole bus, or a price per seat. When the view is created, it reads the trip and a seat count
 * from its arguments, wires the listeners, preselects the platform option and starts a coroutine
 * that fetches a predicted amount. The chosen option's TextView is kept in selectView.
 * checkValuationType swaps which inputs are visible, and the confirm button reads selectView to
 * fill valuationWay. The result is posted on the LiveEventBus key "driverValuationWay", then the
 * sheet dismisses itself.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.afterTextChange
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.corelibrary.utils.ArithUtil
import com.mitania.corelibrary.utils.RegexUtils
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.DriverPredictAmountEntity
import com.mitania.drvierlib.data.model.DriverPublishTripEntity
import com.mitania.drvierlib.data.model.ValuationWayEntity
import com.mitania.drvierlib.data.repository.DriverRepository

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 *    desc   :司机版 选择定价方式
 */
class BottomDriverValuationWayFragment:BottomSheetDialogFragment(),CoroutineScope by MainScope() {

    /**
     * The option that is currently highlighted. checkValuationType replaces it, and the confirm
     * button branches on its id.
     */
    private var selectView:TextView?=null
    /**
     * Filled in by the confirm button and posted as the sheet's result.
     */
    private var valuationWay = ValuationWayEntity()

    private var driverPublish:DriverPublishTripEntity?=null
    /**
     * The seat count from the arguments, lowered by one when it is positive. It is used only as
     * the multiplier in the per-seat earnings hint.
     */
    private var maxSeat = 0

    /**
     * Stores the trip under "driverPublish" and the seat count under "maxSeat", which
     * onViewCreated reads back. It is called on an existing instance and returns a new fragment.
     */
    fun newInstance(totalSeats: DriverPublishTripEntity,maxSeat:Int):BottomDriverValuationWayFragment{
        val args = Bundle()
        args.putSerializable("driverPublish",totalSeats)
        args.putInt("maxSeat",maxSeat)
        val fragment = BottomDriverValuationWayFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme is changed.
        setStyle(0, R.style.DialogBlackStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_driver_valuation_way, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            driverPublish = it.getSerializable("driverPublish") as DriverPublishTripEntity
            maxSeat = it.getInt("maxSeat")
            // A value of 0 stays 0. For example, 5 becomes 4, so a per-seat price of 30 shows the
            // hint "30-120".
            if (maxSeat>0){
                maxSeat--
            }
        }

        // Listeners are registered first, then the platform option is selected directly, which
        // sets selectView before any confirm click can happen.
        initlListener()
        checkValuationType(requireView().findViewById(R.id.valuation_tv_system))
        requestPredictAmount()
    }

    private fun initlListener() {
        requireView().findViewById<TextView>(R.id.valuation_tv_system).clickNoRepeat {
            checkValuationType(it as TextView)
        }

        requireView().findViewById<TextView>(R.id.valuation_tv_shuttle_bus).clickNoRepeat {
            checkValuationType(it as TextView)
        }

        requireView().findViewById<TextView>(R.id.valuation_tv_seat_price).clickNoRepeat {
            checkValuationType(it as TextView)
        }

        // Nothing happens if selectView is null. After onViewCreated it always holds the
        // preselected option.
        requireView().findViewById<Button>(R.id.valuation_btn_next).setOnClickListener { _ ->
            selectView?.let {
                // Compares the selected view's id with each option's id. The else branch therefore
                // covers the per-seat option.
                when (it.id) {
                    requireView().findViewById<TextView>(R.id.valuation_tv_system).id -> {
                        valuationWay.amountMode = "PLATFORM"
                    }
                    requireView().findViewById<TextView>(R.id.valuation_tv_shuttle_bus).id -> {
                        // An empty input shows a toast and returns early, so nothing is posted and
                        // the sheet stays open.
                        if (requireView().findViewById<EditText>(R.id.valuation_et_money).text.isEmpty()) {
                            requireContext().toast("请输入金额")
                            return@setOnClickListener
                        }
                        valuationWay.amountMode = "AUTONOMY"
                        valuationWay.autonomyAmountType = "CHARTERED_BUS"
                        // The whole-bus price is the typed text turned directly into a BigDecimal.
                        valuationWay.autonomyAmount = BigDecimal(requireView().findViewById<EditText>(R.id.valuation_et_money).text.toString())
                    }
                    else -> {
                        if (requireView().findViewById<EditText>(R.id.valuation_et_money).text.isEmpty()) {
                            requireContext().toast("请输入金额")
                            return@setOnClickListener
                        }
                        valuationWay.amountMode = "AUTONOMY"
                        valuationWay.autonomyAmountType = "SEAT"
                        valuationWay.autonomyAmount = BigDecimal(requireView().findViewById<EditText>(R.id.valuation_et_money).text.toString())

                    }
                }

                loge("修改数据 ${valuationWay.autonomyAmount}")
                // Subscribers to "driverValuationWay" receive this object. dismiss runs only after
                // the post.
                LiveEventBus.get("driverValuationWay", ValuationWayEntity::class.java).post(valuationWay)
                dismiss()
            }

        }

        // Updates the hint only for positive integers with no leading zero. For any other text,
        // including empty text after a clear, the previous hint stays.
        requireView().findViewById<EditText>(R.id.valuation_et_money).afterTextChange { price->
            if (price.isNotEmpty() && RegexUtils.isMatch("^[1-9]\\d*$",price)){
                val mulSeat = BigDecimal(price).multiply(BigDecimal(maxSeat))
                requireView().findViewById<TextView>(R.id.valuation_tv_money_hint).text = "预估收益 $price-$mulSeat"+"元"
            }

        }

    }

    /**
     * 选中相关布局
     */
    private fun checkValuationType(it: TextView) {
        // The same when-on-id dispatch as the confirm button. Each branch shows the views for its
        // mode and hides the others.
        when (it.id) {
            requireView().findViewById<TextView>(R.id.valuation_tv_system).id -> {
                loge("系统定价")
                requireView().findViewById<TextView>(R.id.valuation_tv_system).isSelected = true
                requireView().findViewById<TextView>(R.id.valuation_tv_money_title).text = "预估收益"
                requireView().findViewById<LinearLayout>(R.id.valuation_ll_sys_money).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.valuation_et_money).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.valuation_tv_money_hint).visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.valuation_tv_shuttle_bus).id -> {
                loge("包车一口价")
                requireView().findViewById<TextView>(R.id.valuation_tv_shuttle_bus).isSelected = true
                requireView().findViewById<TextView>(R.id.valuation_tv_money_title).text = "请输入定价金额（元）"
                // Clearing the field triggers the afterTextChange listener with empty text, which
                // it ignores.
                requireView().findViewById<EditText>(R.id.valuation_et_money).text.clear()
                requireView().findViewById<EditText>(R.id.valuation_et_money).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.valuation_ll_sys_money).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.valuation_tv_money_hint).visibility = View.GONE
            }
            else -> {
                loge("按座定价")
                requireView().findViewById<TextView>(R.id.valuation_tv_seat_price).isSelected = true
                requireView().findViewById<TextView>(R.id.valuation_tv_money_title).text = "请输入定价（元/座）"
                requireView().findViewById<EditText>(R.id.valuation_et_money).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.valuation_et_money).text.clear()

                // Only the per-seat mode shows the earnings-range hint that the text listener
                // keeps updated.
                requireView().findViewById<TextView>(R.id.valuation_tv_money_hint).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.valuation_ll_sys_money).visibility = View.GONE
            }
        }
        // Re-tapping the current option keeps it highlighted, because the old selection is cleared
        // only when a different view is chosen.
        if (selectView != it) {
            selectView?.isSelected = false
        }
        selectView = it
    }

    /**
     * 获取系统预估收益
     */
    var job: Job?=null
    /**
     * Shows the platform's predicted earnings in valuation_tv_sys_money. Without a trip, no
     * request is made and the default text stays.
     */
    private fun requestPredictAmount() {
        if (driverPublish==null){
            return
        }
        // Runs on MainScope, so the result is handled on the main thread. The network call alone
        // is moved to Dispatchers.IO.
        job = launch {
            val response = async(Dispatchers.IO) {
                val params = DriverPredictAmountEntity()
                params.originLat = driverPublish!!.origin!!.placeCoordLat
                params.originLng = driverPublish!!.origin!!.placeCoordLng
                params.destLat = driverPublish!!.dest!!.placeCoordLat
                params.destLng = driverPublish!!.dest!!.placeCoordLng
                // The request is for one passenger. The shown range is that amount up to
                // ArithUtil.mul of it with the trip's totalSeats.
                params.peoples = 1
                DriverRepository.INSTANCE.requestPredictAmount(params)
            }.await()

            // Success is judged by comparing against ResponseCode.SUCCESS.key. Any other code
            // shows the server's message as a toast.
            if (response.code == ResponseCode.SUCCESS.key) {
                //获取系统定价成功
                loge("预估价格 ${response.content!!.predictAmount}-${ArithUtil.mul(response.content!!.predictAmount,driverPublish!!.totalSeats)}")
                requireView().findViewById<TextView>(R.id.valuation_tv_sys_money)?.let {
                    it.text = "${response.content!!.predictAmount}-${ArithUtil.mul(response.content!!.predictAmount,driverPublish!!.totalSeats)}"
                }
            } else {
                //获取系统定价失败
                requireContext().toast(response.message)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a request still in flight so its result does not reach requireView after the
        // view is gone.
        job?.cancel()
    }

}
