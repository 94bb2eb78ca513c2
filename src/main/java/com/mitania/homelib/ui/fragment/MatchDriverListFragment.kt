/*
 * Shows the driver trips matched to one passenger trip as a paged, pull-to-refresh list, with a
 * header describing that passenger trip. initData copies the "tripId" argument into the view model
 * and requests the first page and the trip status; the observers in createObserver then feed those
 * LiveData results into the adapter and the header. Row buttons either confirm a shared trip or
 * send an invitation; confirming leads on to the payment screen, and sending reloads the list.
 * Event bus messages close or refresh the screen.
 */
package com.mitania.homelib.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.homelib.R
import com.mitania.homelib.adapter.HitchMatchDriverAdapter
import com.mitania.homelib.data.model.MatchDriverTripEntity
import com.mitania.homelib.data.model.PassengerTripSatusEntity
import com.mitania.homelib.data.model.SendTripTogetherRequestEntity
import com.mitania.homelib.databinding.FragmentHitchMatchDriverListBinding
import com.mitania.homelib.viewmodel.MatchDriverListViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchDriverListFragment : BaseFragment<MatchDriverListViewModel, FragmentHitchMatchDriverListBinding>(),
        SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener {

    /**
     * Called on an existing instance, but it returns a fresh fragment whose "tripId" argument is
     * the key initData reads back.
     */
    fun newInstance(tripId: Long): MatchDriverListFragment {
        val args = Bundle()
        args.putLong("tripId", tripId)
        val fragment = MatchDriverListFragment()
        fragment.arguments = args
        return fragment
    }

    /**
     * Built on first use; load-more asks the view model for a further page by passing false, and
     * with isEnableLoadMoreIfNotFullPage off, a first page that does not fill the screen triggers
     * no extra request.
     */
    private val hitchAdapter: HitchMatchDriverAdapter by lazy {
        HitchMatchDriverAdapter().apply {
            animationEnable = true
            addChildClickViewIds(R.id.item_hitch_driver, R.id.hitch_driver_tv_inverter)
            setOnItemChildClickListener(this@MatchDriverListFragment)
            loadMoreModule.setOnLoadMoreListener {
                "loadMoreModule加载更多".loge()
                mViewModel.requestHitchMatchDatas(false)
            }
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_hitch_match_driver_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds ProxyClick to the layout's onclick variable so its methods serve as the view click
        // handlers.
        mDatabind.onclick = ProxyClick()
        mDatabind.hitchMatchSrl.setOnRefreshListener(this)
    }

    override fun initData() {
        // With no arguments, no request is made and tripId keeps the view model's own default.
        arguments?.run {
            mViewModel.tripId = getLong("tripId")
            "tripId ${mViewModel.tripId}".loge()
            mViewModel.requestHitchMatchDatas(true)
            mViewModel.requestPassengerTripStatus()
        }
        mDatabind.hitchMatchRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = hitchAdapter
        }
    }

    override fun createObserver() {
        //2.请求匹配司机列表结束
        mViewModel.hitchMatch.observe(viewLifecycleOwner) { it ->
            hitchAdapter.loadMoreModule.isEnableLoadMore = true
            // During a pull-to-refresh the old rows are cleared before the new result is applied,
            // so stale rows never mix with page one.
            if (mDatabind.hitchMatchSrl.isRefreshing) {
                hitchAdapter.data.clear()
                hitchAdapter.notifyDataSetChanged()
                mDatabind.hitchMatchSrl.isRefreshing = false
            }
            // An empty result on page one shows the empty state; on any page it ends load-more
            // without the end footer.
            if (it.isEmpty()) {
                if (mViewModel.mPageIndex == 1) {
                    mDatabind.hitchMatchHl.showEmpty()
                    mDatabind.hitchMatchSrl.isRefreshing = false
                }
                hitchAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mDatabind.hitchMatchHl.showContent()
                // A page is treated as the last one when it has fewer than 10 rows: 7 rows ends
                // paging and disables load-more, while 10 rows calls loadMoreComplete so the next
                // scroll to the bottom requests another page.
                if (it.size < 10) {
                    hitchAdapter.loadMoreModule.loadMoreEnd(false)
                    hitchAdapter.loadMoreModule.isEnableLoadMore = false
                } else {
                    "显示适配数据 sdf".loge()
                    hitchAdapter.loadMoreModule.loadMoreComplete()
                }
                // The view model's mPageIndex decides between replacing the list (page one) and
                // appending to it.
                if (mViewModel.mPageIndex == 1) {
                    hitchAdapter.setList(it)
                    mDatabind.hitchMatchSrl.isRefreshing = false
                } else {
                    hitchAdapter.addData(it)
                }
            }
        }
        //获取乘客智慧出行的起点目的地程序
        mViewModel.passengerTripStatus.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                "passengerTripStatus ${it.id}".loge()
                showpublishData(it)
            }, { error ->
                "passengerTripStatusAPP ${error.errorMsg}".loge()
            })
        }
        //发送专车请求
        mViewModel.sendTrip.observe(viewLifecycleOwner){ resultState ->
            parseState(resultState, {
                requireContext().toast("发送成功,等待司机接单")
                // Reloads page one so the row reflects the invitation just sent.
                onRefresh()
            }, { error ->
                requireContext().toast(error.errorMsg)
            })
        }
        //确认行程同行请求
        mViewModel.confirmTripEntity.observe(viewLifecycleOwner){ resultState->
            parseState(resultState, {
                // Only code "1" counts as confirmed; any other code shows the server message.
                if(it.code=="1")
                {
                    requireContext().toast("请尽快支付车费,以免耽误行程")
                    // Runs in the view lifecycle scope, so it is cancelled if the view is
                    // destroyed; after one second it pops this screen, then opens the wait-pay
                    // screen with the togetherId stored in onItemChildClick.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(1000)
                        nav().navigateUp()
                        val bundle = Bundle()
                        bundle.putLong("togetherId", mViewModel.togetherId)
                        nav().navigateAction(R.id.passenger_hitch_order_wait_pay,bundle)
                    }
                }else{
                    requireContext().toast(it.message)
                }
            }, { error ->
                requireContext().toast(error.errorMsg)
            })
        }
        // The same key is handed to the cancel sheet in showMenuList; only the exact value
        // "finish" closes this screen.
        LiveEventBus.get("HITCH_MATCH_DRIVER_FINISH", String::class.java).observe(viewLifecycleOwner){ result ->
            if (result == "finish") {
                nav().navigateUp()
            }
        }
        // Any message on this key reloads the list from page one.
        LiveEventBus.get("DRIVER_INVITE_PASSENGER", String::class.java).observe(viewLifecycleOwner) {
            "Live DRIVER_INVITE_PASSENGER ${it}".loge()
            onRefresh()
        }
    }

    //乘客行程信息
    private fun showpublishData(result: PassengerTripSatusEntity) {
        mDatabind.hitchMatchTvStart.text = result.origin.placeInfo
        mDatabind.hitchMatchTvEnd.text = result.dest.placeInfo
        // Only the exact string "YES" counts as agreeing to carpool.
        val carPool: String = if (result.carpool == "YES") {
            resources.getString(R.string.agree_carpool)
        } else {
            resources.getString(R.string.disagree_carpool)
        }
        // The shown time is the two DatetimeUtil results joined with nothing between them.
        val time =
            DatetimeUtil.getCustomStr(result.tripStartTime) + DatetimeUtil.getHourTime(result.tripStartTime)
        mDatabind.hitchMatchTvTime.text = time
        mDatabind.hitchMatchTvCarpool.text = "${result.peoples}人 $carPool"
        // Zero bags shows "无行李"; for example, 2 bags shows "2件".
        val bag: String = if (result.bags == 0) {
            "无行李"
        } else {
            "${result.bags}件"
        }
        mDatabind.hitchMatchTvBags.text = bag
        // Brackets are stripped from the string form of remarks, so a value printing as [quiet] is
        // shown as quiet.
        if (result.remarks.isNullOrEmpty()) {
            mDatabind.hitchMatchTvRemarks.text = "无备注"
        } else {
            mDatabind.hitchMatchTvRemarks.text =
                result.remarks.toString().replace("[", "").replace("]", "")
        }
    }

    /**
     * The popup has a single entry; choosing it opens the cancel-trip sheet for this tripId.
     */
    private fun showMenuList() {
        XPopup.Builder(requireContext()).atView(mDatabind.toolbarIvMenu)
            .asAttachList(arrayOf("取消行程"), null,
                OnSelectListener { position, text ->
                    "弹窗".loge()
                    val cancelSheet =
                        BottomCancelTripCausesFragment().newInstance(mViewModel.tripId, "HITCH_MATCH_DRIVER_FINISH")
                    cancelSheet.show(
                        parentFragmentManager,
                        "cancelTrip"
                    )
                }).show()
    }

    /**
     * The row entity is looked up by adapter position; the button's action is chosen by matching
     * its current text against string resources, so a text matching neither resource does nothing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        "onItemChildClick${view.id}  ${R.id.hitch_driver_tv_inverter}".loge()
        val mMatchDriver = adapter.data[position] as MatchDriverTripEntity
        if (R.id.hitch_driver_tv_inverter == view.id) {
            val text: CharSequence = (view as TextView).text
            if (resources.getString(R.string.agree_trip) == text) {
                // togetherId is kept in the view model because the confirm observer reads it later
                // for navigation.
                mViewModel.togetherId = mMatchDriver.togetherId
                mViewModel.getPassengerConfirmTripTogether(mViewModel.togetherId)
            }
            if(resources.getString(R.string.invite_order) == text){
                // The request pairs the tapped driver trip's id and byWayDgrees with this
                // passenger's tripId.
                val sendTripTogetherRequestEntity = SendTripTogetherRequestEntity(
                    byWayDgrees = mMatchDriver.byWayDgrees,
                    driverTripId = mMatchDriver.id,
                    passengerTripId = mViewModel.tripId
                )
                mViewModel.postSendTripTogetherRequest(sendTripTogetherRequestEntity)
            }
        }
        // Tapping the row itself opens the driver detail screen, passing the trip id and the
        // parcelable row entity.
        if (R.id.item_hitch_driver == view.id) {
            val bundle = Bundle()
            bundle.putLong("tripId", mViewModel.tripId)
            bundle.putParcelable("matchDriverDetail", mMatchDriver)
            nav().navigateAction(R.id.action_match_d_list_to_order_d_detail,bundle)
        }
    }

    override fun onRefresh() {
        // Load-more stays off until the hitchMatch observer turns it back on, so a scroll cannot
        // request another page while the reload is pending.
        hitchAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.requestHitchMatchDatas(true)
    }

    override fun onPause() {
        super.onPause()
        "HitchMatch onPause".loge()
        "onPause $isHidden".loge()
    }

    override fun onResume() {
        super.onResume()
        "HitchMatch onPause".loge()
        "onPause $isHidden".loge()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        "HitchMatch onHiddenChanged".loge()
        "onHiddenChanged $isHidden".loge()
        // Reloads the list each time the fragment becomes visible again.
        if (!isHidden) {
            onRefresh()
        }
    }

    inner class ProxyClick {
        fun exit() {
            nav().navigateUp()
        }

        fun menu() {
            showMenuList()
        }

        /**
         * Folds the location and share sections and swaps the fold arrow for the expand arrow;
         * expandArrow reverses all four visibility changes.
         */
        fun closeArrow() {
            mDatabind.hitchMatchLlLocation.visibility = View.GONE
            mDatabind.hitchMatchLlShare.visibility = View.GONE
            mDatabind.hitchMatchIvFoldArrow.visibility = View.GONE
            mDatabind.hitchMatchIvExpandArrow.visibility = View.VISIBLE
        }

        fun expandArrow() {
            mDatabind.hitchMatchLlLocation.visibility = View.VISIBLE
            mDatabind.hitchMatchLlShare.visibility = View.VISIBLE
            mDatabind.hitchMatchIvFoldArrow.visibility = View.VISIBLE
            mDatabind.hitchMatchIvExpandArrow.visibility = View.GONE
        }
    }
}
