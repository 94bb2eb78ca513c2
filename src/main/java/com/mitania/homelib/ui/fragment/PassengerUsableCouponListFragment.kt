/*
 * Lets the user mark at most one usable coupon from the list held in the activity-scoped wait-pay
 * view model and hand it back. Rows are filled once from that shared list. Taps toggle a mark
 * tracked by row index in preSelect. The confirm button copies the chosen entry into
 * selectedCouponData and then navigates up.
 */
package com.mitania.homelib.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.homelib.R
import com.mitania.homelib.adapter.AvailableCouponAdapter
import com.mitania.homelib.data.model.AvailableCouponEntity
import com.mitania.homelib.databinding.FragmentPassengerUsableCouponListBinding
import com.mitania.homelib.viewmodel.PassengerTripWaitPayViewModel
import com.mitania.homelib.viewmodel.PassengerUsableCouponListViewModel

/**
 * @描述: 可用优惠券列表
 */
class PassengerUsableCouponListFragment :
    BaseFragment<PassengerUsableCouponListViewModel, FragmentPassengerUsableCouponListBinding>() {
    /**
     * Scoped to the activity, so any fragment of that activity that requests this type gets the
     * same instance and the same data.
     */
    private val waitViewModel: PassengerTripWaitPayViewModel by activityViewModels()
    /**
     * Adapter position of the marked coupon, or -1 when none is marked; the tap handler and the
     * confirm button both read it.
     */
    var preSelect: Int = -1

    private val mAdapter: AvailableCouponAdapter by lazy {
        AvailableCouponAdapter().apply {
            // Runs only on first access, in initRv; nothing here reads availableCouponData again
            // after that.
            setList(waitViewModel.availableCouponData.value)
        }
    }

    override fun layoutId() = R.layout.fragment_passenger_usable_coupon_list

    override fun initView(savedInstanceState: Bundle?) {
        val textView = requireView().findViewById<TextView>(R.id.available_toolbar_tv_title)
        textView.text = requireContext().getString(R.string.coupon_select)
        val toolbar = requireView().findViewById<RelativeLayout>(R.id.available_toolbar_rl_back)
        toolbar.setOnClickListener {
            nav().navigateUp()
        }
        initRv()
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    private fun initRv() {
        mDatabind.availableCouponRvList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        //item点击
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val couponItem = adapter.data[position] as AvailableCouponEntity
            // Rows flagged "NO" ignore taps and leave the current selection unchanged.
            if (couponItem.canUsed == "NO") return@setOnItemClickListener
            view.findViewById<ImageView>(R.id.available_iv_select).visibility = View.VISIBLE
            //取消上一条选中时显示标记
            if (preSelect != -1) {
                // Hides the old mark; if no view comes back for that position, nothing is hidden.
                val preSelectVB = adapter.getViewByPosition(preSelect, R.id.available_iv_select)
                preSelectVB?.visibility = View.INVISIBLE
            }
            // When the marked row is tapped again, the step above hides the mark just shown, so
            // the row ends unmarked and the selection clears.
            if (preSelect == position) {
                preSelect = -1
                mViewModel.selectedCoupon = null
            } else {
                preSelect = position
                mViewModel.selectedCoupon = couponItem
            }
        }
        mDatabind.availableCouponBtnEnter.clickNoRepeat {
            if (preSelect == -1) {
                mViewModel.selectedCoupon = null
            } else {
                mViewModel.selectedCoupon = mAdapter.data[preSelect]
            }
            "选择条 ${mViewModel.selectedCoupon}".loge()
            // postValue delivers on the main thread later; the activity-scoped view model still
            // holds the value after navigateUp removes this screen.
            waitViewModel.selectedCouponData.postValue(mViewModel.selectedCoupon)
            nav().navigateUp()
        }
    }
}
