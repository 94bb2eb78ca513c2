/*
 * Shows one month's recharge orders as a paged list, with swipe-to-refresh and load-more. Every
 * page comes back through the view model's rechargeOrderData, and one observer handles it: it
 * replaces the rows when mPageIndex is 1 and appends them otherwise. The refresh indicator doubles
 * as a "fresh query" flag, so the observer clears old rows only when it is showing. Tapping an
 * order opens a bottom sheet built from that order's payUserBillId.
 */
package com.mitania.mywallet.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bigkoo.pickerview.Type
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.PickerViewUtil
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.RechargeOrderEntity
import com.mitania.mywallet.databinding.FragmentDealDetailBinding
import com.mitania.mywallet.ui.adapter.WalletRechargeOrderAdapter
import com.mitania.mywallet.viewmodel.WalletDealDetailViewModel

import java.util.Calendar
import java.util.Date

/**
 * 充值记录
 */
class WalletRechargeOrderListFragment : BaseFragment<WalletDealDetailViewModel, FragmentDealDetailBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built lazily on first use in initRecyclerView. Scrolling to the end requests the next page
     * with postRechargeOrderListQuery(false), and load-more is suppressed while the first page
     * does not fill the screen.
     */
    private val mAdapterWallet: WalletRechargeOrderAdapter by lazy {
        WalletRechargeOrderAdapter().apply {
            animationEnable = true
            loadMoreModule.setOnLoadMoreListener {
                mViewModel.postRechargeOrderListQuery(false)
            }
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            setOnItemClickListener { adapter, view, position ->
                val rechargeOrderEntity = adapter.data[position] as RechargeOrderEntity
                val bottomRechargePayTypeFragment = BottomRechargePayTypeFragment().newInstance(rechargeOrderEntity.payUserBillId)
                bottomRechargePayTypeFragment.show(childFragmentManager, "payType")
            }
        }
    }


    override fun layoutId(): Int = R.layout.fragment_deal_detail
    override fun initView(savedInstanceState: Bundle?) {
        // The title is stored in the view model first, and the next line reads it back from there.
        mViewModel.titleName= requireContext().getStringRes(R.string.recharge_record)

        // The toolbar is looked up from the fragment root, so this needs the view to exist
        // already.
        view!!.findViewById<TextView>(R.id.toolbar_tv_title).text = mViewModel.titleName
        "initView1".loge()

        initListener()

        initRecyclerView()
    }

    override fun createObserver() {
        mViewModel.rechargeOrderData.observe(viewLifecycleOwner, Observer { data: List<RechargeOrderEntity>? ->
            mAdapterWallet.loadMoreModule.isEnableLoadMore = true

            "mViewModel.mData dealRlRefresh ${mDatabind.dealRlRefresh.isRefreshing}".loge()
            // A visible refresh indicator means the list was refreshed or the month changed, so
            // the stale rows are dropped before the new page is applied.
            if (mDatabind.dealRlRefresh.isRefreshing) {
                mAdapterWallet.data.clear()
                mAdapterWallet.notifyDataSetChanged()
                mDatabind.dealRlRefresh.isRefreshing = false
            }
            // Only an empty first page counts as "no records". An empty later page takes the else
            // branch: it appends nothing, and because its size 0 is under 10, load-more ends.
            if (data == null || (data.isEmpty() && mViewModel.mPageIndex == 1)) {
                mDatabind.dealHlStatusHint.showEmpty()
                requireContext().toast("没有充值记录")
            } else {
                mDatabind.dealHlStatusHint.showContent()
                "mViewModel数据 ${mViewModel.mPageIndex}".loge()
                if (mViewModel.mPageIndex == 1) {
                    mAdapterWallet.setList(data)
                } else {
                    mAdapterWallet.addData(data)
                }

                // 判断是否是最后一页了
                if (data.size < 10) {
                    mAdapterWallet.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapterWallet.loadMoreModule.loadMoreComplete()
                }
            }
        })
    }

    override fun initData() {
        "initData".loge()
        "FristloadingData".loge()
        // Defaults to the current year-month in DATE_PATTERN_YM. showTimeData later parses this
        // same text to preselect the picker.
        val selectTime = DatetimeUtil.formatDate(Calendar.getInstance().time, DatetimeUtil.DATE_PATTERN_YM)
        mDatabind.dealTvSelectTime.text = selectTime

        mViewModel.updateDealList(selectTime)

    }

    private fun initRecyclerView() {
        mDatabind.dealRlRefresh.run {
            setColorSchemeResources(
                R.color.black,
                R.color.colorConfirm,
                R.color.colorCancel
            )
            // Swipe gestures are routed to this fragment's onRefresh.
            setOnRefreshListener(this@WalletRechargeOrderListFragment)
        }
        mDatabind.dealRvList.layoutManager =
            LinearLayoutManager(mDatabind.dealRvList.context, RecyclerView.VERTICAL, false)
        mDatabind.dealRvList.adapter = mAdapterWallet

    }

    private fun initListener() {
        view!!.findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener {
            "toolbar_rl_back".loge()
            nav().popBackStack()
        }

        mDatabind.dealLlSelectTime.setOnClickListener { v: View? -> showTimeData() }
    }

    private fun showTimeData() {
        var timeTemp: Date? = null
        // If the label is empty, timeTemp stays null and the picker gets no preset date.
        if (mDatabind.dealTvSelectTime.text.isNotEmpty()) {
            timeTemp =
                DatetimeUtil.formatDate(mDatabind.dealTvSelectTime.text.toString(), DatetimeUtil.DATE_PATTERN_YM)
        }
        PickerViewUtil.alertTimerPicker(
            requireContext(),
            Type.YEAR_MONTH,
            DatetimeUtil.DATE_PATTERN_YM,
            timeTemp, true,
            object : PickerViewUtil.TimerPickerCallBack {
                override fun onTimeSelect(time: String) {
                    "显示时间 $time".loge()
                    mViewModel.updateDealList(time)
                    mDatabind.dealTvSelectTime.text = time
                    // Setting isRefreshing from code does not call onRefresh. It only shows the
                    // spinner, so the observer clears the old month's rows.
                    mDatabind.dealRlRefresh.isRefreshing = true
                }
            })

    }

    override fun onRefresh() {
        // Load-more is disabled while a refresh is pending, so a scroll cannot queue a next-page
        // request at the same time.
        mAdapterWallet.loadMoreModule.isEnableLoadMore = false
        mViewModel.postRechargeOrderListQuery(true).also {
            "postRechargeOrderListQuery(true)".loge()
        }
    }
}
