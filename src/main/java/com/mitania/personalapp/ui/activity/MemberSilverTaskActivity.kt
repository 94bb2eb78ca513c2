/*
 * Shows a member task list with pull-to-refresh, reusing the renewal-record layout and its
 * binding. onRefresh asks the view model for the task list. The orderRecordList observer fills the
 * adapter and switches renewalRecordMsv between empty and content, and errorCode switches it to
 * the error state. Tapping an item's progress area asks the view model to receive that task when
 * its status is UN_RECEIVE. The adapter sets up no load-more, so mPageIndex alone decides whether
 * a result replaces the list or is appended.
 */
package com.mitania.personalapp.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.SilverMemberTaskEntity
import com.mitania.personalapp.databinding.ActivityMemberRenewalRecordBinding
import com.mitania.personalapp.ui.adapter.SilverMemberTaskAdapter
import com.mitania.personalapp.viewmodel.SilverMemberTaskViewModel
import android.os.Bundle

class MemberSilverTaskActivity :
    BaseActivity<SilverMemberTaskViewModel,ActivityMemberRenewalRecordBinding>(),
    SwipeRefreshLayout.OnRefreshListener,OnItemChildClickListener{

    /**
     * Only taps on driver_task_ll_progress inside an item reach onItemChildClick; this@ is needed
     * because the apply receiver is the adapter.
     */
    private val mAdapter: SilverMemberTaskAdapter by lazy {
        SilverMemberTaskAdapter().apply {
            this.animationEnable=true
            addChildClickViewIds(R.id.driver_task_ll_progress)
            this.setOnItemChildClickListener(this@MemberSilverTaskActivity)
        }
    }

    override fun layoutId(): Int =R.layout.activity_member_renewal_record

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener { finish() }
        val titleTv: TextView=findViewById(R.id.toolbar_tv_title)
        // The title is a literal string, not a string resource.
        titleTv.text="任务"
        mDatabind.let {
            it.renewalRecordMsv.showLoading()
        }
        initRv()
    }

    /**
     * Unlike the renewal screen, there is no load-more state to toggle here.
     */
    override fun onRefresh() {
        mViewModel.requestSilverMemberTaskList()
    }

    private fun initRv(){
        mDatabind.renewalRecordSrl.setColorSchemeResources(R.color.black,
            R.color.colorConfirm, R.color.colorCancel)
        mDatabind.renewalRecordSrl.setOnRefreshListener (this)
        mDatabind.renewalRecordRv.layoutManager= LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mDatabind.renewalRecordRv.adapter=mAdapter
    }

    override fun createObserver() {

        mViewModel.run {
            loge("还有数据 createObserver")

            orderRecordList.observe(this@MemberSilverTaskActivity, Observer {
                mDatabind.let { db ->
                    if (db.renewalRecordSrl.isRefreshing) {
                        mAdapter.data.clear()
                        db.renewalRecordSrl.isRefreshing = false
                    }
                    loge("还有数据 ${it.isEmpty()} ${it.size} ${mPageIndex}")
                    // The empty state is shown only for an empty first page.
                    if (it.isEmpty() && mPageIndex == 1) {
                        db.renewalRecordMsv.showEmpty()
                    } else {
                        db.renewalRecordMsv.showContent()
                    }
                    if (mPageIndex == 1) {
                        mAdapter.setList(it)
                    } else {
                        mAdapter.addData(it)
                    }


                }
            })

            // Any error stops the spinner and replaces the list with the error state.
            errorCode.observe(this@MemberSilverTaskActivity, Observer {
                toast("网络出现异常,请稍后尝试")
                mDatabind.renewalRecordSrl.isRefreshing = false
                mDatabind.renewalRecordMsv.showError()
            })
        }
    }

    /**
     * position indexes adapter.data directly, and the cast expects every item to be a
     * SilverMemberTaskEntity.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data=adapter.data[position] as SilverMemberTaskEntity
        // Tapping a task with any other status does nothing; taskId is passed on as a string.
        if(data.taskProcessStatus=="UN_RECEIVE"){
            //领取任务
            mViewModel.requestMemberReceiveTask(data.taskId.toString())
        }
    }

}
