/*
 * Shows a driver the passengers heading to a chosen destination, as a list loaded one page at a
 * time. Arguments and the shared origin stroke fill either the area-based or the city-based
 * request object on the view model, and then page one is requested. Results come back through
 * searchAreaPassengerData and either replace the list or are added to its end, depending on
 * mPageIndex. Swipe refresh and becoming visible again call
 * requestHitchTogetherPassengerDatas(true), and load-more calls it with false. A "finish" event on
 * the bus pops this screen.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.drvierlib.R
import com.mitania.drvierlib.adapter.HitchSelectDestinationPassengerListAdapter
import com.mitania.drvierlib.data.model.PassengerTogetherTripEntity
import com.mitania.drvierlib.data.model.SearchAreaPassengerEntity
import com.mitania.drvierlib.databinding.FragmentSelectDestinationPassengerListBinding
import com.mitania.drvierlib.ui.view.decoration.GridItemDecoration
import com.mitania.drvierlib.viewmodel.SelectDestinationPassengerListViewModel

class SelectDestinationPassengerListFragment :
    BaseFragment<SelectDestinationPassengerListViewModel, FragmentSelectDestinationPassengerListBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    //适配返回数据适配器
    private val hitchAdapter: HitchSelectDestinationPassengerListAdapter by lazy {
        // Built lazily on first access, which happens when it is attached to the RecyclerView in
        // initData.
        val adapter = HitchSelectDestinationPassengerListAdapter()
        adapter.animationEnable = true
        // Only clicks on the item_hitch_passenger child view reach HitchSelectDestinationListener.
        adapter.addChildClickViewIds(R.id.item_hitch_passenger)
        adapter.setOnItemChildClickListener(HitchSelectDestinationListener())
        adapter.loadMoreModule.setOnLoadMoreListener {
            "loadMoreModule加载更多".loge()
            mViewModel.requestHitchTogetherPassengerDatas(false)
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        // With this off, load-more does not trigger while the rows do not yet fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter
    }

    override fun layoutId() = R.layout.fragment_select_destination_passenger_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.onclick = ProxyClick()
        mDatabind.hitchSelectDestinationSrl.setOnRefreshListener(this)
    }

    override fun initData() {
        arguments?.let {
            // A missing value falls back to "AREA_CODE"; any other string selects the city-based
            // request object.
            mViewModel.temporaryLinesType = it.getString("TEMPORARY_LINES_TYPE", "AREA_CODE")
            "tripId ${mViewModel.tripId}".loge()
            if (mViewModel.temporaryLinesType == "AREA_CODE") {
                // The destination code falls back to "0" when the CITY_CODE argument is absent.
                mViewModel.areaPassenger.destAreaCode = it.getString("CITY_CODE", "0")
            } else {
                mViewModel.cityPassenger.destCityCode = it.getString("CITY_CODE", "0")
            }
            mDatabind.hitchSelectDestinationTvTitle.text =
                requireContext().getString(R.string.select_destination_dest_point, it.getString("STATUS", ""))
        }
        //出发点信息
        shareViewModel.originStroke.value?.let {

            //更新移动点文本  出发点：
            mDatabind.hitchSelectDestinationTvOrigin.text =
                requireContext().getString(R.string.select_destination_origin_point, it.placeInfo)

            // Area mode needs both the city code and the origin area code, while city mode sends
            // only the origin city code.
            if (mViewModel.temporaryLinesType == "AREA_CODE") {
                mViewModel.areaPassenger.cityCode = it.cityCode
                mViewModel.areaPassenger.originAreaCode = it.adCode
            } else {
                mViewModel.cityPassenger.originCityCode = it.cityCode
            }
            mViewModel.requestHitchTogetherPassengerDatas(true)
        }
        mDatabind.run {
            hitchSelectDestinationRv.let { rv ->
                rv.layoutManager = let { LinearLayoutManager(requireContext()) }
                rv.addItemDecoration(GridItemDecoration())
                rv.adapter = hitchAdapter
            }
        }
    }

    override fun createObserver() {
        //请求数据返回
        mViewModel.searchAreaPassengerData.observe(viewLifecycleOwner) {
            "显示适配数据 $it".loge()
            // Re-enabled on every result, which undoes the disable set in onRefresh.
            hitchAdapter.loadMoreModule.isEnableLoadMore = true
            it.let { realData ->
                if (mDatabind.hitchSelectDestinationSrl.isRefreshing) {
                    hitchAdapter.data.clear()
                    hitchAdapter.notifyDataSetChanged()
                    mDatabind.hitchSelectDestinationSrl.isRefreshing = false
                }
                // An empty result shows the empty view only on page one; on a later page it just
                // ends load-more.
                if (realData.isEmpty()) {
                    //显示空的页面
                    if (mViewModel.mPageIndex == 1) {
                        mDatabind.hitchSelectDestinationHl.showEmpty("暂时没有顺路乘客")
                    }
                    hitchAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mDatabind.hitchSelectDestinationHl.showContent()
                    //显示
                    if (realData.size < 10) {
                        //加载完成
                        hitchAdapter.loadMoreModule.loadMoreEnd()
                        hitchAdapter.loadMoreModule.isEnableLoadMore = false
                    } else {
                        "显示适配数据 sdf".loge()
                        hitchAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // Page one replaces the whole list, and any later page is added to the end.
                    if (mViewModel.mPageIndex == 1) {
                        hitchAdapter.setList(realData)
                    } else {
                        hitchAdapter.addData(realData)
                    }
                }
            }
        }
        // The bus key is this class's simple name, so a sender must post "finish" under
        // "SelectDestinationPassengerListFragment".
        LiveEventBus.get(this::class.java.simpleName, String::class.java).observe(viewLifecycleOwner) {
            if (it == "finish") {
                "HitchMatchPassengerListFragment  observer finish".loge()
                nav().navigateUp()
            }
        }
    }

    inner class ProxyClick {
        //返回
        fun exit() {
            nav().navigateUp()
        }

        /**
         * 重选终点
         *
         */
        fun change() {
            val navBundle = Bundle()
            // Sends the current line type, plus a fixed "IN_ORDER_READY_TO_GO" status, back to the
            // destination picker.
            navBundle.putString("TEMPORARY_LINES_TYPE", mViewModel.temporaryLinesType);
            navBundle.putString("STATUS", "IN_ORDER_READY_TO_GO")
            nav().navigateAction(
                R.id.driver_select_destination_p_to_select_destination,
                navBundle
            )
        }

    }

    override fun onRefresh() {
        // Keeps the load-more callback from firing while page one is being fetched again.
        hitchAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.requestHitchTogetherPassengerDatas(true)
    }


    //适配器子控件点击事件
    inner class HitchSelectDestinationListener : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            //行程详情数据 , 点击跳转到行程详情
            "点击确认行程".loge()
            val itemData = adapter.data    //显示的数据
            // Assumes every adapter item is a SearchAreaPassengerEntity; any other type throws
            // ClassCastException.
            val bean = itemData.get(position) as SearchAreaPassengerEntity
            // Fields are copied one by one into the parcelable type the detail screen reads under
            // "matchPassengerDetail".
            val data = PassengerTogetherTripEntity()
            data.anonymous = bean.anonymous
            data.anonymous = bean.anonymous
            data.byWayDgrees = bean.byWayDgrees
            data.dest = bean.dest
            data.id = bean.id
            data.ifCarpool = bean.ifCarpool
            data.ifInvited = bean.ifInvited
            data.initiatorType = bean.initiatorType
            data.origin = bean.origin
            data.passScore = bean.passScore
            data.peoples = bean.peoples
            data.predictReceiveAmount = bean.predictReceiveAmount
            data.collageSuccessReceiveAmount = bean.collageSuccessReceiveAmount
            data.readyToGo = bean.readyToGo
            data.remarks = bean.remarks
            data.tripStartTime = bean.tripStartTime
            data.userAvator = bean.userAvator
            data.userId = bean.userId
            data.togetherId = bean.togetherId
            val navBundle = Bundle()
            navBundle.putParcelable("matchPassengerDetail", data)
            nav().navigateAction(R.id.driver_select_destination_passenger_detail, navBundle)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        "onHiddenChanged $hidden".loge()
        "onHiddenChanged ${isHidden}".loge()
        // When the fragment is shown again after being hidden, it refreshes in the same way as a
        // swipe.
        if (!isHidden) {
            onRefresh()
        }
    }
}
