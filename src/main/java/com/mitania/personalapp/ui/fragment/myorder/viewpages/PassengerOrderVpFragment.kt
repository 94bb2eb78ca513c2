/*
 * Shows the passenger's orders in a pull-to-refresh RecyclerView with paged load-more.
 * lazyLoadData and swipe refresh call requestPassengerDatas(), and the load-more listener,
 * attached while the adapter is built, calls requestPassengerDatas(false). Each result on
 * orderList is applied according to mViewModel.mPageIndex: page 1 replaces the rows and later
 * pages append, and fewer than 10 items stops further loading. Errors arrive on errorCode and show
 * the error layout. A tap opens the passenger order detail with the order's id.
 */
package com.mitania.personalapp.ui.fragment.myorder.viewpages

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.toast
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.OrderEntity
import com.mitania.personalapp.databinding.FragmentPassengerOrderBinding
import com.mitania.personalapp.ui.adapter.OrderListAdapter
import com.mitania.personalapp.viewmodel.myorder.MyOrderListViewModel

/**
 * <pre>
 * desc   : 乘客订单
 * </pre>
 */
class PassengerOrderVpFragment : BaseFragment<MyOrderListViewModel, FragmentPassengerOrderBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Returns a new fragment with an empty arguments Bundle and uses no state from the receiver.
     */
    fun newInstance(): PassengerOrderVpFragment {
        val args = Bundle()
        val fragment = PassengerOrderVpFragment()
        fragment.arguments = args
        return fragment
    }

    override fun layoutId(): Int = R.layout.fragment_passenger_order

    override fun initView(savedInstanceState: Bundle?) {
        // Shows loading until one of the observers replaces it.
        mDatabind.orderListHl.showLoading()
        initRv()
    }

    /**
     * The load-more listener and auto-load are set while the adapter is built, on its first access
     * in initRv. Here isPassenger is true, and false in the driver list.
     */
    private val mAdapter: OrderListAdapter by lazy {
        OrderListAdapter().apply {
            animationEnable = true
            isPassenger = true
            loadMoreModule.setOnLoadMoreListener {
                mViewModel.requestPassengerDatas(false)
            }
            loadMoreModule.isAutoLoadMore = true
        }
    }

    /**
     * Load-more is disabled during a refresh so a page request can't run alongside it; each
     * observer enables it again.
     */
    override fun onRefresh() {
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.requestPassengerDatas()
    }

    private fun initRv() {
        mDatabind.orderSrl.setColorSchemeResources(R.color.black, R.color.colorConfirm, R.color.colorCancel)
        mDatabind.orderSrl.setOnRefreshListener(this)
        mDatabind.orderListRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mDatabind.orderListRv.adapter = mAdapter

        // item点击
        mAdapter.setOnItemClickListener { _, _, position ->
            val item: OrderEntity = mAdapter.data[position]
            val bundle = Bundle()
            bundle.putString("orderId", item.id.toString())
            nav().navigateAction(R.id.action_myorder_center_to_myorder_passenger, bundle)
        }
        // Set after the adapter is attached: no load-more is triggered while the first page
        // doesn't fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    override fun createObserver() {
        "还有数据 createObserver".loge()
        //数据变化监听
        mViewModel.orderList.observe(viewLifecycleOwner, {
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // If this result answers a swipe refresh, the old rows are dropped and the spinner
            // stops.
            if (mDatabind.orderSrl.isRefreshing) {
                mAdapter.data.clear()
                mDatabind.orderSrl.isRefreshing = false
            }
            "还有数据 ${it.isEmpty()} ${it.size} ${mViewModel.mPageIndex}".loge()
            // The empty layout shows only for an empty first page; an empty later page leaves the
            // existing rows visible.
            if (it.isEmpty() && mViewModel.mPageIndex == 1){
                mDatabind.orderListHl.showEmpty()
            }
            else{
                mDatabind.orderListHl.showContent()
            }
            // mPageIndex 1 replaces all rows with this page; any other value appends it.
            if (mViewModel.mPageIndex == 1){
                mAdapter.setList(it)
            }
            else{
                mAdapter.addData(it)
            }
            // A page under 10 items ends paging. For example, 4 items calls loadMoreEnd, so no
            // footer loads more, while 10 items calls loadMoreComplete and lets the next scroll
            // request another page.
            if (it.size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else
                mAdapter.loadMoreModule.loadMoreComplete()

        })

        // A failed request shows a toast, stops any refresh, re-enables load-more so it can be
        // retried, and shows the error layout.
        mViewModel.errorCode.observe(viewLifecycleOwner, {
            requireContext().toast("网络出现异常,请稍后尝试")
            mDatabind.orderSrl.isRefreshing = false
            mAdapter.loadMoreModule.isEnableLoadMore = true
            mDatabind.orderListHl.showError()
        })
    }

    /**
     * Starts this page's first request once BaseFragment's lazyLoadData has run, with the loading
     * layout shown.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mDatabind.orderListHl.showLoading()
        mViewModel.requestPassengerDatas()
    }
}
