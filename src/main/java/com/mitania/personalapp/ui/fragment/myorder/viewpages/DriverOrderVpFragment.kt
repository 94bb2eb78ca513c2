/*
 * Shows the driver's orders in a pull-to-refresh RecyclerView with paged load-more. A request
 * starts from lazyLoadData or a swipe, which call requestDriverDatas(), or from the load-more
 * listener, which calls requestDriverDatas(false). Results come back through orderList, where
 * mPageIndex decides whether to replace or append and a page under 10 items ends paging. errorCode
 * switches to the error layout. Tapping a row navigates to the driver detail with its orderId.
 */
package com.mitania.personalapp.ui.fragment.myorder.viewpages

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.toast
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.OrderEntity
import com.mitania.personalapp.databinding.FragmentPassengerOrderBinding
import com.mitania.personalapp.ui.adapter.OrderListAdapter
import com.mitania.personalapp.viewmodel.myorder.MyOrderListViewModel

class DriverOrderVpFragment : BaseFragment<MyOrderListViewModel, FragmentPassengerOrderBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Creates a fresh fragment with an empty arguments Bundle; it reads nothing from the instance
     * it is called on.
     */
    fun newInstance(): DriverOrderVpFragment {
        val args = Bundle()
        val fragment = DriverOrderVpFragment()
        fragment.arguments = args
        return fragment
    }

    override fun layoutId(): Int = R.layout.fragment_passenger_order

    override fun initView(savedInstanceState: Bundle?) {
        // The loading layout stays until the orderList or errorCode observer replaces it.
        mDatabind.orderListHl.showLoading()
        initRv()
    }

    /**
     * Built on first access, in initRv. isPassenger is false here and true in the passenger list.
     */
    private val mAdapter: OrderListAdapter by lazy {
        OrderListAdapter().apply {
            animationEnable = true
            isPassenger = false
        }
    }

    override fun onRefresh() {
        // Load-more is turned off while a refresh runs so the two requests don't overlap; both
        // observers turn it back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.requestDriverDatas()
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
            nav().navigateAction(R.id.action_my_order_info_to_my_order_driver, bundle)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener{
            mViewModel.requestDriverDatas(false)
        }
        // Auto-load fires near the list end, but not when the first page is too short to fill the
        // screen.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    override fun createObserver() {
        //数据变化监听
        mViewModel.orderList.observe(viewLifecycleOwner, {
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // A refresh result clears the old rows and stops the spinner before the new page is
            // applied.
            if (mDatabind.orderSrl.isRefreshing) {
                mAdapter.data.clear()
                mDatabind.orderSrl.isRefreshing = false
            }
            // Only an empty first page shows the empty layout; an empty later page keeps the rows
            // already loaded.
            if (it.isEmpty() && mViewModel.mPageIndex == 1){
                mDatabind.orderListHl.showEmpty()
            }
            else{
                mDatabind.orderListHl.showContent()
            }
            // Page 1 replaces the list; later pages are appended.
            if (mViewModel.mPageIndex == 1){
                mAdapter.setList(it)
            }
            else{
                mAdapter.addData(it)
            }
            // Fewer than 10 items is taken as the last page. For example, 7 items calls
            // loadMoreEnd, while 10 items calls loadMoreComplete and allows another request.
            if (it.size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else
                mAdapter.loadMoreModule.loadMoreComplete()

        })
        // On failure: toast, stop the spinner, re-enable load-more so the user can retry, and show
        // the error layout.
        mViewModel.errorCode.observe(viewLifecycleOwner, {
            requireContext().toast("网络出现异常,请稍后尝试")
            mDatabind.orderSrl.isRefreshing = false
            mAdapter.loadMoreModule.isEnableLoadMore = true
            mDatabind.orderListHl.showError()
        })
    }

    /**
     * Runs the first request for this page after BaseFragment's own lazyLoadData, showing the
     * loading layout first.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mDatabind.orderListHl.showLoading()
        mViewModel.requestDriverDatas()
    }
}
