/*
 * Shows system messages as a paged list with pull-to-refresh and automatic load-more. Tapping a
 * row opens SystemContentActivity with that message's title and content. The first request runs
 * from lazyLoadData rather than initView. Refresh and load-more both call requestSystemMsgDatas on
 * MsgViewModel. The systemMsgList observer decides from mPageIndex and the refresh spinner whether
 * to replace or append rows. The errorCode observer undoes the loading UI after a failure.
 */
package com.mitania.personalapp.ui.fragment.msgpags

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.SystemMsgEntity
import com.mitania.personalapp.databinding.FragmentPassengerOrderBinding
import com.mitania.personalapp.ui.activity.SystemContentActivity
import com.mitania.personalapp.ui.adapter.SystemMsgListAdapter
import com.mitania.personalapp.viewmodel.MsgViewModel

class SystemMsgListFragment :
    BaseFragment<MsgViewModel, FragmentPassengerOrderBinding>(),SwipeRefreshLayout.OnRefreshListener {

    private val mAdapter: SystemMsgListAdapter by lazy {
        SystemMsgListAdapter().apply {
            animationEnable = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            // Load-more passes false, whereas onRefresh and lazyLoadData call
            // requestSystemMsgDatas with the parameter's default.
            loadMoreModule.setOnLoadMoreListener { mViewModel.requestSystemMsgDatas(false) }
            loadMoreModule.isAutoLoadMore = true
            setOnItemClickListener { adapter, view, position ->
                val systemMsgEntity: SystemMsgEntity = adapter.data[position] as SystemMsgEntity
                val intent = Intent(requireContext(), SystemContentActivity::class.java)
                intent.putExtra("title", systemMsgEntity.msgTitle)
                intent.putExtra("content", systemMsgEntity.msgContent)
                startActivity(intent)



            }


        }
    }

    /**
     * The fragment needs no arguments, so an empty bundle is attached.
     */
    fun newInstance(): SystemMsgListFragment {
        val args = Bundle().apply {

        }
        val fragment = SystemMsgListFragment()
        fragment.arguments = args
        return fragment
    }

    override fun layoutId() = R.layout.fragment_passenger_order

    override fun initView(savedInstanceState: Bundle?) {
        // The loading state shows at once and stays until an observer switches it to content,
        // empty or error.
        mDatabind.orderListHl.showLoading()
        initRv()
    }

    override fun onRefresh() {
        // Load-more is switched off while the list restarts, and the systemMsgList or errorCode
        // observer switches it back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.requestSystemMsgDatas()
    }

    private fun initRv() {
        mDatabind.orderSrl.let {
            it.setColorSchemeResources(R.color.black, R.color.colorConfirm, R.color.colorCancel)
            it.setOnRefreshListener(this)
        }
        mDatabind.orderListRv.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun createObserver() {
        // After any failed request, a toast and the error state are shown, the refresh spinner
        // stops, and load-more is re-enabled and marked failed.
        mViewModel.errorCode.observe(viewLifecycleOwner, Observer {
            requireContext().toast("网络出现异常,请稍后尝试")
            mDatabind.orderListHl.showError()
            mDatabind.orderSrl.isRefreshing = false
            mAdapter.loadMoreModule.isEnableLoadMore = true
            mAdapter.loadMoreModule.loadMoreFail()

        })
        mViewModel.systemMsgList.observe(viewLifecycleOwner, Observer {
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // A spinning refresh marks this delivery as the answer to a pull-to-refresh, so the
            // old rows are cleared first.
            if (mDatabind.orderSrl.isRefreshing) {
                mAdapter.data.clear()
                mDatabind.orderSrl.isRefreshing = false
            }
            "还有数据 ${it.isEmpty()} ${it.size} ${mViewModel.mPageIndex}".loge()
            // The empty state appears only when the first page is empty. An empty later page
            // leaves the existing rows visible.
            if (it.isEmpty() && mViewModel.mPageIndex == 1) {
                mDatabind.orderListHl.showEmpty("暂无消息")
                requireContext().toast("暂无消息")
            } else {
                mDatabind.orderListHl.showContent()
            }
            if (mViewModel.mPageIndex == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            // A page shorter than 10 items means there is nothing more to load
            if (it.size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        })
    }

    /**
     * Runs the base class's lazy-load step, then shows loading and requests the first page.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mDatabind.orderListHl.showLoading()
        mViewModel.requestSystemMsgDatas()
    }
}
