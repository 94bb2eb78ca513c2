/*
 * Drives the driver home screen: it picks the trip start point from one location fix, lets the
 * user choose start and end points, and opens screens for trips in progress, commute routes and
 * temporary lines. On each resume it starts a location fix and asks the view model for trips in
 * progress and user info. The LiveData observers set in createObserver then show or hide sections
 * and fill the horizontal lists. Other screens send results back through LiveEventBus keys, and
 * observeForever listeners here pick them up. Those listeners write chosen points into
 * shareViewModel.originStroke and destStroke, then navigate. The observers are stored in fields so
 * onDestroyView can remove them, and the location client is stopped in onStop and released in
 * onDestroy.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Console
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.entity.SearchPoIEntity
import com.mitania.corelibrary.entity.DriverTripStatusEnum
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.CacheUtil
import com.mitania.corelibrary.utils.GsonTools
import com.mitania.drvierlib.R
import com.mitania.drvierlib.adapter.AreaTemporaryLinesAdapter
import com.mitania.drvierlib.adapter.CityTemporaryLinesAdapter
import com.mitania.drvierlib.data.model.CrossCity
import com.mitania.drvierlib.data.model.DriverTripInProgressEntity
import com.mitania.drvierlib.databinding.FragmentDriverBinding
import com.mitania.drvierlib.viewmodel.DriverViewModel
import com.mitania.weightlibrary.numberView.imageview.NumImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen state is split in two: mViewModel holds the requests and their results, and
 * shareViewModel holds the user info and the origin and destination strokes that later screens
 * read.
 */
class DriverFragment : BaseFragment<DriverViewModel, FragmentDriverBinding>() {

    /**
     * Handles fixes from locationClientContinue. The first successful fix stops the client, so each
     * startContinueLocation gives at most one start-point update.
     */
    inner class LocationContinueListener : AMapLocationListener {
        /**
         * A null location and a non-zero errorCode are both treated as failure and only show a
         * toast. On success the fix is turned into a SearchPoIEntity: adCode, cityCode, city name,
         * a LatLng built from latitude and longitude, and poiName as the title.
         */
        override fun onLocationChanged(location: AMapLocation?) {
            if (location != null && location.errorCode == 0) {
                loge("LocationContinueListener " + location)
                val searcach = SearchPoIEntity().apply {
                    adCode = location.adCode
                    cityCode = location.cityCode
                    cityName =
                        location.city
                    latlng = LatLng(location.latitude, location.longitude)
                    title = location.poiName
                }
                // displayStartPoi also calls stopContinueLocation, so on this path the client is
                // stopped twice.
                stopContinueLocation()
                displayStartPoi(searcach)
                // Temporary-line counts are requested for the fix's cityCode. The answer comes
                // back through passNumByAreaLive, whose observer shows or hides the cross-city and
                // in-city sections.
                mViewModel.requestPassTripNumByArea(location.cityCode)
            } else {
                toast(requireContext(), "获取定位失败")
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_driver

    /**
     * Only wires click handlers here. Data loading starts in initData and onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loge("initView-->>")
        initListener()
    }

    /**
     * Each login-gated handler checks CacheUtil.isLogin when it is clicked, not when it is set up,
     * so logging in on another screen takes effect on the next click without rebuilding the view.
     */
    private fun initListener() {
        loge("initListener-->>")
        // 中心人物按钮事件
        requireView().findViewById<ImageView>(R.id.toolbar_iv_person).setOnClickListener {
            if (CacheUtil.isLogin()) {
                //发送打开侧滑拦的通知
                LiveEventBus.get("DRAWER_STATUS", String::class.java).post("YES")
                loge("isLogin " + CacheUtil.isLogin())
                loge("getTokenId " + CacheUtil.getTokenId())
                loge("getLanguage " + CacheUtil.getLanguage())
                mViewModel.requestUserInfoData()
            } else {
                // A logged-out tap on the person icon goes straight to the login route without the
                // toast that tipNoLogin shows.
                ArouterUtils.startArouterAnim(
                    requireContext(),
                    "/sign/ui/activity/LoginActivity"
                )
            }
        }
        // The message badge point is hidden once, when the view is set up.
        requireView().findViewById<NumImageView>(R.id.toolbar_iv_msg).hidePoint()

        requireView().findViewById<NumImageView>(R.id.toolbar_iv_msg).setOnClickListener {
            if (CacheUtil.isLogin()) {
                ArouterUtils.startArouterAnim(
                    requireContext(),
                    "/personalapp/ui/activity/MsgActivity"
                )
            } else {
                tipNoLogin()
            }
        }
        mDatabind.driverbottomIvLlStart.clickNoRepeat {
            if (CacheUtil.isLogin()) {
                // The strings passed to selectAdAc, "driverStartPoint" and "driverEndPoint", are
                // the same as the LiveEventBus keys observed in createObserver for start and end
                // points.
                selectAdAc("driverStartPoint")
            }else{
                tipNoLogin()
            }
            // Logged whether or not the user is logged in.
            loge("startPiont")
        }
        mDatabind.driverbottomIvLlEnd.clickNoRepeat {
            if (CacheUtil.isLogin()) {
                selectAdAc("driverEndPoint")
            }else{
                tipNoLogin()
            }
            loge("endPiont")
        }

        //正在进行中的订单
        mDatabind.driverInProgress.clickNoRepeat {
            // Reads the current list value. A null value does nothing. With exactly one trip it
            // opens that trip directly. Otherwise it shows the bottom sheet that the
            // driverInProgressList observer builds for more than one trip, if one has been built.
            val driverInProgressList = mViewModel.driverInProgressList.value
            if (driverInProgressList != null) {
                if (driverInProgressList.size == 1) {
                    showInProgressData(driverInProgressList[0])

                } else if (driverInProgressF != null) {
                    driverInProgressF!!.show(
                        parentFragmentManager,
                        BottomDriverInProgressTripFragment::class.java.simpleName
                    )
                }
            }
        }
        //暂无路径
        requireView().findViewById<TextView>(R.id.path_tv_no_path).clickNoRepeat {
            noPath()
        }
        //去上班
        requireView().findViewById<TextView>(R.id.path_tv_go_work).clickNoRepeat {
            goWork()
        }
        //下班回家
        requireView().findViewById<TextView>(R.id.path_tv_off_work).clickNoRepeat {
            offWork()
        }
        // 城市内临时行程点击更多
        requireView().findViewById<TextView>(R.id.area_temporary_lines_tv_more).clickNoRepeat {
            val bundle = Bundle()
            // TEMPORARY_LINES_TYPE tells the destination screen which list to load: "AREA_CODE"
            // here for in-city, "CITY_CODE" in the cross-city handler below. STATUS is a fixed
            // string.
            bundle.putString("TEMPORARY_LINES_TYPE", "AREA_CODE")
            bundle.putString("STATUS", "IN_ORDER_READY_TO_GO")
            nav().navigateAction(R.id.driver_hitch_select_destination, bundle)

        }

        // 跨城临时行程点击更多
        requireView().findViewById<TextView>(R.id.city_temporary_lines_tv_more).clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("TEMPORARY_LINES_TYPE", "CITY_CODE")
            bundle.putString("STATUS", "IN_ORDER_READY_TO_GO")
            nav().navigateAction(R.id.driver_hitch_select_destination, bundle)

        }
    }

    /**
     * Shows the no-login hint and then opens the login route, for handlers that need a logged-in
     * user.
     */
    private fun tipNoLogin() {
        toast(requireContext(), requireContext().resources.getString(R.string.no_login_hint))
        ArouterUtils.startArouterAnim(
            requireContext(),
            "/sign/ui/activity/LoginActivity"
        )
    }


    /**
     * 用户自己定义的 UI 相关事件
     * 1）用来观察用户信息等
     */
    override fun createObserver() {
        loge("DriverFragment->createObserver")
        Console.getInfo()
        // A successful load saves the account, posts it to shareViewModel.userinfo, and then
        // requests travel settings. The order matters: the commute buttons are shown only after
        // the travel settings arrive.
        mViewModel.accountInfo.observe(viewLifecycleOwner, Observer { state ->
            parseState(state, { it ->
                loge("a头像" + it.userAvator + " ")
                mViewModel.saveAccountInfo(it)
                shareViewModel.userinfo.postValue(it)
                mViewModel.requestUserTravleSettingInfo()
            },
                {
                    loge("获取用户信息失败 " + it.errorMsg + " ")
                },
                {
                    loge("loading ")
                })
        })
        // 进行中的订单
        mViewModel.driverInProgressList.observe(viewLifecycleOwner, Observer { list ->
            loge("进行中的订单 " + list.size)
            // A non-empty list shows the entry and puts the count into driver_ordering. For
            // example, three trips format "3" into the string.
            if (!list.isNullOrEmpty()) {
                mDatabind.driverInProgress.visibility = View.VISIBLE
                mDatabind.driverbottomTvOrdering.text = String.format(
                    getString(R.string.driver_ordering),
                    list.size.toString()
                )
                if (list.size > 1) {
                    // The bottom sheet is built only when there are two or more trips. With one
                    // trip, the click handler navigates directly instead.
                    driverInProgressF = BottomDriverInProgressTripFragment().newInstance(list)
                }

            } else {
                mDatabind.driverInProgress.visibility = View.GONE
            }
        })
        // Only a non-null companyCoord changes anything: go-work and off-work are shown and
        // no-path is hidden. A null companyCoord leaves the current visibility as it is.
        mViewModel.travleSettingData.observe(
            viewLifecycleOwner,
            Observer { travleSettingUploadEntity ->
                //公司地址不为空（设置上下班地址）不显示暂无路径
                if (travleSettingUploadEntity.companyCoord != null) {
                    requireView().findViewById<TextView>(R.id.path_tv_go_work).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.path_tv_off_work).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.path_tv_no_path).visibility =
                        View.GONE
                }

            })
        // 按区域获取的临时行程
        mViewModel.passNumByAreaLive.observe(viewLifecycleOwner, Observer { passNumByAreaEntity ->
            if (passNumByAreaEntity.crossCityList.isNotEmpty()) {
                loge("跨城")
                requireView().findViewById<ConstraintLayout>(R.id.city_temporary_lines).visibility =
                    View.VISIBLE
                displayCityTemporaryData(passNumByAreaEntity.crossCityList)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.city_temporary_lines).visibility =
                    View.GONE
            }
            if (passNumByAreaEntity.currentCityList.isNotEmpty()) {
                loge("当前城市")
                requireView().findViewById<ConstraintLayout>(R.id.area_temporary_lines).visibility =
                    View.VISIBLE
                displayAreaTemporaryData(passNumByAreaEntity.currentCityList)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.area_temporary_lines).visibility =
                    View.GONE
            }
        })
        shareViewModel.userinfo.observe(viewLifecycleOwner) {
            // A null user, as after logging out, hides the in-progress entry.
            if (it == null) {
                mDatabind.driverInProgress.visibility = View.GONE
            }

        }

        // 正在进行的行程
        inDriverTripObserve =
            Observer<DriverTripInProgressEntity> { driverTripInData ->
                showInProgressData(driverTripInData)
            }.also {
                // observeForever is not bound to any lifecycle, which is why the observer is kept
                // in a field. finishLiveEventObserver removes it in onDestroyView, and removing it
                // there keeps it from reaching a destroyed view.
                LiveEventBus.get("in_driver_trip", DriverTripInProgressEntity::class.java).observeForever(it)
            }

        // 开始位置DRIVER_START_POINT
        driverStartPoint = Observer<SearchPoIEntity> { it ->
            loge("Event发送起始地DRIVER_START_POINT " + it)
            //使用网络定位旧会更新起始地
            isStartLocation = false
            // isStartLocation is set to false first, so the next onResume does not start a fix
            // that would replace this manually chosen start point.
            displayStartPoi(it)
        }.also {
            LiveEventBus.get(
                "driverStartPoint",
                SearchPoIEntity::class.java
            ).observeForever(it)
        }
        // 目的地DRIVER_END_POINT
        driverEndPoint = Observer<SearchPoIEntity> { it ->
            loge("EventBus发送目的地DRIVER_END_POINT " + it)
            displayEndPoI(it)//更新目的地
            // Picking a destination turns automatic location back on for the next resume.
            isStartLocation = true
            // Runs in the fragment's lifecycleScope, not the view's. It waits 400 ms and then
            // opens the publish screen, which reads the strokes just written by displayEndPoI.
            lifecycleScope.launchWhenCreated {
                delay(400)
                nav().navigateAction(R.id.driver_publish_stroke)
            }
        }.also {
            LiveEventBus.get(
                "driverEndPoint",
                SearchPoIEntity::class.java
            ).observeForever(it)
        }
        //车主拼车页面进行中
        driverInTrip = Observer<Long> {
            loge("DriverCarpoolDriverHitchPassenger " + it)
            // Navigation runs 600 ms after each event, in a coroutine tied to the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(600)
                val bundle = Bundle()
                bundle.putLong("driverTripId", it)
                bundle.putString("STATUS", "IN_ORDER_READY_TO_GO")
                nav().navigateAction(R.id.driver_carpool_driver_hitch_passenger, bundle)
            }

        }.also {
            LiveEventBus.get(
                "driverCarpoolDriverHitchPassenger",
                Long::class.java
            ).observeForever(it)
        }
        //消息列表
        driverBusType = Observer<String> {
            loge("DRIVER_BUS_TYPE  " + it)
            // The payload is a JSON string that disposeDirverBusAction parses.
            disposeDirverBusAction(it)
        }.also {
            LiveEventBus.get("DRIVER_BUS_TYPE", String::class.java).observeForever(it)
        }
    }

    /**
     * Reads businessType and driverTripId from the JSON message with GsonTools.changeJsonObject
     * and dispatches on the type. Where an id is needed it is turned into text and parsed with
     * toLong, which throws NumberFormatException when the text is not a whole number.
     */
    private fun disposeDirverBusAction(message: String) {
        //消息类型
        val businessType = GsonTools.changeJsonObject(message, "businessType")
        ("[businessType] " + businessType).loge("peakpharm")
        val driverTripId = GsonTools.changeJsonObject(message, "driverTripId")
        when (businessType) {
            "PASSENGER_INVITE_DRIVER" -> {
                loge("有乘客邀请你顺路同行，快去APP确认吧！  >跳转匹配列表")
                val bundle = Bundle()
                bundle.putLong("tripId", driverTripId.toString().toLong())
                // Invites, and DRIVER_SEARCH_HAS_CHANGE below, open the match list with plain
                // navigate and the key "tripId". The passenger-screen cases use navigateAction and
                // the key "driverTripId".
                nav().navigate(R.id.driver_hitch_match_p_list, bundle)
            }

            "PASSENGER_CONFIRM_TOGETHER" -> {
                loge("有乘客确认同行啦！快去APP查看吧！  >跳转司机查看行程")
                val bundle = Bundle()
                bundle.putLong("driverTripId", driverTripId.toString().toLong())
                // Confirm-together and paid both open the passenger screen with
                // IN_ORDER_READY_TO_GO.type. Confirm-in-car and confirm-leave-car use
                // IN_TRIP.type.
                bundle.putString("STATUS", DriverTripStatusEnum.IN_ORDER_READY_TO_GO.type)
                nav().navigateAction(R.id.driver_carpool_driver_hitch_passenger, bundle)

            }

            "PASSENGER_PAID_TRIP" -> {
                loge("有乘客已支付行程费用！快去APP查看吧！")
                val bundle = Bundle()
                bundle.putLong("driverTripId", driverTripId.toString().toLong())
                bundle.putString("STATUS", DriverTripStatusEnum.IN_ORDER_READY_TO_GO.type)
                nav().navigateAction(R.id.driver_carpool_driver_hitch_passenger, bundle)

            }

            "PASSENGER_CONFIRM_IN_CAR" -> {
                loge("您的同行乘客已确认上车。")
                val bundle = Bundle()
                bundle.putLong("driverTripId", driverTripId.toString().toLong())
                bundle.putString("STATUS", DriverTripStatusEnum.IN_TRIP.type)
                nav().navigateAction(R.id.driver_carpool_driver_hitch_passenger, bundle)
            }

            "PASSENGER_CONFIRM_LEAVE_CAR" -> {
                loge("您的同行乘客已确认下车。")
                val bundle = Bundle()
                bundle.putLong("driverTripId", driverTripId.toString().toLong())
                bundle.putString("STATUS", DriverTripStatusEnum.IN_TRIP.type)
                nav().navigateAction(R.id.driver_carpool_driver_hitch_passenger, bundle)
            }

            "PASSENGER_CANCEL_TOGETHER" -> {
                // A passenger cancelling is only logged, with no navigation.
                loge("您的行程有同行乘客取消，请及时处理。")
            }

            "SYSTEM_CANCEL_DRIVER_TRIP" -> {
                loge("您的行程由于超过出行时间已经被系统取消，请及时处理！")
                val bundle = Bundle()
                // This is the only case that passes driverTripId as a String instead of a Long,
                // and it opens an activity through ARouter instead of a navigation destination.
                bundle.putString("driverTripId", driverTripId.toString())
                ArouterUtils.startArouterAnimBundle(
                    requireContext(),
                    "/personal/ui/activity/MyOrderActivity",
                    bundle
                )
            }
            //司机匹配行程列表有变化，点击刷新
            "DRIVER_SEARCH_HAS_CHANGE" -> {
                loge("您的匹配同行行程列表有变化，点击刷新 ->刷新列表")
                val bundle = Bundle()
                bundle.putLong("tripId", driverTripId.toString().toLong())
                nav().navigate(R.id.driver_hitch_match_p_list, bundle)
            }

            else -> {
                // Unknown business types are only logged.
                loge("其他->")
            }
        }
    }

    /**
     * 展示跨城市
     */
    private fun displayCityTemporaryData(list: List<CrossCity>) {
        // Each call builds a new horizontal layout manager and a new adapter, so every LiveData
        // update replaces the list.
        val city_temporary_lines_rv_point = requireView().findViewById<RecyclerView>(R.id.city_temporary_lines_rv_point)
        city_temporary_lines_rv_point.layoutManager =
            LinearLayoutManager(city_temporary_lines_rv_point.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = CityTemporaryLinesAdapter()
        adapter.setList(list)
        // A tapped item passes its code as CITY_CODE and its name under the STATUS key, with type
        // "CITY_CODE".
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CrossCity
            val bundle = Bundle()
            bundle.putString("TEMPORARY_LINES_TYPE", "CITY_CODE")
            bundle.putString("CITY_CODE", item.code)
            bundle.putString("STATUS", item.name)
            nav().navigateAction(R.id.driver_hitch_select_destination_passenger_list, bundle)
        }
        city_temporary_lines_rv_point.adapter = adapter
    }

    /**
     * 展示城市内
     */

    private fun displayAreaTemporaryData(list: List<CrossCity>) {
        val area_temporary_lines_rv_point = requireView().findViewById<RecyclerView>(R.id.area_temporary_lines_rv_point)
        area_temporary_lines_rv_point.layoutManager =
            LinearLayoutManager(area_temporary_lines_rv_point.context, LinearLayoutManager.HORIZONTAL, false)
        // Same as the cross-city list, but with AreaTemporaryLinesAdapter and type "AREA_CODE".
        val adapter = AreaTemporaryLinesAdapter()
        adapter.setList(list)
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CrossCity
            val bundle = Bundle()
            bundle.putString("TEMPORARY_LINES_TYPE", "AREA_CODE")
            bundle.putString("CITY_CODE", item.code)
            bundle.putString("STATUS", item.name)
            nav().navigateAction(R.id.driver_hitch_select_destination_passenger_list, bundle)
        }
        area_temporary_lines_rv_point.adapter = adapter
    }

    //进行中的任务
    var driverInProgressF: BottomDriverInProgressTripFragment? = null

    //起始地位置更新观察者
    var driverStartPoint: Observer<SearchPoIEntity>? = null

    //目的地位置更新观察者
    var driverEndPoint: Observer<SearchPoIEntity>? = null

    //司机匹配订单跳转司机行程
    var driverInTrip: Observer<Long>? = null

    //消息类型
    var driverBusType: Observer<String>? = null

    /**
     * Holds the in_driver_trip observer so it can be removed in finishLiveEventObserver. The other
     * stored observers serve the same purpose.
     */
    var inDriverTripObserve: Observer<DriverTripInProgressEntity>? = null

    /**
     * When true, onResume may start a location fix. It is cleared after a manual start point and
     * set again after an end point.
     */
    private var isStartLocation = true // 是否需要定位

    /**
     * 展示起始地
     */
    private fun displayStartPoi(serach: SearchPoIEntity) {
        // Stops any running fix first, so a late fix does not replace the point being shown.
        stopContinueLocation()
        mDatabind.driverbottomTvStartPiont.text = serach.title
        // Each write uses ?. on originStroke.value: if it is null, none of the fields change but
        // the label is still updated. If latlng is null, latitude?.toString() stores the text
        // "null".
        shareViewModel!!.originStroke.value?.adCode = serach.adCode
        shareViewModel.originStroke.value?.cityName = serach.cityName
        shareViewModel.originStroke.value?.cityCode = serach.cityCode
        shareViewModel.originStroke.value?.placeCoordLat = serach.latlng?.latitude.toString()
        shareViewModel.originStroke.value?.placeCoordLng = serach.latlng?.longitude.toString()
        shareViewModel.originStroke.value?.placeInfo = serach.title
        loge("displayStartPoi " + shareViewModel.originStroke.value.toString())
    }


    /**
     * 展示目的地
     */
    internal fun displayEndPoI(endPoi: SearchPoIEntity) {
       // Mirrors displayStartPoi for destStroke but does not touch the location client. It is
       // internal, so it can be called from outside the class.
       loge("displayEndPoI " + endPoi)
        mDatabind.driverbottomTvEndPiont.text = endPoi.title
        shareViewModel!!.destStroke.value?.adCode = endPoi.adCode
        shareViewModel.destStroke.value?.cityName = endPoi.cityName
        shareViewModel.destStroke.value?.cityCode = endPoi.cityCode
        shareViewModel.destStroke.value?.placeCoordLat = endPoi.latlng?.latitude.toString()
        shareViewModel.destStroke.value?.placeCoordLng = endPoi.latlng?.longitude.toString()
        shareViewModel.destStroke.value?.placeInfo = endPoi.title
    }

    override fun initData() {
        // Travel settings are also requested again after each successful user-info load in the
        // accountInfo observer.
        mViewModel.requestUserTravleSettingInfo()
    }

    /**
     * 连续定位客户端
     */
    private var locationClientContinue: AMapLocationClient? = null

    /**
     * 启动连续定位
     */
    private fun startContinueLocation() {
        // Returns without doing anything while a manually chosen start point should be kept.
        if (!isStartLocation) {
            return
        }
        if (locationClientContinue == null) {
            // The client is created once and reused across resumes until onDestroy sets it back to
            // null.
            locationClientContinue = AMapLocationClient(context)
        }
        // 初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setOnceLocation(true)
        // A one-shot fix with address data. The LocationContinueListener reads adCode, city and
        // poiName from it.
        mLocationOption.setNeedAddress(true)
        // 设置定位间隔,单位毫秒,默认为10秒
        mLocationOption.setInterval(10000)
        locationClientContinue?.setLocationOption(mLocationOption)

        // A new listener instance is set on each call, replacing the previous one on the same
        // client.
        locationClientContinue?.setLocationListener(LocationContinueListener())
        locationClientContinue?.startLocation()
    }

    /**
     * 停止连续定位
     */
    private fun stopContinueLocation() {
        // Stops the client without destroying it, so startContinueLocation can start it again on
        // the next resume.
        if (locationClientContinue != null) {
            locationClientContinue!!.stopLocation()
            loge("停止连续客户端")
        }
    }


    //暂无路径
    private fun noPath() {
        if (CacheUtil.isLogin()) {
            ArouterUtils.startArouterAvtiviytoF(
                requireContext(),
                "/settinglib/ui/activity/SettingActivity",
                "TravleSettingFragment"
            )

        } else {
            tipNoLogin()
        }
    }

    //下班回家
    private fun offWork() {
        if (CacheUtil.isLogin()) {
            // disPlayPoiEntity("off") fills mViewModel.startPoi and endPoi, so it must run before
            // they are read. Both points are then written to the strokes before the publish screen
            // opens.
            mViewModel.disPlayPoiEntity("off")
            displayStartPoi(mViewModel.startPoi)
            displayEndPoI(mViewModel.endPoi)
            nav().navigateAction(R.id.driver_publish_stroke)
        } else {
            tipNoLogin()
        }

    }

    //去上班
    private fun goWork() {
        if (CacheUtil.isLogin()) {
            // Same as offWork, with "go" selecting the other direction of the commute.
            mViewModel.disPlayPoiEntity("go")
            displayStartPoi(mViewModel.startPoi)
            displayEndPoI(mViewModel.endPoi)
            nav().navigateAction(R.id.driver_publish_stroke)
        } else {
            tipNoLogin()
        }
    }

    /**
     * 选择上下地址
     */
    private fun selectAdAc(selectAd: String) {
        val bundle = Bundle()
        // selectADType tells SelectAdActivity which LiveEventBus key to answer on.
        bundle.putString("selectADType", selectAd)
        ArouterUtils.startArouterAnimBundle(
            requireContext(),
            "/home/activity/SelectAdActivity",
            bundle
        )
    }

    /**
     * 展示行程进行中数据
     */
    private fun showInProgressData(it: DriverTripInProgressEntity) {
        // IN_ORDER opens the match list with "tripId". IN_ORDER_READY_TO_GO and every other status
        // open the passenger screen with the status passed on unchanged; those two branches differ
        // only in their log.
        if (it.status == DriverTripStatusEnum.IN_ORDER.key) {
            loge("拼单中")
            val bundle = Bundle()
            bundle.putLong("tripId", it.id)
            nav().navigate(R.id.driver_hitch_match_p_list, bundle)
        } else if (it.status == DriverTripStatusEnum.IN_ORDER_READY_TO_GO.key) {
            loge("待出发-已匹配部分乘客")
            val bundle = Bundle()
            bundle.putLong("driverTripId", it.id)
            bundle.putString("STATUS", it.status)
            nav().navigateAction(R.id.driver_carpool_driver_hitch_passenger, bundle)
        } else {
            loge("行程进行中 " + it.togetherId)
            val bundle = Bundle()
            bundle.putLong("driverTripId", it.id)
            bundle.putString("STATUS", it.status)
            nav().navigateAction(R.id.driver_carpool_driver_hitch_passenger, bundle)
        }
    }


    override fun onStop() {
        super.onStop()
        loge(" onStop " + isVisible)
        // Stops location and the view model's timer. onResume starts location again.
        stopContinueLocation()
        mViewModel.finishTimer()
        loge("onStop行中的订单mViewModel.timer.cancel()")
    }

    override fun onPause() {
        super.onPause()
        loge("onPause " + isVisible)
    }

    override fun onResume() {
        super.onResume()
        loge("onResume " + isVisible)
        startContinueLocation()//开启位置监听
        loge("onResume requestDriverTripInProgressTrip")
        // Each resume refreshes trips in progress and user info, then sets isFristRequest to true.
        mViewModel.requestDriverTripInProgressTrip()
        mViewModel.requestUserInfoData()//更新用户信息
        mViewModel.isFristRequest = true
    }


    override fun onDestroyView() {
        super.onDestroyView()
        loge("onDestroyView->>")
        // The LiveEventBus observers are removed together with the view, because their handlers
        // use mDatabind, requireView and nav.
        finishLiveEventObserver()

    }

    /**
     * Each removal is guarded by a null check and uses the same key and type as the matching
     * observeForever call in createObserver.
     */
    private fun finishLiveEventObserver() {
        if (driverBusType != null) {
            LiveEventBus.get(
                "DRIVER_BUS_TYPE", String::class.java
            ).removeObserver(driverBusType!!)
        }
        if (driverInTrip != null) {
            LiveEventBus.get(
                "driverCarpoolDriverHitchPassenger", Long::class.java
            ).removeObserver(driverInTrip!!)
        }
        if (driverStartPoint != null) {
            LiveEventBus.get(
                "driverStartPoint", SearchPoIEntity::class.java
            ).removeObserver(driverStartPoint!!)
        }
        if (driverEndPoint != null) {
            LiveEventBus.get(
                "driverEndPoint", SearchPoIEntity::class.java
            ).removeObserver(driverEndPoint!!)
        }
        if (driverBusType != null) {
            LiveEventBus.get(
                "DRIVER_BUS_TYPE", String::class.java
            ).removeObserver(driverBusType!!)
        }

        if (inDriverTripObserve != null) {
            LiveEventBus.get(
                "in_driver_trip",
                DriverTripInProgressEntity::class.java
            ).removeObserver(inDriverTripObserve!!)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        loge("onDestroy->>")
        if (locationClientContinue != null) {
            // Releases the client and clears the field, so a later startContinueLocation would
            // create a new client.
            locationClientContinue!!.onDestroy()
            locationClientContinue = null
        }


    }


}
