/*
 * Lists coupons of one status: initView points the view model at that status and wires the spinner
 * and adapter, lazyLoadData and onRefresh ask for a fresh list with true, and load-more asks for
 * the next page with false. Results come back through walletCoupon, where mPageIndex decides
 * between replacing and appending rows; failures come back through errorCode.
 */
package com.mitania.mywallet.ui.fragment.coupon

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.mywallet.R
import com.mitania.mywallet.databinding.FragmentCouponListBinding
import com.mitania.mywallet.ui.adapter.WalletCouponAdapter
import com.mitania.mywallet.viewmodel.WalletCouponViewModel

/**
 * One page of WalletCouponFragment: the coupons of one status, 10 a page, with pull-to-refresh and
 * load-more. The pager resumes only the page shown, so each page loads when first shown.
 */
abstract class CouponListVpFragment : BaseFragment<WalletCouponViewModel, FragmentCouponListBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /** The adapter's selectType: 0 unused, 1 used, 2 expired; it also picks the status asked for. */
    abstract val selectType: Int

    private val refresh: SwipeRefreshLayout
        get() = mDatabind.root as SwipeRefreshLayout

    /**
     * Lazy, so it is built on first use in initView. Built in the base class's initializer, it
     * would read selectType before the subclass has set its field, and so get 0.
     */
    private val mAdapter: WalletCouponAdapter by lazy {
        WalletCouponAdapter().apply {
            selectType = this@CouponListVpFragment.selectType
            loadMoreModule.setOnLoadMoreListener {
                mViewModel.requestCouponList(false)
            }
            loadMoreModule.isAutoLoadMore = true
            // A list shorter than the screen does not start load-more on its own.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
    }

    override fun layoutId(): Int = R.layout.fragment_coupon_list

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.usedStatus = when (selectType) {
            0 -> mViewModel.unused
            1 -> mViewModel.used
            else -> mViewModel.expired
        }
        refresh.setColorSchemeResources(R.color.black, R.color.colorConfirm, R.color.colorCancel)
        refresh.setOnRefreshListener(this)
        mDatabind.couponRvList.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.couponRvList.adapter = mAdapter
    }

    override fun createObserver() {
        mViewModel.walletCoupon.observe(viewLifecycleOwner, Observer { data ->
            mAdapter.loadMoreModule.isEnableLoadMore = true
            if (refresh.isRefreshing) {
                mAdapter.data.clear()
                refresh.isRefreshing = false
            }
            // Empty counts as no coupons only on the first page; an empty later page falls to the
            // else branch, appends nothing and ends load-more, since 0 is under 10.
            if (data.isEmpty() && mViewModel.mPageIndex == 1) {
                mAdapter.setList(data)
                mDatabind.couponHlStatusHint.showEmpty()
            } else {
                mDatabind.couponHlStatusHint.showContent()
                if (mViewModel.mPageIndex == 1) mAdapter.setList(data) else mAdapter.addData(data)
                // Ten is the page size: 7 rows means the last page, so the footer shows no more;
                // 10 rows means another page may follow.
                if (data.size < 10) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
        mViewModel.errorCode.observe(viewLifecycleOwner, Observer {
            refresh.isRefreshing = false
            mAdapter.loadMoreModule.loadMoreFail()
            if (mAdapter.data.isEmpty()) mDatabind.couponHlStatusHint.showError()
        })
    }

    override fun lazyLoadData() {
        mViewModel.requestCouponList(true)
    }

    override fun onRefresh() {
        // Off while the refresh runs, so a scroll cannot start a next-page request at the same
        // time; the walletCoupon observer turns it back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.requestCouponList(true)
    }
}
