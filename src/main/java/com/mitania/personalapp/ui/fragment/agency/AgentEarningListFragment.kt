/*
 * Shows a paged list in a RecyclerView with pull-to-refresh and automatic load-more, driven by the
 * view model's agentReward LiveData. lazyLoadData and onRefresh call requestAgentRewardsDatas with
 * its default argument, load-more calls it with false, and every result comes back through the one
 * observer in createObserver. That observer reads mViewModel.mPageIndex to choose between
 * replacing and appending rows, so the view model must have set the page index for a result before
 * posting it. Load-more is switched off while a refresh runs and back on when any result arrives.
 */
package com.mitania.personalapp.ui.fragment.agency

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.FragmentPassengerOrderBinding
import com.mitania.personalapp.ui.adapter.AgentEarningListAdapter
import com.mitania.personalapp.viewmodel.AgentCenterViewModel

/**
 * Page "earnings" of the agent centre: the paged reward list (mb/agent/agentRewards).
 */
class AgentEarningListFragment : BaseFragment<AgentCenterViewModel, FragmentPassengerOrderBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Builds the fragment with an empty argument bundle; this class reads nothing back from it.
     */
    fun newInstance(): AgentEarningListFragment {
        val args = Bundle()
        val fragment = AgentEarningListFragment()
        fragment.arguments = args
        return fragment
    }

    override fun layoutId(): Int = R.layout.fragment_passenger_order

    /**
     * Created on first use, which is initRv setting it on the RecyclerView. With
     * isEnableLoadMoreIfNotFullPage false, a first page shorter than the screen does not start
     * load-more, and with isAutoLoadMore the listener fires once the last row is shown.
     */
    private val mAdapter by lazy {
        AgentEarningListAdapter().apply {
            animationEnable = true
            //一页不满时不触发加载更多
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            //上拉加载更多
            loadMoreModule.setOnLoadMoreListener {
                loge("加载更多")
                mViewModel.requestAgentRewardsDatas(false)
            }
            //自动加载更多，当最后一条数据展示时候，自动触发加载更多方法
            loadMoreModule.isAutoLoadMore = true

        }
    }
    override fun initView(savedInstanceState: Bundle?) {

        // orderListHl stays in its loading state until the first result reaches the observer,
        // which switches it to content or empty.
        mDatabind.orderListHl.showLoading()
        initRv()

    }

    override fun onRefresh() {
        // Load-more is turned off first so its listener cannot fire while the refresh is in
        // flight; the observer turns it back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.requestAgentRewardsDatas()
    }
    private fun initRv() {
        //设置进度条颜色
        mDatabind.orderSrl.apply {
            setColorSchemeResources( R.color.black,R.color.colorConfirm, R.color.colorCancel)
            //设置手动刷新
            setOnRefreshListener(this@AgentEarningListFragment)

        }

        mDatabind.orderListRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun createObserver() {
        //代理奖励列表
        mViewModel.agentReward.observe(viewLifecycleOwner, Observer {
          mAdapter. loadMoreModule.isEnableLoadMore = true
            //下拉刷新时清空旧数据
            if (mDatabind.orderSrl.isRefreshing) {
                mAdapter.data.clear()
                mDatabind.orderSrl.isRefreshing = false
            }
            loge("还有数据 ${it.isEmpty()} ${it.size} ${mViewModel.mPageIndex}")

            // The empty state is shown only when the first page is empty; an empty later page
            // keeps the rows already shown and only ends load-more.
            if (it.isEmpty() && mViewModel.mPageIndex == 1) {
                //跟布局状态view显示空布局
                mDatabind.orderListHl.showEmpty("暂无数据")
                requireContext().toast("暂无数据")
            } else {
                mDatabind.orderListHl.showContent()
            }
            // Page 1 replaces the rows and later pages append. Then 10 works as the page size: a
            // page of 7 rows calls loadMoreEnd so no next page is asked for, while exactly 10
            // calls loadMoreComplete and the next scroll to the end requests another page, even if
            // that one comes back empty.
            if (mViewModel.mPageIndex == 1) {
                //替换数据
                mAdapter.setList(it)
            } else {
                //添加数据
                mAdapter.addData(it)
            }
            //不够一页请求的条数，证明没有下一页
            if (it.size < 10) {
                //完成加载并且显示没有更多数据
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                //够一页，还有下一页
                mAdapter.loadMoreModule.loadMoreComplete()
            }

        })
    }

    /**
     * The first load uses the same call as onRefresh, but the spinner is not refreshing, so the
     * observer does not clear the adapter and relies on setList for page 1.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        //主动显示加载中
        mDatabind.orderListHl.showLoading()
        //初始化刷新
        mViewModel.requestAgentRewardsDatas()
    }
}
