/*
 * Shows the passengers matched to one driver trip as a paged, pull-to-refresh list, with a header
 * summarising the trip and per-passenger actions. initData copies the trip id and finish flag from
 * the arguments into the view model and starts the list and trip-status requests. createObserver
 * turns each view-model result into list, header, toast or navigation changes. The view model
 * carries the shared state: tripId, isFinishPage, mPageIndex, and driverTripId, which is filled
 * only when the status result arrives. Invite, detail navigation and the post-confirm bus message
 * all read driverTripId, so before that result they use whatever value the view model already
 * holds.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.drvierlib.R
import com.mitania.drvierlib.adapter.HitchMatchPassengerAdapter
import com.mitania.drvierlib.data.model.DriverTripStatusEntity
import com.mitania.drvierlib.data.model.PassengerTogetherTripEntity
import com.mitania.drvierlib.data.model.SendTripPassengerTogetherEntity
import com.mitania.drvierlib.databinding.FragmentMatchPassengerListBinding
import com.mitania.drvierlib.ui.view.decoration.GridItemDecoration
import com.mitania.drvierlib.viewmodel.MatchPassengerListViewModel
import java.util.Timer
import java.util.TimerTask

class MatchPassengerListFragment :
    BaseFragment<MatchPassengerListViewModel, FragmentMatchPassengerListBinding>(),
    OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun layoutId(): Int = R.layout.fragment_match_passenger_list

    /**
     * Built on first use in initData. Load-more asks for the next page with false, where true
     * means reload from the first page. Load-more does not fire while the list is too short to
     * fill the screen.
     */
    private val hitchAdapter: HitchMatchPassengerAdapter by lazy {
        HitchMatchPassengerAdapter().apply {
            animationEnable = true
            // Both the action button and the whole item row are sent to onItemChildClick, which
            // tells them apart by view id.
            addChildClickViewIds(R.id.hitch_tv_inverter, R.id.item_hitch_passenger)
            setOnItemChildClickListener(this@MatchPassengerListFragment)
            loadMoreModule.setOnLoadMoreListener {
                "loadMoreModule加载更多".loge()
                mViewModel.requestHitchTogetherPassengerDatas(false)
            }
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
    }

    /**
     * Passed to the layout through data binding in initView, so the layout calls these methods.
     */
    inner class ProxyClick{
        fun exit() = nav().navigateUp()

        /**
         * Acts on the label's current text. initData switches it to the end-trip label when the
         * finish flag is YES. Any other text does nothing.
         */
        fun menu(v:View){
            with(v as TextView){
                if ("取消行程" == text){
                    cancleTrip()
                }
                if ("结束行程" == text){
                    mViewModel.requestCloseDriverTrip()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setOnclick(ProxyClick())
        mDatabind.hitchPassengerSrl.setOnRefreshListener(this)
    }

    override fun initData() {
       // With no arguments, no request starts here and tripId keeps the view model's value. The
       // finish flag defaults to NO.
       arguments?.let {
           mViewModel.tripId = it.getLong("tripId")
           mViewModel.isFinishPage = it.getString("finish","NO")
           "tripId ${mViewModel.tripId}".loge()
           mViewModel.requestHitchTogetherPassengerDatas(true)
           mViewModel.requestDriverTripStatus()
           if (mViewModel.isFinishPage == "YES"){
               mDatabind.toolbarTvMenu.text = "结束行程"
           }
       }

        // The list is set up after the requests start. Results reach it only through the observers
        // in createObserver.
        mDatabind.hitchPassengerRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(GridItemDecoration())
            adapter = this@MatchPassengerListFragment.hitchAdapter
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            // Old rows are cleared only when a pull-to-refresh is active. An empty result shows
            // the empty state only on page 1 and always ends load-more. A page shorter than 10
            // items counts as the last one: 7 rows on page 1 are set and paging stops, while 10
            // rows complete the load and let the next scroll ask for more. Page 1 replaces the
            // list and later pages append to it.
            hitchMatch.observe(viewLifecycleOwner){ hitchMatchList->
                "显示适配数据 ${hitchMatchList.size}".loge()
                // Turned back on here because onRefresh turns it off while a reload is in flight.
                hitchAdapter.loadMoreModule.isEnableLoadMore = true
                if (mDatabind.hitchPassengerSrl.isRefreshing){
                    hitchAdapter.data.clear()
                    hitchAdapter.notifyDataSetChanged()
                    mDatabind.hitchPassengerSrl.isRefreshing = false
                }
                if (hitchMatchList.isEmpty()){
                    if (mViewModel.mPageIndex == 1){
                        mDatabind.hitchPassengerHl.showEmpty("暂时没有顺路乘客")
                    }
                    hitchAdapter.loadMoreModule.loadMoreEnd()
                }else{
                    mDatabind.hitchPassengerHl.showContent()
                    if (hitchMatchList.size < 10){
                        hitchAdapter.loadMoreModule.loadMoreEnd()
                        hitchAdapter.loadMoreModule.isEnableLoadMore = false
                    }else{
                        "显示适配数据 sdf".loge()
                        hitchAdapter.loadMoreModule.loadMoreComplete()
                    }
                    if (mViewModel.mPageIndex == 1){
                        hitchAdapter.setList(hitchMatchList)
                    }else{
                        hitchAdapter.addData(hitchMatchList)
                    }
                }
            }

            // Stores the driver trip id that later invites, detail navigation and the confirm bus
            // message depend on.
            driverTripStatus.observe(viewLifecycleOwner){
                parseState(it, {data->
                    "司机行程标识 ${data.id}".loge()
                    mViewModel.driverTripId = data.id
                    showPublishTopData(data)
                },{ error->
                    "passengerTripStatusAPP ${error.errorMsg}".loge()
                })
            }

            confirmTripEntity.observe(viewLifecycleOwner){ state->
                parseState(state, { model->
                    if (model.code == "1"){
                        requireContext().toast("成功")
                        // After a 600 ms delay the page is left. Unless this is the finish page,
                        // driverTripId is then posted on the bus 100 ms later. The timer cancels
                        // itself after its single run.
                        val timer = Timer()
                        timer.schedule(object :TimerTask(){
                            override fun run() {
                                // Navigation belongs on the main thread; the post waits for the home to be back.
                                activity?.runOnUiThread { nav().navigateUp() }
                                if (mViewModel.isFinishPage == "NO")
                                    LiveEventBus.get("driverCarpoolDriverHitchPassenger",Long::class.java).postDelay(mViewModel.driverTripId, 100)
                                timer.cancel()
                            }

                        },600)
                    }else{
                        requireContext().toast(model.message.toString())
                    }
                },{ error->
                    requireContext().toast(error.errorMsg)
                })
            }
            // A successful invite reloads the list from the first page so item states are redrawn.
            inviteTripEntity.observe(viewLifecycleOwner){ state->
               parseState(state, { model->
                   if (model.code == "1"){
                       requireContext().toast("成功")
                       onRefresh()
                   }else{
                       requireContext().toast(model.message.toString())
                   }
               },{ error->
                   requireContext().toast(error.errorMsg)
               })
            }
            // A reply code other than "1" shows a generic retry message instead of leaving the
            // page.
            closeDriverTripLiveData.observe(viewLifecycleOwner){ state->
                parseState(state, { data ->
                    if (data.code == "1"){
                        nav().navigateUp()
                    }else{
                        requireContext().toast("网络有点问题,稍后重试")
                    }
                },{ error->
                    requireContext().toast(error.errorMsg)
                })
            }
        }
        // Keyed by this class's simple name. Only the string "finish" closes the page, and other
        // values are ignored.
        LiveEventBus.get(MatchPassengerListFragment::class.java.simpleName,String::class.java).observe(viewLifecycleOwner){
            if (it == "finish"){
                "HitchMatchPassengerListFragment  observer finish".loge()
                nav().navigateUp()
            }
        }
        // Any message on this key reloads the list from the first page, whatever its content.
        LiveEventBus.get("PASSENGER_INVITE_DRIVER",String::class.java)
            .observe(viewLifecycleOwner){
                "PASSENGER_INVITE_DRIVER 刷新->$it".loge(javaClass.name)
                onRefresh()
            }
    }

    /**
     * Fills the header from the trip-status result.
     */
    fun showPublishTopData(result: DriverTripStatusEntity) {
        mDatabind.hitchPassengerTvStart.text = result.origin.placeInfo
        mDatabind.hitchPassengerTvEnd.text = result.dest.placeInfo
        "s行程时间 ${result.tripStartTime}".loge()
        // The date text and the hour text from DatetimeUtil are joined with no separator.
        mDatabind.hitchPassengerTvTime.text =
            DatetimeUtil.getCustomStr(result.tripStartTime) +DatetimeUtil.getHourTime(result.tripStartTime)

        mDatabind.hitchPassengerTvPeople.text = "可载${result.totalSeats}人"

        // Platform pricing is checked before chartered pricing. For example, with neither mode set
        // and autonomyAmount 30, the label reads "30元/座".
        when{
            "PLATFORM" == result.amountMode ->{
                mDatabind.hitchPassengerTvSeat.text = "系统定价"
            }
            "CHARTERED_BUS" == result.autonomyAmountType ->{
                mDatabind.hitchPassengerTvSeat.text = "包车价"
            }
            else ->{
                mDatabind.hitchPassengerTvSeat.text = "${result.autonomyAmount}元/座"
            }
        }
        // maxBags 0 gives the no-luggage text, and 2 gives "可放2件行李".
        val luggage = if (result.maxBags == 0) "无行李" else "可放${result.maxBags}件行李"
        mDatabind.hitchPassengerTvLuggages.text = luggage
    }

    private fun cancleTrip() {
        // Opens the cancel-causes sheet for the current tripId on the parent fragment manager.
        BottomDriverCancelTripCausesFragment().newInstance(mViewModel.tripId)
            .show(parentFragmentManager, "CancelTrip")
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, which holds PassengerTogetherTripEntity
        // rows.
        val model = adapter.data[position] as PassengerTogetherTripEntity

        if (view.id == R.id.hitch_tv_inverter){
            "onItemClick".loge()
            view as TextView
            // The button's displayed text is compared with string resources to choose the action.
            // Agree confirms by togetherId. Invite sends byWayDgrees, driverTripId and the
            // passenger id. Any other text does nothing.
            if(resources.getString(R.string.agree_trip) == view.text){
                    mViewModel.getPassengerConfirmTripTogether(model.togetherId)
            }
            if (resources.getString(R.string.invite_router) == view.text){
                val sendTripPassengerTogetherEntity = SendTripPassengerTogetherEntity(model.byWayDgrees,mViewModel.driverTripId,model.id)
                mViewModel.postSendTripPassengerTogether(sendTripPassengerTogetherEntity)
            }
        }else{
            // A tap on the whole row passes the passenger, driverTripId and the finish flag to the
            // detail screen.
            val bundle = bundleOf(
                "matchPassengerDetail" to model,
                "driverId" to mViewModel.driverTripId,
                "finish" to mViewModel.isFinishPage
            )
            nav().navigateAction(R.id.a_hitch_m_p_to_hitch_o_p_detail,bundle)
        }

    }

    override fun onRefresh() {
        // Load-more stays off until the next list result re-enables it, so a scroll cannot page
        // during the reload.
        hitchAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.requestHitchTogetherPassengerDatas(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        "onHiddenChanged $hidden".loge()
        "onHiddenChanged $isHidden".loge()
        // Reloads each time the fragment is shown again after being hidden.
        if (!isHidden){
            onRefresh()
        }
    }
}
