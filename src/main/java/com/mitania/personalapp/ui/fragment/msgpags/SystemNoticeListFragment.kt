/*
 * Shows a paged, pull-to-refresh list of system notices and opens a detail screen with the tapped
 * notice's title and content. Page requests go to the view model from three places: the first lazy
 * load, a swipe refresh and the adapter's load-more. Results come back through the
 * systemNoticeList observer, which uses the view model's mPageIndex to choose between replacing
 * and appending. The errorCode observer handles failures, and both observers turn load-more back
 * on after a refresh turns it off.
 */
package com.mitania.personalapp.ui.fragment.msgpags

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.toast
import com.mitania.personalapp.data.model.entity.SystemNoticeEntity
import com.mitania.personalapp.databinding.FragmentPassengerOrderBinding
import com.mitania.personalapp.ui.activity.SystemContentActivity
import com.mitania.personalapp.ui.adapter.SystemNoticeListAdapter
import com.mitania.personalapp.viewmodel.MsgViewModel

class SystemNoticeListFragment : BaseFragment<MsgViewModel, FragmentPassengerOrderBinding>(), SwipeRefreshLayout.OnRefreshListener {
    
    /**
     * Load-more asks for the next page with false, while refresh and the first load call
     * requestSystemNoticeDatas with no argument; a page too short to fill the screen does not
     * start load-more by itself.
     */
    private val mAdapter: SystemNoticeListAdapter by lazy {
        SystemNoticeListAdapter().apply {
            animationEnable = true
            loadMoreModule.apply {
                isEnableLoadMoreIfNotFullPage = false
                setOnLoadMoreListener {
                    mViewModel.requestSystemNoticeDatas(false)
                }
                isAutoLoadMore = true
            }
            setOnItemClickListener { adapter, view, position ->
                val context = requireContext()
                val intent = Intent(context, SystemContentActivity::class.java)
                // Assumes every item in the adapter's data is a SystemNoticeEntity.
                val notice = adapter.data[position] as SystemNoticeEntity
                intent.putExtra("title", notice.msgTitle)
                intent.putExtra("content", notice.msgContent)
                startActivity(intent)
            }
        }
    }
    
    fun newInstance(): SystemNoticeListFragment {
        val bundle = Bundle()
        return SystemNoticeListFragment().apply {
            arguments = bundle
        }
    }
    
    override fun layoutId(): Int = com.mitania.personalapp.R.layout.fragment_passenger_order
    
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.orderListHl.showLoading()
        // Sets the empty-state hint text inside the status layout before any data arrives.
        mDatabind.orderListHl.findViewById<AppCompatTextView>(com.mitania.personalapp.R.id.status_hint_content).text = "暂无消息"
        initRv()
        
    }
    
    override fun onRefresh() {
        // Turns load-more off so no page request starts while the refresh is running; the
        // observers turn it back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.requestSystemNoticeDatas()
    }
    
    private fun initRv() {
        mDatabind.orderSrl.apply {
            setColorSchemeResources(
                com.mitania.personalapp.R.color.black,
                com.mitania.personalapp.R.color.colorConfirm,
                com.mitania.personalapp.R.color.colorCancel
            )
            setOnRefreshListener(this@SystemNoticeListFragment)
        }
        mDatabind.orderListRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
    }
    
    override fun createObserver() {
        mViewModel.systemNoticeList.observe(viewLifecycleOwner, Observer { list ->
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // Old rows are cleared only when the result answers a pull-to-refresh, and the spinner
            // stops here.
            if (mDatabind.orderSrl.isRefreshing) {
                mAdapter.data.clear()
                mDatabind.orderSrl.isRefreshing = false
            }
            
            // The empty state shows only for an empty first page; an empty later page keeps the
            // current rows, and its size of 0 ends loading below.
            if (list.isEmpty() && mViewModel.mPageIndex == 1) {
                mDatabind.orderListHl.showEmpty("暂无消息")
                requireContext().toast("暂无消息")
            } else {
                mDatabind.orderListHl.showContent()
            }
            
            
            // A page index of 1 replaces the list; 2 or more appends, so earlier pages stay
            // visible.
            if (mViewModel.mPageIndex == 1) {
                mAdapter.setList(list)
            } else {
                mAdapter.addData(list)
            }
            
            // A page with fewer than 10 items means there is nothing more to load
            if (list.size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            
        })
        
        // The error code itself is ignored; any error shows the error state, stops the spinner and
        // marks load-more as failed so it can be retried.
        mViewModel.errorCode.observe(viewLifecycleOwner, Observer { errorCode ->
            requireContext().toast("网络出现异常,请稍后尝试")
            mDatabind.orderListHl.showError()
            mDatabind.orderSrl.isRefreshing = false
            mAdapter.loadMoreModule.isEnableLoadMore = true
            mAdapter.loadMoreModule.loadMoreFail()
        })
    }
    
    
    /**
     * Runs the first fetch when the fragment is first lazily loaded, showing the loading state
     * until a result or error arrives.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mDatabind.orderListHl.showLoading()
        mViewModel.requestSystemNoticeDatas()
        
    }
    
}
