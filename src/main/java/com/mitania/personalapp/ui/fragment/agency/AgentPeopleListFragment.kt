/*
 * Lists agent people in a three-column grid with pull-to-refresh and paged load-more. lazyLoadData
 * and onRefresh request a fresh list, the load-more listener requests the next page, and the
 * single observer in createObserver receives every result. mViewModel.mPageIndex is the shared
 * state deciding whether a result replaces or extends the list, and whether an empty result means
 * an empty screen. Load-more is switched off while a refresh is pending and back on when any
 * result arrives.
 */
package com.mitania.personalapp.ui.fragment.agency

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.AgentPeopleEntity
import com.mitania.personalapp.databinding.FragmentPassengerOrderBinding
import com.mitania.personalapp.ui.adapter.AgentPeopleListAdapter
import com.mitania.personalapp.viewmodel.AgentCenterViewModel

class AgentPeopleListFragment : BaseFragment<AgentCenterViewModel, FragmentPassengerOrderBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    fun newInstance(): AgentPeopleListFragment {
        val args = Bundle()
        val fragment = AgentPeopleListFragment()
        fragment.arguments = args
        return fragment
    }

    override fun layoutId(): Int = R.layout.fragment_passenger_order

    private val mAdapter by lazy {
        AgentPeopleListAdapter().apply {
            animationEnable = true
            //一页不满时不触发加载更多
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            //上拉加载更多
            loadMoreModule.setOnLoadMoreListener {
                loge("加载更多")
                // Passes false, while refresh and the first load call with no argument.
                mViewModel.requestAgentPeopleDatas(false)
            }
            //自动加载更多，当最后一条数据展示时候，自动触发加载更多方法
            loadMoreModule.isAutoLoadMore = true

            //单项点击
            setOnItemClickListener { adapter, view, pos ->
                val item = adapter.data[pos] as AgentPeopleEntity
                // Opens a bottom sheet for the tapped person with their id, avatar path and
                // nickname, hosted by childFragmentManager.
                BottomAgentPeopleFragment().newInstance(item.id, item.userInfo.userAvatorVisitPath, item.userInfo.nickName)
                    .show(childFragmentManager, "bottomAgent")
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.orderListHl.showLoading()
        initRv()

    }

    override fun onRefresh() {
        // Blocks load-more while the refresh is in flight so a page request cannot overlap it; the
        // observer re-enables it.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.requestAgentPeopleDatas()
    }
    private fun initRv() {
        //设置进度条颜色
        mDatabind.orderSrl.apply {
            setColorSchemeResources( R.color.black,R.color.colorConfirm, R.color.colorCancel)
            //设置手动刷新
            setOnRefreshListener(this@AgentPeopleListFragment)

        }

        mDatabind.orderListRv.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapter
        }
    }

    override fun createObserver() {
        //代理人员列表
        mViewModel.agentPeopleList.observe(viewLifecycleOwner, Observer {
          mAdapter. loadMoreModule.isEnableLoadMore = true
            //下拉刷新时清空旧数据
            if (mDatabind.orderSrl.isRefreshing) {
                mAdapter.data.clear()
                mDatabind.orderSrl.isRefreshing = false
            }
            loge("还有数据 ${it.isEmpty()} ${it.size} ${mViewModel.mPageIndex}")

            // An empty first page shows the empty state and a toast; an empty later page keeps the
            // existing rows on screen.
            if (it.isEmpty() && mViewModel.mPageIndex == 1) {
                //跟布局状态view显示空布局
                mDatabind.orderListHl.showEmpty("暂无数据")
                requireContext().toast("暂无数据")
            } else {
                mDatabind.orderListHl.showContent()
            }
            // Page 1 replaces the rows and later pages append. A result under 10 items, such as 7,
            // ends paging with loadMoreEnd, while 10 calls loadMoreComplete so reaching the end
            // loads another page.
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

    override fun lazyLoadData() {
        super.lazyLoadData()
        //主动显示加载中
        mDatabind.orderListHl.showLoading()
        //初始化刷新
        mViewModel.requestAgentPeopleDatas()
    }
}
