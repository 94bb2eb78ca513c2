/*
 * Shows one month of bills in a paged list. initView wires the toolbar, the month picker, swipe
 * refresh and the adapter; initData loads the current month; createObserver turns each mData
 * result into list updates and each error into a toast. Three paths ask for data: a month change
 * calls updateDealList, pull-to-refresh calls requstDealDetailData(true) and load-more calls
 * requstDealDetailData(false). The refresh spinner doubles as a flag: while it spins, the next
 * result clears the old rows first.
 */
package com.mitania.mywallet.ui.fragment

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bigkoo.pickerview.Type
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.PickerViewUtil
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.UserBillEntity
import com.mitania.mywallet.databinding.FragmentDealDetailBinding
import com.mitania.mywallet.ui.adapter.WalletDealDetailAdapter
import com.mitania.mywallet.viewmodel.WalletDealDetailViewModel
import java.util.Calendar

/**
 * 账单: the bills of a month, with pull-to-refresh, load-more and the month picker, as the
 * recharge-order list.
 */
class WalletDealDetailFragment : BaseFragment<WalletDealDetailViewModel, FragmentDealDetailBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built on first use. Load-more fires by itself near the end of the list, but not when the
     * loaded rows do not fill the page.
     */
    private val mAdapterWallet: WalletDealDetailAdapter by lazy {
        WalletDealDetailAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                mViewModel.requstDealDetailData(false)
            }
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
    }

    override fun layoutId(): Int = R.layout.fragment_deal_detail

    override fun initView(savedInstanceState: Bundle?) {
        // The view model picks the bill query by this title.
        mViewModel.titleName = requireContext().getStringRes(R.string.my_money_deal)
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).text = mViewModel.titleName
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener {
            nav().popBackStack()
        }
        mDatabind.dealLlSelectTime.setOnClickListener { showTimeData() }
        mDatabind.dealRlRefresh.setColorSchemeResources(R.color.black, R.color.colorConfirm, R.color.colorCancel)
        mDatabind.dealRlRefresh.setOnRefreshListener(this)
        mDatabind.dealRvList.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.dealRvList.adapter = mAdapterWallet
    }

    override fun createObserver() {
        // Re-enables the load-more that onRefresh turned off. Page 1 with no rows shows the empty
        // hint; otherwise page 1 replaces the list and later pages append. A page of fewer than 10
        // rows ends paging: 10 rows keep load-more on, 6 rows mark the end. The branch reads
        // mViewModel.mPageIndex, so that value must still be the page of the data delivered.
        mViewModel.mData.observe(viewLifecycleOwner, Observer { data: ArrayList<UserBillEntity> ->
            mAdapterWallet.loadMoreModule.isEnableLoadMore = true
            if (mDatabind.dealRlRefresh.isRefreshing) {
                mAdapterWallet.data.clear()
                mDatabind.dealRlRefresh.isRefreshing = false
            }
            if (data.isEmpty() && mViewModel.mPageIndex == 1) {
                mAdapterWallet.setList(data)
                mDatabind.dealHlStatusHint.showEmpty()
            } else {
                mDatabind.dealHlStatusHint.showContent()
                if (mViewModel.mPageIndex == 1) mAdapterWallet.setList(data) else mAdapterWallet.addData(data)
                if (data.size < 10) {
                    mAdapterWallet.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapterWallet.loadMoreModule.loadMoreComplete()
                }
            }
        })
        // Any failure stops both the spinner and load-more, and toasts the value the view model
        // posted.
        mViewModel.dealDetailErrorCode.observe(viewLifecycleOwner, Observer {
            mDatabind.dealRlRefresh.isRefreshing = false
            mAdapterWallet.loadMoreModule.loadMoreFail()
            requireContext().toast(it)
        })
    }

    override fun initData() {
        // Starts on the current month.
        val selectTime = DatetimeUtil.formatDate(Calendar.getInstance().time, DatetimeUtil.DATE_PATTERN_YM)
        mDatabind.dealTvSelectTime.text = selectTime
        mViewModel.updateDealList(selectTime)
    }

    private fun showTimeData() {
        // Reformats the shown month with the same pattern so the picker opens on that month.
        val timeTemp = DatetimeUtil.formatDate(mDatabind.dealTvSelectTime.text.toString(), DatetimeUtil.DATE_PATTERN_YM)
        PickerViewUtil.alertTimerPicker(requireContext(), Type.YEAR_MONTH, DatetimeUtil.DATE_PATTERN_YM, timeTemp, true,
            object : PickerViewUtil.TimerPickerCallBack {
                override fun onTimeSelect(time: String) {
                    // Setting isRefreshing from code does not call onRefresh, so a month change
                    // sends only this one query.
                    mViewModel.updateDealList(time)
                    mDatabind.dealTvSelectTime.text = time
                    // Marks the month query as a refresh, so the old month's rows are dropped.
                    mDatabind.dealRlRefresh.isRefreshing = true
                }
            })
    }

    /**
     * Load-more is off while a refresh is in flight, so no page request starts alongside it; the
     * observer turns it back on.
     */
    override fun onRefresh() {
        mAdapterWallet.loadMoreModule.isEnableLoadMore = false
        mViewModel.requstDealDetailData(true)
    }
}
