/*
 * Shows a passenger's carpool trip on an AMap map and switches the on-screen panel as the driver's
 * trip status changes. initView reads togetherId, creates the map and starts a continuous location
 * client that keeps the view model's mCoord current. initData and the timer started in onResume
 * request trip detail, which comes back through the tripStatus observer. That observer picks one
 * of three panel methods and, once per map, draws markers and a driving route. Taps go through
 * ProxyClick to view model requests whose results return to the confirm, leave and phone
 * observers, while lifecycle callbacks are forwarded to the MapView.
 */
package com.mitania.homelib.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.entity.Coord
import com.mitania.corelibrary.entity.DriverTripStatusEnum
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.MyRouteSearch
import com.mitania.corelibrary.utils.RouteSearcherDataInterface
import com.mitania.homelib.R
import com.mitania.homelib.data.model.TogetherTripDetailyEntity
import com.mitania.homelib.databinding.FragmentPassengerInTripBinding
import com.mitania.homelib.viewmodel.PassengerInTripViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

/**
 * Binds PassengerInTripViewModel, which holds trip state, timers and requests, to the
 * FragmentPassengerInTripBinding layout through BaseFragment.
 */
class PassengerInTripFragment :
    BaseFragment<PassengerInTripViewModel, FragmentPassengerInTripBinding>() {

    /**
     * Assigned in initView from the MapView, so any use before initView throws an
     * uninitialized-property error.
     */
    lateinit var mAMap: AMap
    /**
     * Created once in initAMap and released in onDestroy, so the same client outlives a view
     * recreation.
     */
    private var locationClientContinue: AMapLocationClient? = null
    /**
     * Reset in initView so a newly created map gets its markers and route again on the next status
     * update.
     */
    private var markersDrawn = false


    /**
     * Called at each location fix, every 10 seconds as set in initAMap, on a successful fix.
     */
    var locationContinueListener =
        AMapLocationListener { location ->
            if (location != null && location.errorCode == 0) {
                // Latitude and longitude are stored as strings; safety() later joins them into one
                // "lat,lng" value.
                val coord = Coord(
                    location.adCode,
                    location.cityCode,
                    location.city,
                    location.latitude.toString(),
                    location.longitude.toString(),
                    location.address
                )
                // Only mCoord is updated here; nothing on the map moves with the passenger's
                // position.
                mViewModel.mCoord = coord
            } else {
                // A null or failed fix only shows a toast. The previous mCoord is kept.
                requireContext().toast("获取定位失败")
            }
        }


    override fun layoutId(): Int {
        return R.layout.fragment_passenger_in_trip
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setOnclick(ProxyClick())
        // Without arguments togetherId keeps its old value; if the key is absent, 0 is used.
        arguments?.apply {
            mViewModel.togetherId = getLong("togetherId", 0)
        }
        // The MapView must get onCreate with the saved state before its map is read on the next
        // line.
        mDatabind.waitDriverMapView.onCreate(savedInstanceState)// 此方法必须重写
        mAMap = mDatabind.waitDriverMapView.map //获取地图对象
        markersDrawn = false
        initAMap()
    }

    private fun initAMap() {
        // Reused when the view is recreated but the fragment is not destroyed, so only one client
        // exists per fragment.
        if (locationClientContinue == null) {
            locationClientContinue = AMapLocationClient(context)
        }
        //设置定位参数
        val locationOption = AMapLocationClientOption()
        locationOption.isNeedAddress = true
        // Interval is in milliseconds: 10000 means one fix every 10 seconds.
        locationOption.interval = 10000
        // 设置定位参数
        locationClientContinue?.setLocationOption(locationOption)
        // 设置定位监听
        locationClientContinue?.setLocationListener(locationContinueListener)
        locationClientContinue?.startLocation()
        val mUiSettings = mAMap.uiSettings
        // Rotation gestures are turned off, so the passenger cannot rotate the map by hand.
        mUiSettings.isRotateGesturesEnabled = false
    }

    override fun createObserver() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // the new view.
        mViewModel.tripStatus.observe(viewLifecycleOwner) {
            loge("TripStatusDetail")
            // Saved for the cancel sheet and for the trip-end screen's argument.
            mViewModel.passTripId = it.passTripId

            when (it.driverTripStatus) {
                DriverTripStatusEnum.IN_ORDER_READY_TO_GO.key,
                    //排班 即将出行 和 即将出行 ，一样的
                DriverTripStatusEnum.READY_TO_GO.key -> {
                    showTripWaitArrivalData(requireContext().getString(R.string.trip_wait_start), it)
                    loge("showTripWaitArrivalData")
                }

                DriverTripStatusEnum.IN_TRIP.key -> { //行程进行中
                    // Exact match on "YES": the passenger is already in the car. Any other value,
                    // including null, shows the get-on panel.
                    if (it.ifIn == "YES") {
                        //已经载客
                        loge("showTripRoutinglData")
                        showTripRoutinglData(it)
                    } else {
                        //还未载客
                        showTripGetOnCarData(it)
                        loge("showTripGetOnCarData")
                    }
                }
                // Pops this screen first, so back from the trip-end screen does not return here.
                DriverTripStatusEnum.END_TRIP.key -> { //乘客行程已结束
                    nav().navigateUp()
                    val bundle = Bundle()
                    bundle.putLong("passTripid",mViewModel.passTripId)
                    nav().navigateAction(
                        R.id.passenger_hitch_order_trip_end,
                        bundle
                    )
                }
                else -> {
                    // Any status not matched above shows the wait panel with a cancelled title and
                    // no action button.
                    showTripWaitArrivalData("行程已取消", it)
                }
            }
            // The status observer fires on every poll, so markers and the route are drawn only
            // once per map. Later updates never move them.
            if (!markersDrawn) {
                markersDrawn = true
                originMarker()
                destMarker()
                searchRouteResult()
            }
        }

        mViewModel.confirmInCar.observe(viewLifecycleOwner) {
            // The error lambda is empty, so failures show nothing. Code "1" re-fetches detail so
            // the status observer can switch to the in-trip panel.
            parseState(it, { response ->
                if(response.code=="1"){
                    mViewModel.getpassengerTripDetail()
                }else{
                    requireContext().toast(response.message)
                }

            }, {})
        }

        // Success takes the same route as END_TRIP: pop this screen, then open trip end with
        // passTripId.
        mViewModel.confirmLeaveCar.observe(viewLifecycleOwner) {
            parseState(it, { response ->
                if(response.code=="1"){
                    nav().navigateUp()
                    val bundle = Bundle()
                    bundle.putLong("passTripid",mViewModel.passTripId)
                    nav().navigateAction(
                        R.id.passenger_hitch_order_trip_end,
                        bundle
                    )
                }else{
                    requireContext().toast(response.message)
                }
            }, {})

        }


        mViewModel.telNumber.observe(viewLifecycleOwner) {
            parseState(it, { response ->
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                val data: Uri = Uri.parse("tel:" + response.telX)
                intent.data = data
                requireContext().startActivity(intent)
            }, {})
        }

        // The same key is given to the cancel sheet in showPopWindow, so a "finish" payload from
        // there closes this screen. Other payloads are ignored.
        LiveEventBus.get<String>("WAIT_DRIVER_ARRIVAL_FINISH", String::class.java)
            .observe(viewLifecycleOwner) {
                if (it == "finish") {
                    nav().navigateUp()
                }
            }

        LiveEventBus.get<String>("DRIVER_CONFIRM_IN_CAR", String::class.java)
            .observe(viewLifecycleOwner) {
                //司机确认上车了，乘客刷新一下
                loge("DRIVER_CONFIRM_IN_CAR -> $it")
                // Any payload triggers a refresh of trip detail, which flows back through
                // tripStatus.
                mViewModel.getpassengerTripDetail()
            }

    }

    /**
     * Used for both ready-to-go and cancelled states: it sets only the title and hides the action
     * button. The car, time and place fields are filled the same way in all three panel methods.
     */
    private fun showTripWaitArrivalData(waitTitle: String, it: TogetherTripDetailyEntity) {
        mDatabind.waitDriverTvWaitTitle.text = waitTitle
        mDatabind.waitDriverBtnEnter.visibility = View.GONE
        // Second line joins anonymous, color and model with single spaces, e.g. "A red sedan".
        mDatabind.waitDriverMapViewHead.setCarName(
            it.carNumber,
            it.anonymous + " " + it.carColor + " " + it.carModel
        )
        mDatabind.waitDriverMapViewHead.setCivHead(it.userAvator)
        // Order time is the custom date string followed directly by the hour string, with no
        // separator.
        mDatabind.waitDriverClOne.setOrderTime(
            DatetimeUtil.getCustomStr(it.driverTripStartTime) + DatetimeUtil.getHourTime(
                it.driverTripStartTime
            )
        )
        mDatabind.waitDriverClOne.setOrderStart(
            it.origin.placeInfo,
            it.dest.placeInfo
        )
    }


    private fun showTripGetOnCarData(it: TogetherTripDetailyEntity) {
        // Action button text is set to passenger_get_on; waitEnter reads this text to decide which
        // request to send.
        mDatabind.waitDriverTvWaitTitle.text = "司机正在来接你"
        mDatabind.waitDriverBtnEnter.visibility = View.VISIBLE
        mDatabind.waitDriverBtnEnter.text = requireContext().getString(R.string.passenger_get_on)
        mDatabind.waitDriverMapViewHead.setCarName(
            it.carNumber,
            it.anonymous + " " + it.carColor + " " + it.carModel
        )
        mDatabind.waitDriverMapViewHead.setCivHead(it.userAvator)
        mDatabind.waitDriverClOne.setOrderTime(
            DatetimeUtil.getCustomStr(it.driverTripStartTime) + DatetimeUtil.getHourTime(
                it.driverTripStartTime
            )
        )
        mDatabind.waitDriverClOne.setOrderStart(
            it.origin.placeInfo,
            it.dest.placeInfo
        )
    }

    /**
     * In-trip panel: hides the phone icon and labels the button with trip_routing, so waitEnter
     * sends the leave-car request.
     */
    private fun showTripRoutinglData(it: TogetherTripDetailyEntity) {
        mDatabind.waitDriverIvPhone.visibility = View.GONE
        mDatabind.waitDriverTvWaitTitle.text = "行程进行中"
        mDatabind.waitDriverBtnEnter.visibility = View.VISIBLE
        mDatabind.waitDriverClOne.visibility = View.VISIBLE
        mDatabind.waitDriverBtnEnter.text = requireContext().getString(R.string.trip_routing)
        mDatabind.waitDriverMapViewHead.setCarName(
            it.carNumber,
            it.anonymous + " " + it.carColor + " " + it.carModel
        )
        mDatabind.waitDriverMapViewHead.setCivHead(it.userAvator)
        mDatabind.waitDriverClOne.setOrderTime(
            DatetimeUtil.getCustomStr(it.driverTripStartTime) + DatetimeUtil.getHourTime(
                it.driverTripStartTime
            )
        )
        mDatabind.waitDriverClOne.setOrderStart(
            it.origin.placeInfo,
            it.dest.placeInfo
        )
    }


    /**
     * Draws the view as a bitmap with BitmapDescriptorFactory.fromView; the label comes from the
     * latest tripStatus value, which is set whenever this runs from the observer.
     */
    private fun originMarker() {
        // 获得view
        val view = layoutInflater.inflate(R.layout.layout_marker, null)
        val tv_ad = view.findViewById<TextView>(R.id.marker_tv_ad)
        tv_ad.text = mViewModel.tripStatus.value?.origin?.placeInfo
        val iv_ad = view.findViewById<ImageView>(R.id.marker_iv_ad)
        iv_ad.setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_start))
        val bitmapDes = BitmapDescriptorFactory.fromView(view)
        val markOption = MarkerOptions()
            .position(
                mViewModel.convertToLatLng(
                    "origin"
                )
            )
            .icon(
                bitmapDes
            )
        // Each call adds a new marker; markersDrawn keeps this to once per map.
        mAMap.addMarker(markOption)
    }


    /**
     * Same steps as originMarker, but with the end icon and the destination place.
     */
    private fun destMarker() {
        // 获得view
        val view = layoutInflater.inflate(R.layout.layout_marker, null)
        val tv_ad = view.findViewById<TextView>(R.id.marker_tv_ad)
        tv_ad.text = mViewModel.tripStatus.value?.dest?.placeInfo

        val iv_ad = view.findViewById<ImageView>(R.id.marker_iv_ad)
        iv_ad.setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_end))
        val bitmapDes = BitmapDescriptorFactory.fromView(view)
        val markOption = MarkerOptions()
            .position(
                mViewModel.convertToLatLng("dest")
            )
            .icon(
                bitmapDes
            )
        mAMap.addMarker(markOption)
    }

    /**
     * Converts origin and destination through the view model, then runs a driving route search
     * between them.
     */
    private fun searchRouteResult() {
        val startLat = LatLonPoint(
            mViewModel.convertToLatLng("origin")!!.latitude,
            mViewModel.convertToLatLng("origin")!!.longitude
        )

        val endLat = LatLonPoint(
            mViewModel.convertToLatLng("dest")!!.latitude,
            mViewModel.convertToLatLng("dest")!!.longitude
        )
        MyRouteSearch.Builder(requireContext())
            .setRoutePoint(startLat, endLat)
            .setRouteSearcherLister(object : RouteSearcherDataInterface {
                override fun routeSearcherData(driveRouteResult: DriveRouteResult) {
                    // Only the first returned path is drawn; an empty result shows a no-result
                    // toast instead.
                    if (driveRouteResult.paths.size > 0) {
                        val drivePath: DrivePath = driveRouteResult.paths[0]
                        mViewModel.drawPolylineOptions(mAMap, drivePath.polyline)
                    } else {
                        requireContext().toast(R.string.no_result)
                    }
                }
            }).build()
    }

    override fun initData() {
        mViewModel.getpassengerTripDetail()
    }

    /**
     * Attaches a one-item list to the menu icon; choosing the item opens the cancel-reason sheet.
     */
    private fun showPopWindow() {
        XPopup.Builder(requireContext())
            .atView(mDatabind.toolbarIvMenu)
            .asAttachList(
                arrayOf("取消行程"), null,
                OnSelectListener { position, text ->
                    loge("弹窗")
                    // The sheet gets passTripId and the event key that this fragment observes to
                    // close itself.
                    BottomCancelTripCausesFragment().newInstance(
                        mViewModel.passTripId,
                        "WAIT_DRIVER_ARRIVAL_FINISH"
                    ).show(parentFragmentManager, "cancelTrip")
                }).show()
    }

    /**
     * Passed to the layout through setOnclick; its methods are the layout's click handlers.
     */
    inner class ProxyClick {
        fun back() {
            nav().navigateUp()
        }

        fun menu() {
            showPopWindow()
        }

        /**
         * Does nothing until the first successful location fix has set mCoord.
         */
        fun safety() {
            mViewModel.mCoord?.apply {
                val bundle = Bundle().apply {
                    // Joined without spaces, e.g. lat "30.1" and lng "120.2" give "30.1,120.2".
                    putString("locationLatLng", placeCoordLat + "," + placeCoordLng)
                    putString("togetherId", mViewModel.togetherId.toString())
                }
                // Starts the safety screen by its router path, passing location and togetherId as
                // strings.
                ArouterUtils.startArouterAnimBundle(requireContext(), 
                    "/personalapp/ui/activity/SafetyActivity",
                    bundle
                )
            }
        }

        fun phone() {
            // The request is sent only after the user confirms; the number comes back through the
            // telNumber observer.
            MessageDialog.Builder(context)
                .setTitle("提示")
                .setMessage("是否联系司机")
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        mViewModel.requestTogetherTelNumber()
                    }
                }).create().show()
        }

        /**
         * The button label holds the state: the get-on text sends confirm-in-car, and any other
         * text, such as trip_routing, sends leave-car.
         */
        fun waitEnter(view: View) {
            val button = view as Button
            if (getStringRes(requireContext(), R.string.passenger_get_on) == button.text) {
                mViewModel.postPassengerConfirmInCar()
            } else {
                mViewModel.getPassengerConfirmLeaveCar()
            }

        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView save its own state along with the fragment's.
        mDatabind.waitDriverMapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mDatabind.waitDriverMapView.onResume()
        //发布更新行程状态事件 定时发送
        mViewModel.startRequestTripTimer()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.waitDriverMapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        loge(" onStop "+ isVisible)
        // Stops the polling timer while the fragment is not visible; onResume starts it again.
        mViewModel.finishTimer()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mDatabind.waitDriverMapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is destroyed with the view; a new one is created in the next initView.
        mDatabind.waitDriverMapView.onDestroy()
    }

    /**
     * The location client is released here rather than in onDestroyView, because initAMap keeps it
     * across view recreations.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != locationClientContinue) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClientContinue?.onDestroy()
            // Cleared so a later initAMap would create a fresh client instead of reusing a
            // destroyed one.
            locationClientContinue = null
        }

    }


}
