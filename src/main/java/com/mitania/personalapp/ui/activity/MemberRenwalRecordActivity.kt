/*
 * Shows a paged, pull-to-refresh list of member renewal records. Both the swipe refresh and the
 * adapter's load-more ask the view model for data through requestMemberRenwalRecord.
 * createObserver then reacts to the view model's orderRecordList and errorCode LiveData: it fills
 * the adapter and switches the state view renewalRecordMsv between loading, empty, content and
 * error. The view model's mPageIndex decides whether a result replaces the list or is appended,
 * and the refresh spinner's state tells the observer whether the old items must be dropped.
 */
package com.mitania.personalapp.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.ActivityMemberRenewalRecordBinding
import com.mitania.personalapp.ui.adapter.MemberRenewalRecordListAdapter
import com.mitania.personalapp.viewmodel.MemberRenwalRecordViewModel

class MemberRenwalRecordActivity: BaseActivity<MemberRenwalRecordViewModel,ActivityMemberRenewalRecordBinding>()
,
    SwipeRefreshLayout.OnRefreshListener{
    /**
     * Built lazily, so mViewModel is only touched on first use; load-more passes false, unlike the
     * call without arguments in onRefresh.
     */
    private val mAdapter: MemberRenewalRecordListAdapter by lazy {
        MemberRenewalRecordListAdapter().apply {
            this.animationEnable=true
            loadMoreModule.setOnLoadMoreListener {
                mViewModel.requestMemberRenwalRecord(false)
            }
            loadMoreModule.isAutoLoadMore=true
        }
    }

    override fun layoutId(): Int =R.layout.activity_member_renewal_record

    /**
     * The loading state stays until the first orderRecordList or errorCode result arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener { finish() }
        val titleTv: TextView=findViewById(R.id.toolbar_tv_title)
        titleTv.text=getString(R.string.renewal_record)
        mDatabind.let {
            it.renewalRecordMsv.showLoading()
        }
        initRv()
    }

    override fun onRefresh() {
        // Turning load-more off keeps a page fetch from running alongside the reload; the result
        // and error observers turn it back on.
        mAdapter.loadMoreModule.isEnableLoadMore=false
        mViewModel.requestMemberRenwalRecord()
    }

    private fun initRv(){
        mDatabind.renewalRecordSrl.setColorSchemeResources(R.color.black,
            R.color.colorConfirm, R.color.colorCancel)
        mDatabind.renewalRecordSrl.setOnRefreshListener (this)
        mDatabind.renewalRecordRv.layoutManager= LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mDatabind.renewalRecordRv.adapter=mAdapter
        // With this off, load-more does not fire when the first page is too short to fill the
        // screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage=false
    }

    override fun createObserver() {

        mViewModel.run {
            loge("还有数据 createObserver")

            orderRecordList.observe(this@MemberRenwalRecordActivity, Observer {
                mAdapter.loadMoreModule.isEnableLoadMore = true
                mDatabind.let { db ->
                    if (db.renewalRecordSrl.isRefreshing) {
                        mAdapter.data.clear()
                        db.renewalRecordSrl.isRefreshing = false
                    }
                loge("还有数据 ${it.isEmpty()} ${it.size} ${mPageIndex}")
                // The empty view is shown only when the first page is empty; an empty later page
                // keeps the existing content visible.
                if (it.isEmpty() && mPageIndex==1) {
                    db.renewalRecordMsv.showEmpty()
                } else {
                    db.renewalRecordMsv.showContent()
                }
                if(mPageIndex==1){
                    mAdapter.setList(it)
                }else{
                    mAdapter.addData(it)
                }

                // A page with fewer than 10 items is treated as the last one: 7 items call
                // loadMoreEnd(false), which keeps the end footer shown, while 10 items call
                // loadMoreComplete so the next page can load.
                if(it.size<10){
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                }else{
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                }

            })

            // Every error stops the spinner, marks load-more as failed and switches to the error
            // state, even when earlier pages are already shown.
            errorCode.observe(this@MemberRenwalRecordActivity, Observer {
                toast("网络出现异常,请稍后尝试")
                mDatabind.renewalRecordSrl.isRefreshing = false
                mAdapter.loadMoreModule.isEnableLoadMore = true
                mAdapter.loadMoreModule.loadMoreFail()
                mDatabind.renewalRecordMsv.showError()
            })


        }
    }
}
