/*
 * Runs the passenger home screen: an AMap map with a marker pinned to the screen centre, a bottom
 * panel for start point, end point and in-progress trips, and handlers that turn bus events and
 * push payloads into page changes. initView forwards onCreate to the map view, wires the click
 * handlers, styles the map, attaches the map and geocode listeners, asks for location permission
 * and starts the screen-on listener. When the camera stops, the centre is reverse-geocoded unless
 * the view model's isStopGeoAddress flag says to skip that one stop, and successful results go to
 * the view model. createObserver binds the view model's LiveData to the panel and registers
 * forever-observers on LiveEventBus channels, which finishLiveEventBus removes in onDestroyView.
 * The map view's lifecycle is forwarded by hand from onResume, onPause, onLowMemory and
 * onDestroyView.
 */
package com.mitania.homelib.ui.fragment

import android.graphics.Point
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Interpolator
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.TranslateAnimation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.entity.SearchPoIEntity
import com.mitania.corelibrary.entity.PassengerTripStatusEnum
import com.mitania.corelibrary.entity.TravleSettingUploadEntity
import com.mitania.corelibrary.ext.dp2px
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.logd
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.receiver.ScreenBroadcastReceiver
import com.mitania.corelibrary.receiver.ScreenListener
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.CacheUtil
import com.mitania.corelibrary.utils.GsonTools
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.homelib.R
import com.mitania.homelib.data.model.PassengerInProgressTripEntity
import com.mitania.homelib.databinding.FragmentHomeBinding
import com.mitania.homelib.ui.view.TravlePathView
import com.mitania.homelib.viewmodel.HomeViewModel

import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.view.*

import java.util.ArrayList

/**
 * Drives the home map and bottom panel against HomeViewModel and the shared view model, whose
 * fields myLocationLatLng, mFirstFix and isStopGeoAddress are read and written here by both the
 * listeners and the click handlers.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * The map controller is taken from the map view in initMap and set to null in onDestroyView,
     * so a recreated view fetches it again from its new map view.
     */
    var mAMap: AMap? = null
    private var mlocationClient: AMapLocationClient? = null
    private var geocoderSearch: GeocodeSearch? = null
    /**
     * Is created once the map has loaded, bounced after every camera stop, and given a text icon
     * whenever the start POI changes; it stays null until onMapLoaded fires.
     */
    private var screenCenterMarker: Marker? = null
    var screenListener: ScreenListener? = null
    private var bottomInProgressF: BottomInProgressTripFragment? = null
    /**
     * These observer instances are kept in fields because observeForever is not bound to a
     * lifecycle, so finishLiveEventBus needs the same objects to remove them.
     */
    var startPoint: Observer<SearchPoIEntity>? = null
    var endPoint: Observer<SearchPoIEntity>? = null
    var passengerInProgressTrip: Observer<PassengerInProgressTripEntity>? = null
    var openVerifyCar: Observer<String>? = null
    var passengerBusType: Observer<String>? = null
    override fun layoutId() = R.layout.fragment_home

    /**
     * The map view must receive onCreate before initMap reads its map, and initAMapsetListener
     * runs after initMap because it only attaches listeners when mAMap is non-null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //调用自定义的初始化方法
        mDatabind.homeMap.onCreate(savedInstanceState)
        initListener()
        initMap()
        initAMapsetListener()
        requestPermission()
        //初始化屏幕监听
        initScreenListener()
    }

    /**
     * 初始化屏幕监听
     */
    private fun initScreenListener() {
        // Created lazily, so the same listener object is reused when the view is recreated; it is
        // unregistered in onDestroy, not in onDestroyView.
        if (screenListener == null) screenListener = ScreenListener(requireContext())
        screenListener?.begin(object : ScreenBroadcastReceiver.ScreenStateListener {
            override fun onScreenOn() {
                "屏幕打开了 ${mViewModel.myLocationLatLng}".loge()
                // When the screen turns back on, the camera returns to the last fix stored by
                // MyLocationChange.
                mViewModel.moveCamera(mAMap, mViewModel.myLocationLatLng)
            }
        })
    }

    /**
     * 初始化地图数据
     */
    private fun initMap() {
        // On a first call the map is fetched and styled; if mAMap is already set, the overlays are
        // cleared and the location layer is switched back on instead of being styled again.
        if (mAMap == null) {
            mAMap = mDatabind.homeMap.map
            setUpMapStyle() //蓝点样式
        } else {
            mAMap?.clear()
            mAMap?.isMyLocationEnabled = true
        }
    }

    private fun initAMapsetListener() {
        mAMap?.setOnCameraChangeListener(HomeCameraChange())
        mAMap?.setOnMapLoadedListener(HomeMapLoaded())
        mAMap?.addOnMyLocationChangeListener(MyLocationChange())
        // Created only once per fragment instance; geoCoderSearchAddress relies on this having run
        // before any camera stop.
        if (geocoderSearch == null) geocoderSearch = GeocodeSearch(context)
        geocoderSearch?.setOnGeocodeSearchListener(HomeGeocodeSearch())
    }

    /**
     * Hides the zoom, scale and default location controls, locks rotation and tilt, and turns on
     * the location dot with a custom icon, a green accuracy circle and a 5000 ms update interval.
     */
    private fun setUpMapStyle() {
        mAMap?.let {
            val uiSettings = it.uiSettings
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isScaleControlsEnabled = false//比例尺控件
            uiSettings.isMyLocationButtonEnabled = false;//是否显示默认定位按钮
            uiSettings.isRotateGesturesEnabled = false//不允许地图旋转
            uiSettings.isTiltGesturesEnabled = false//不允许地图倾斜
            it.setMyLocationEnabled(true);//高德设置显示定位小蓝点
            //myLocationType()是设置地图第一次定位行为，连续定位获取定位位图标跟随屏幕一起移动
            val style = MyLocationStyle()
                .interval(5000)
                .showMyLocation(true)
                .myLocationIcon(
                    BitmapDescriptorFactory.fromResource(
                        R.mipmap.map_gps_locked
                    )
                )
                .strokeColor(
                    requireContext().getColorRes(
                        R.color.content_green_5016d
                    )
                )// 设置圆形的边框颜色
                .strokeWidth(5f)// 设置圆形的边框粗细
                .radiusFillColor(
                    requireContext().getColorRes(
                        R.color.content_green_2016d
                    )
                )// 设置圆形的填充颜色
                .myLocationType(
                    6
                )
            it.setMyLocationStyle(style);
        }
    }

    private fun requestPermission() {
        // From API 29 background location is a separate permission, so it is requested together
        // with fine location; below that only fine location is asked for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android 10 及以上同时申请后台定位权限
            XXPermissions.with(this).permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_BACKGROUND_LOCATION)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: List<String?>,
                        all: Boolean
                    ) {
                        // Both callbacks only log the outcome; nothing here retries the request or
                        // blocks the map when permission is refused.
                        LogUtil.wInfo("%s is granted. $permissions")
                    }

                    override fun onDenied(
                        permissions: List<String?>,
                        never: Boolean
                    ) {
                        super.onDenied(permissions, never)
                        LogUtil.wInfo("%s is denied. More info should be provided.   $permissions")
                    }
                })
        } else {
            //Android 10 以下只申请前台定位权限
            XXPermissions.with(this).permission(Permission.ACCESS_FINE_LOCATION)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: List<String?>,
                        all: Boolean
                    ) {
                        LogUtil.wInfo("%s is granted. $permissions")
                    }

                    override fun onDenied(
                        permissions: List<String?>,
                        never: Boolean
                    ) {
                        super.onDenied(permissions, never)
                        LogUtil.wInfo("%s is denied. More info should be provided.   $permissions")

                    }
                })
        }
    }


    //初始化点击事件
    private fun initListener() {
        //设置按钮不可见
        toolbar_iv_msg.hidePoint()
        // When logged in, posts "YES" on the DRAWER_STATUS channel and refreshes user info;
        // otherwise the login route is opened directly, without the toast that tipNoLogin shows.
        requireView().toolbar_iv_person.setOnClickListener {
            if (CacheUtil.isLogin()) {
                //状态来确定打开抽屉还是登录页面
                LiveEventBus.get("DRAWER_STATUS",String::class.java)
                    .post("YES")
                "isLogin ${CacheUtil.isLogin()}".loge()
                "getLanguage ${CacheUtil.getLanguage()}".loge()
                mViewModel.requestUserInfoData()
            } else {
                ArouterUtils.startArouterAnim(requireContext(), "/sign/ui/activity/LoginActivity")
            }
        }
        toolbar_iv_msg.setOnClickListener {
            if (CacheUtil.isLogin()) {
                ArouterUtils.startArouterAnim(requireContext(), "/personalapp/ui/activity/MsgActivity")
            } else {
                tipNoLogin()
            }
        }
        home_passenger_invite.setOnClickListener {
            if (CacheUtil.isLogin()) {
                ArouterUtils.startArouterAnim(requireContext(), "/personal/ui/activity/InviteActivity")
            } else {
                tipNoLogin()
            }
        }

        homebottom_iv_safety.setOnClickListener {
            if (CacheUtil.isLogin()) {
                ArouterUtils.startArouterAnim(requireContext(), "/personalapp/ui/activity/SafetyActivity")
            } else {
                tipNoLogin()
            }
        }
        // Re-requests permission and then recentres at once on the last stored fix, without
        // waiting for the permission result.
        homebottom_iv_location.setOnClickListener {
            context?.let { it.toast("定位中....") }
            requestPermission()
            "移动定位点".loge()
            mViewModel.moveCamera(mAMap, mViewModel.myLocationLatLng)

        }
        // clickNoRepeat(1000) ignores repeat taps within 1000 ms. Setting isStopGeoAddress first
        // lets the next camera stop skip reverse geocoding, so moving to the chosen POI does not
        // overwrite its title with a geocoded address.
        requireView().homebottom_iv_ll_start.clickNoRepeat(1000) {
            if (CacheUtil.isLogin()) {
                mViewModel.isStopGeoAddress = true
                selectAdActivity("startPoint")
            } else {
                tipNoLogin()
            }
        }
        requireView().homebottom_iv_ll_end.clickNoRepeat(1000) {
            if (CacheUtil.isLogin()) {
                mViewModel.isStopGeoAddress = true
                selectAdActivity("endPoint")
            } else {
                tipNoLogin()
            }
        }

        //进行中订单
        requireView().cardView_ordering.clickNoRepeat {
            if (CacheUtil.isLogin()) {
                // A null list does nothing. One trip navigates straight to its page, while two or
                // more open the bottom sheet built in checkInProgressOrders, which is null until
                // such a list has arrived.
                val data = mViewModel.inProgressData.value
                if (data != null) {
                    if (data.size == 1) {
                        showInProgressData(data[0])
                    } else {
                        bottomInProgressF?.show(
                            parentFragmentManager,
                            BottomInProgressTripFragment::class.java.simpleName
                        )
                    }
                }
            } else {
                tipNoLogin()
            }
        }
        // This tap is not gated by login because the banner is only made visible after user info
        // loads and is hidden again when userinfo becomes null.
        mDatabind.homePassengerRlCertification.clickNoRepeat {
            ArouterUtils.startArouterAnim(
                requireContext(),
                "/personal/ui/activity/PassengerVerifyNameActivity"
            )
        }
    }

    /**
     * Shows the not-logged-in hint and then opens the login route; each login-gated click above
     * falls back to this.
     */
    private fun tipNoLogin() {
        "tipNoLogin".loge()
        requireContext().toast(requireContext().resources.getString(R.string.no_login_hint))
        ArouterUtils.startArouterAnim(requireContext(), "/sign/ui/activity/LoginActivity")
    }

    /**
     * 当进行的订单只有一个时，点击进入订单状态
     * 跳转对应的页面 data
     */
    private fun showInProgressData(data: PassengerInProgressTripEntity) {
        // The status chooses both the destination and the id passed: a trip still waiting for a
        // driver sends its own id as "tripId", while "WAIT_PAY" and every other status send
        // togetherId. For example, status "WAIT_PAY" with togetherId 8 opens the wait-pay page
        // with togetherId 8.
        val bundle = Bundle()
        when (data.status) {
            //等待行程接单 匹配司机
            PassengerTripStatusEnum.WAIT_RECEIVE_ORDER.key -> {
                "等待行程接单 匹配司机".loge()
                bundle.putLong("tripId", data.id)
                nav().navigateAction(R.id.passenger_hitch_match_driver_list, bundle)
            }
            //待支付行程，买单
            "WAIT_PAY" -> {
                "待支付".loge()
                bundle.putLong("togetherId", data.togetherId)
                nav().navigateAction(R.id.passenger_hitch_order_wait_pay, bundle)
            }
            //其他状态 下订单 行程进行中
            else -> {
                "待出发 行程进行".loge()
                bundle.putLong("togetherId", data.togetherId)
                nav().navigateAction(R.id.passenger_hitch_order_wait_driver_arrival, bundle)
            }
        }

    }


    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
        "HomeFragment->createObserver".loge()
        // A null user, as after logout, hides the in-progress card and the certification banner; a
        // non-null user changes nothing here.
        shareViewModel.userinfo.observe(viewLifecycleOwner) {
            if (it == null) {
                requireView().cardView_ordering.visibility = View.GONE
                mDatabind.homePassengerRlCertification.visibility = View.GONE
            }

        }
        mViewModel.accountInfo.observe(viewLifecycleOwner) {
            // parseState splits the result into success, error and loading lambdas. On success the
            // account is saved, posted to the shared userinfo, and the banner is shown unless
            // hasRealName equals "YES".
            parseState(it, {
                ("a头像" + it.userAvator + " ").loge()
                //用户数据存储到本地
                mViewModel.saveAccountInfo(it)
                shareViewModel.userinfo.postValue(it)
                mDatabind.homePassengerRlCertification.visibility =
                    if ("YES" == it.hasRealName) View.GONE else View.VISIBLE
            }, {
                 ("获取用户信息失败 " + it.errorMsg + " ").loge()
            }, {
                "loading ".loge()
            })
        }
        // The commute shortcut is drawn only when settings exist and include a home coordinate;
        // otherwise the view keeps what it showed before.
        mViewModel.travleSettingData.observe(viewLifecycleOwner) {
            if (it?.homeCoord != null)
                showTravleSettingData(it)
        }
        mViewModel.inProgressData.observe(viewLifecycleOwner) { result ->

            "inProgressData 进行中的订单 $result".loge()
            // Each new list of in-progress trips refreshes the order card and, for more than one
            // trip, rebuilds the bottom sheet.
            checkInProgressOrders(result)
        }
        "chakandingyue1 ${mViewModel.inProgressData.hasObservers()}".loge()

        // The start POI fills the start label and the centre marker's text icon, and its area
        // codes, coordinates and title are copied into the shared origin stroke; if originStroke
        // holds no value, the copies are skipped through the safe calls.
        mViewModel.startPoiLiveData.observe(viewLifecycleOwner) {
            "startPoiLiveData->$it".loge()
            requireView().homebottom_tv_start_piont.text = it.title
            screenCenterMarker?.setIcon(setCenterMarkerName(it.title ?: ""))
            val find = shareViewModel.originStroke.value
            find?.adCode = it.adCode
            find?.cityName = it.cityName
            find?.cityCode = it.cityCode
            find?.placeCoordLat = it.latlng?.latitude.toString()
            find?.placeCoordLng = it.latlng?.longitude.toString()
            find?.placeInfo = it.title

        }
        // Mirrors the start handler for the destination, writing into the shared destStroke
        // instead; the centre marker is not touched.
        mViewModel.endPoiLiveData.observe(viewLifecycleOwner) {
            "endPoiLiveData->$it".loge()
            requireView().homebottom_tv_end_piont.text = it?.title
            val find = shareViewModel.destStroke.value
            find?.adCode = it.adCode
            find?.cityName = it.cityName
            find?.cityCode = it.cityCode
            find?.placeCoordLat = it?.latlng?.latitude.toString()
            find?.placeCoordLng = it?.latlng?.longitude.toString()
            find?.placeInfo = it.title
            "显示 start->${shareViewModel.originStroke.value.toString()}".loge()
        }


        // A start point from the bus moves the camera to it and becomes the start POI. The flag
        // set before opening the selector makes the resulting camera stop skip reverse geocoding.
        startPoint = Observer<SearchPoIEntity> {
            "(START_POINT).接受数据".loge()
            mViewModel.moveCamera(mAMap, it.latlng)
            mViewModel.startPoiLiveData.value = it
        }
        // observeForever keeps this observer active even while the fragment's view is gone, until
        // finishLiveEventBus removes it.
        LiveEventBus.get("startPoint", SearchPoIEntity::class.java)
            .observeForever(startPoint!!)

        // A chosen end point clears the skip flag, stores the destination and goes straight to the
        // publish page.
        endPoint = Observer<SearchPoIEntity> {
            "(END_POINT).接受数据".loge()
            mViewModel.isStopGeoAddress = false
            mViewModel.endPoiLiveData.value = it
            nav().navigateAction(R.id.passenger_hitch_publish_stroke)
        }
        LiveEventBus.get("endPoint", SearchPoIEntity::class.java)
            .observeForever(endPoint!!)


        passengerInProgressTrip = Observer<PassengerInProgressTripEntity> {
            showInProgressData(it)
        }
        LiveEventBus.get("in_progress_trip", PassengerInProgressTripEntity::class.java)
            .observeForever(passengerInProgressTrip!!)

        // Push payloads arrive as JSON strings and are routed by their businessType field.
        passengerBusType = Observer<String> {
            disposePassengerBusAction(it)
        }
        LiveEventBus.get("PASSENGER_BUS_TYPE", String::class.java)
            .observeForever(passengerBusType!!)
        openVerifyCar = Observer<String> {
            ArouterUtils.startArouterAnim(requireContext(), "/personal/ui/activity/VerifyCarActivity")
        }
        LiveEventBus.get("JPVerifyCarActivity", String::class.java).observeForever(openVerifyCar!!)
        // The listener only logs each destination change; it is added every time createObserver
        // runs.
        val controller =
            Navigation.findNavController(requireActivity(), R.id.content)
        val mListener =
            NavController.OnDestinationChangedListener { controller, destination, arguments ->
                // 获取当前 Fragment 的 Destination Id
                "onDestinationChanged: id = ${destination.id}".loge()
                // 获取当前 Fragment 的 NavigatorName
                "onDestinationChanged: id = ${destination.navigatorName}".loge()
            }
        controller.addOnDestinationChangedListener(mListener)
    }

    /**
     * disposePassengerBusAction 处理推送过来的 logic
     * @param it 事件总线接收的content
     */
    private fun disposePassengerBusAction(it: String) {
        // Reads the current destination of the activity's nav host for logging and throws
        // NullPointerException when there is none. The businessType value then picks the page, and
        // payloads of any other type do nothing.
        val controller =
            Navigation.findNavController(requireActivity(), R.id.content)
        val mDest = controller.currentDestination
        mDest ?: throw NullPointerException()
        "disposePassengerBusAction: NavigatorName ${mDest.navigatorName}".loge()
        "disposePassengerBusAction: id = ${mDest.id}".loge()
        "disposePassengerBusAction: Parent =${mDest.parent}".loge()

        //事件action
        when (GsonTools.changeJsonObject(it, "businessType")) {
            //"有车主邀请你顺路同行，快去APP确认吧！"
            //businessType	string	业务类型	DRIVER_INVITE_PASSENGER
            "DRIVER_INVITE_PASSENGER" -> {
                "有车主邀请你顺路同行，快去APP确认吧！ 进入匹配列表".loge()
                // The id must convert to a number through toString().toLong(); for example, a
                // passTripId whose string form is "42" opens the match list with tripId 42.
                val passengertripid = GsonTools.changeJsonObject(
                    it,
                    "passTripId"
                )
                val bundle = Bundle()
                bundle.putLong("tripId", passengertripid.toString().toLong())
                nav().navigateAction(R.id.passenger_hitch_match_driver_list, bundle)
            }
            //司机已接单
            //businessType	string	业务类型	DRIVER_CONFIRM_TOGETHER

            "DRIVER_CONFIRM_TOGETHER" -> {
                "有车主已接单啦！快去APP完成！ 进入待支付".loge()
                // A driver accepting the trip leads to the wait-pay page, keyed by togetherId
                // rather than trip id.
                val togetherid = GsonTools.changeJsonObject(
                    it,
                    "togetherId"
                )
                val bundle = Bundle()
                bundle.putLong("togetherId", togetherid.toString().toLong())
                nav().navigateAction(R.id.passenger_hitch_order_wait_pay, bundle)
            }
            // 司机确认乘客上车（乘客收到消息）
            //businessType	string	业务类型	DRIVER_START_TRIP
            "DRIVER_START_TRIP" -> {
                "司机确认乘客上车，乘客收到消息".loge()
                // Starting the trip, confirming the passenger is in the car, and confirming the
                // passenger has left all open the same driver-arrival page with togetherId.
                val togetherid = GsonTools.changeJsonObject(
                    it,
                    "togetherId"
                )
                val bundle = Bundle()
                bundle.putLong("togetherId", togetherid.toString().toLong())
                nav().navigateAction(R.id.passenger_hitch_order_wait_driver_arrival, bundle)
            }
            // 司机确认乘客上车（乘客收到消息）
            //businessType	string	业务类型	DRIVER_CONFIRM_IN_CAR
            "DRIVER_CONFIRM_IN_CAR" -> {
                "司机确认乘客上车，乘客收到消息".loge()
                val togetherid = GsonTools.changeJsonObject(
                    it,
                    "togetherId"
                )
                val bundle = Bundle()
                bundle.putLong("togetherId", togetherid.toString().toLong())
                nav().navigateAction(R.id.passenger_hitch_order_wait_driver_arrival, bundle)
            }
            //司机确认乘客下车（乘客收到消息）
            //DRIVER_CONFIRM_LEAVE_CAR
            "DRIVER_CONFIRM_LEAVE_CAR" -> {
                "司机确认乘客下车，乘客收到消息".loge()
                val togetherid = GsonTools.changeJsonObject(
                    it,
                    "togetherId"
                )
                val bundle = Bundle()
                bundle.putLong("togetherId", togetherid.toString().toLong())
                nav().navigateAction(R.id.passenger_hitch_order_wait_driver_arrival, bundle)
            }

            //取消行程
            //DRIVER_CANCEL_TOGETHER
            "DRIVER_CANCEL_TOGETHER" -> {
                //取消行程行程进行 >>去APP看看吧！>取消页面>>
                val passengertripid = GsonTools.changeJsonObject(
                    it,
                    "passTripId"
                )
                // Cancellations open the order activity with passTripid as a String, unlike the
                // Long ids put in the other bundles.
                val bundle = Bundle()
                bundle.putString("passTripid", passengertripid.toString())
                ArouterUtils.startArouterAnimBundle(
                    requireContext(), "/personal/ui/activity/MyOrderActivity", bundle
                )
            }
            //URGE_PASSENGER_PAY //催促乘客支付
            // "有车主已接单啦！快去APP支付吧，别让车主等太久哦！"  >待支付页面
            "URGE_PASSENGER_PAY" -> {
                "有车主已接单啦！快去APP支付吧，别让车主等太久哦！  >待支付页面".loge()
                // A payment reminder opens the wait-pay page in the same way as
                // DRIVER_CONFIRM_TOGETHER.
                val togetherId = GsonTools.changeJsonObject(
                    it,
                    "togetherId"
                )
                val bundle = Bundle()
                bundle.putLong("togetherId", togetherId.toString().toLong())
                nav().navigateAction(R.id.passenger_hitch_order_wait_pay, bundle)
            }
            //行程由于时间问题 取消
            "SYSTEM_CANCEL_PASSENGER_TRIP" -> {
                //" 您的行程由于超过出行时间已经被系统取消，请及时处理！  >>> 行程详情 >
                " 您的行程由于超过出行时间已经被系统取消，请及时处理！  -> 跳转到页面??".loge()
                val passengertripid = GsonTools.changeJsonObject(
                    it,
                    "passTripId"
                )
                // A trip cancelled by the system opens the same order activity with passTripid as
                // a String.
                val bundle = Bundle()
                bundle.putString("passTripid", passengertripid.toString())
                ArouterUtils.startArouterAnimBundle(
                    requireContext(),
                    "/personal/ui/activity/MyOrderActivity",
                    bundle
                )
            }
            //PASSENGER_TRIP_CARPOOL
            //您的行程有新的同行乘客了，点击查看详情。->
            "PASSENGER_TRIP_CARPOOL" -> {
                "您的行程有新的同行乘客了，点击查看详情。->".loge()
                val togetherId = GsonTools.changeJsonObject(
                    it,
                    "togetherId"
                )
                // A new co-passenger also opens the wait-pay page for the shared trip.
                val bundle = Bundle()
                bundle.putLong("togetherId", togetherId.toString().toLong())
                nav().navigateAction(R.id.passenger_hitch_order_wait_pay, bundle)
            }
            //PASSENGER_SEARCH_HAS_CHANGE
            "PASSENGER_SEARCH_HAS_CHANGE" -> {
                "乘客搜索匹配的同行行程列表变化消息".loge()
                // A change in the matched list only triggers a reload of in-progress trips; the
                // inProgressData observer then redraws the card.
                mViewModel.requestInProgressTrip()
            }
        }
    }

    /**
     * 根据进行中订单的数量刷新订单入口
     */
    private fun checkInProgressOrders(result: ArrayList<PassengerInProgressTripEntity>) {
        // A non-empty list shows the card with its size put into the ordering string, and an empty
        // list hides it. For a single trip bottomInProgressF is left as it was, because the card
        // click then opens that trip directly.
        if (result.isNotEmpty()) {
            requireView().cardView_ordering.visibility = View.VISIBLE
            requireView().homebottom_tv_ordering.text =
                String.format(getString(R.string.ordering), result.size.toString())

            if (result.size == 1) {
                (
                    "点击进入订单状态 " +
                            "${result[0].status}"
                ).loge()
            } else {
                (
                    "点击进入订单状态 " +
                            "${result[0].status}"
                ).loge()
                // A new sheet is built for each list of two or more trips, so the card click
                // always shows the latest list.
                bottomInProgressF = BottomInProgressTripFragment().newInstance(result)
            }
        } else {
            requireView().cardView_ordering.visibility = View.GONE
        }
    }

    /**
     * 展示通勤设置
     */
    private fun showTravleSettingData(content: TravleSettingUploadEntity) {
        // Draws the commute path and sets callbacks that, once logged in, store the POIs with a
        // "go" or "off" direction and open the publish page.
        requireView().homebottom_tpv.showTravlePath(content)
        requireView().homebottom_tpv.setTravlePathListener(object :
            TravlePathView.TravlePathInterface {
            override fun travleGoWork(entity: TravleSettingUploadEntity) {
                if (CacheUtil.isLogin()) {
                    mViewModel.setPoiEntity(content, "go")
                    "homebottom_tpv 发布行程 go".loge()
                    nav().navigateAction(R.id.passenger_hitch_publish_stroke)
                } else {
                    tipNoLogin()
                }
            }

            override fun travleGoHome(entity: TravleSettingUploadEntity) {
                if (CacheUtil.isLogin()) {
                    mViewModel.setPoiEntity(entity, "off")
                    "homebottom_tpv 发布行程 off".loge()
                    nav().navigateAction(R.id.passenger_hitch_publish_stroke)
                } else {
                    tipNoLogin()
                }
            }
        })
    }


    /**
     * 选择发布地址
     */
    private fun selectAdActivity(point: String) {
        "selectFragment $point".loge()
        // The selectADType values passed here, "startPoint" and "endPoint", match the LiveEventBus
        // channel names that createObserver listens on for the result.
        val bundle = Bundle()
        bundle.putString("selectADType", point)
        ArouterUtils.startArouterAnimBundle(
            requireContext(),
            "/home/activity/SelectAdActivity",
            bundle
        )
    }

    /**
     * Receives the current network type through the annotation. WIFI and both mobile types are
     * only logged, NONE shows a no-network toast, and null or any other type is ignored.
     */
    @com.mitania.corelibrary.network.manager.annotation.NetWork(netType = com.mitania.corelibrary.network.manager.NetType.AUTO)
    fun network(netType: com.mitania.corelibrary.network.manager.NetType?) {
        when (netType) {
            com.mitania.corelibrary.network.manager.NetType.WIFI -> {
                "当前网络为:wifi".logd()
            }
            com.mitania.corelibrary.network.manager.NetType.CMWAP -> {
                "当前网络为:移动网络".logd()
            }
            com.mitania.corelibrary.network.manager.NetType.CMNET -> {
                "当前网络为:移动网络".logd()
            }
            com.mitania.corelibrary.network.manager.NetType.NONE -> {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.not_network),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {}
        }
    }

    override fun initData() {}

    /**
     * The map view's onResume is forwarded before the camera is moved.
     */
    override fun onResume() {
        super.onResume()
        "HOme onResume".loge()

        mDatabind.homeMap.onResume()
        // mFirstFix stays true until the first location callback, so before that the first
        // recentre is left to MyLocationChange.
        if (!mViewModel.mFirstFix) {
            mViewModel.moveCamera(mAMap, mViewModel.myLocationLatLng)
        }
        //已登录时刷新数据
        if (CacheUtil.isLogin()) {
            //行程进行中
            mViewModel.requestInProgressTrip()
            //行程设置信息
            mViewModel.requestTravleSettingInfo()
            //用户信息
            mViewModel.requestUserInfoData()
        }
    }

    override fun onPause() {
        super.onPause()
        "HOme onPause".loge()
        mDatabind.homeMap.onPause()
    }

    override fun onStop() {
        super.onStop()
        "HOme onStop".loge()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        "HOme onLowMemory".loge()
        mDatabind.homeMap.onLowMemory()
    }

    /**
     * Setting mAMap to null makes a recreated view fetch its map again, and the bus observers are
     * removed per view because createObserver registers them again for each view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        "HOme onDestroyView".loge()
        mAMap = null
        mDatabind.homeMap.onDestroy()
        mViewModel.mMyLocationMarker?.destroy()
        mlocationClient?.onDestroy()
        finishLiveEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the screen-on listener that was created lazily in initScreenListener.
        screenListener?.unregisterListener()
    }

    /**
     * Stores every fix as myLocationLatLng. It recentres when the camera target latitude reads
     * exactly 0.0, and on the first fix it recentres and clears mFirstFix so later fixes do not
     * pull the camera back.
     */
    inner class MyLocationChange : AMap.OnMyLocationChangeListener {
        override fun onMyLocationChange(location: Location) {
            "onMyLocationChange  $location".loge()
            "onMyLocationChange  ${location.latitude} --${location.longitude}".loge()
            mViewModel.myLocationLatLng = LatLng(location.latitude, location.longitude)

            "onMyLocationChange cameraPosition->  $${mAMap?.cameraPosition?.target?.latitude}".loge()
            "onMyLocationChange cameraPosition->  $${mAMap?.cameraPosition?.target?.longitude}".loge()
            val target = mAMap?.cameraPosition?.target?.latitude
            if (target != null && target == 0.0) {
                "dingweishi定位失败".loge()
                mViewModel.moveCamera(mAMap, mViewModel.myLocationLatLng)
            }
            if (mViewModel.mFirstFix) {
                mViewModel.moveCamera(
                    mAMap,
                    mViewModel.myLocationLatLng
                )
                mViewModel.mFirstFix = false
            }

        }
    }

    inner class HomeCameraChange : AMap.OnCameraChangeListener {
        override fun onCameraChange(cameraPosition: CameraPosition) {
            "cameraonCameraChange  ".loge()
        }

        /**
         * Unless the skip flag is set, the new centre is reverse-geocoded. A set flag is reset to
         * false here, so exactly one camera stop is skipped. The centre marker bounces after every
         * stop.
         */
        override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
            "onCameraChangeFinish   ${cameraPosition.target}".loge()
            if (!mViewModel.isStopGeoAddress) {

                geoCoderSearchAddress(cameraPosition.target)
            } else {
                mViewModel.isStopGeoAddress = false
                "mViewModel.isStopGeoAddress ${mViewModel.isStopGeoAddress}".loge()
            }
            startJumpAnimation()
        }
    }

    /**
     * The centre marker is added only after the map has loaded, when cameraPosition and projection
     * give usable screen coordinates.
     */
    inner class HomeMapLoaded : AMap.OnMapLoadedListener {
        override fun onMapLoaded() {
            "onMapLoaded".loge()
            addMarkerInScreenCenter()
        }
    }

    inner class HomeGeocodeSearch : GeocodeSearch.OnGeocodeSearchListener {
        override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
            "逆地理编码--------------------?>$rCode".loge()

            // Only a success code passes the result to the view model; any other code shows a
            // toast with the numeric code.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                mViewModel.disposeRegeocodeSearched(result)
            } else {
                requireContext().toast("error code is $rCode", Toast.LENGTH_SHORT)
            }
        }

        override fun onGeocodeSearched(geocodeResult: GeocodeResult?, resultID: Int) {
        }
    }

    /**
     * 逆地理编码解析经纬度为 地址
     */
    private fun geoCoderSearchAddress(target: LatLng) {
        "geoAddress $target 位置".loge()
        // Queries within a 1000 m radius using AMap coordinates and the ALL extension level; the
        // answer arrives later in HomeGeocodeSearch.onRegeocodeSearched.
        val latLonPoint = LatLonPoint(
            target.latitude,
            target.longitude
        )
        val query = RegeocodeQuery(latLonPoint, 1000f, GeocodeSearch.AMAP)
        query.extensions = GeocodeSearch.ALL
        //根据经纬度查询地址
        geocoderSearch!!.getFromLocationAsyn(query)
        "geoAddress 屏幕中心点".loge()
    }

    /*
     * 屏幕移动动画
     * */
    val ScreenCenterInterpolator = Interpolator { v ->
        if (v <= 0.5) {
            (0.5f - 2 * (0.5 - v) * (0.5 - v)).toFloat()
        } else {
            (0.5f - Math.sqrt(((v - 0.5f) * (1.5f - v)).toDouble())).toFloat()
        }
    }

    /**
     * Animates the marker toward a point 70 dp above it. ScreenCenterInterpolator returns 0 at
     * v=0, 0.375 at 0.25, 0.5 at 0.5, about 0.067 at 0.75 and 0 at 1, so the marker rises about
     * half that distance and falls back within 600 ms.
     */
    private fun startJumpAnimation() {
        screenCenterMarker?.let {
            val mapScreenMarkers = it
            // Uses mAMap with !!, which requires the map to be present whenever a marker exists.
            val myLocation = mAMap!!.projection.toScreenLocation(mapScreenMarkers.position)
            myLocation.y = myLocation.y - requireContext().dp2px(70f)
            val target: LatLng = mAMap!!.projection.fromScreenLocation(myLocation)

            val animation = TranslateAnimation(target)
            animation.setInterpolator(ScreenCenterInterpolator)
            animation.setDuration(600)
            mapScreenMarkers.setAnimation(animation)
            mapScreenMarkers.startAnimation()
        }
    }


    //初始化地图中心的Marker
    private fun addMarkerInScreenCenter() {
        "addMarkerInScreenCenter--------------------->".loge()
        // A marker is added only if the map's screen markers do not already include it.
        // setPositionByPixels then fixes it to screen pixels 50 px above the centre so it stays
        // put while the map pans, and z-index 1 draws it above markers with a lower z-index.
        mAMap?.let {
            val latLng: LatLng = it.cameraPosition.target
            "latLng $latLng".loge()
            val screenPosition: Point = it.projection.toScreenLocation(latLng)
            "地图marker数 ${it.mapScreenMarkers.size}".loge()
            if (!it.mapScreenMarkers.contains(screenCenterMarker)) {
                "latLng 不存有marker".loge()
                screenCenterMarker =
                    null
                screenCenterMarker = mAMap?.addMarker(
                    MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(latLng)
                        .icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.ic_home_center_point)
                        )
                )
            }
            screenCenterMarker?.let {
                "addMarkerInScreenCenter->> setPositionByPixels".loge()
                it.setPositionByPixels(screenPosition.x, screenPosition.y - 50)
                it.setZIndex(1.0f)
            }

        }

    }


    //生成带文本的 bitmap
    private fun setCenterMarkerName(content: String = ""): BitmapDescriptor {
        "centerMarkerLayout$content".loge()
        // Inflates the marker layout without a parent, sets the text and renders the view into a
        // bitmap descriptor, so each start-POI change creates a new icon.
        val centerMarkerLayout =
            layoutInflater.inflate(R.layout.layout_center_marker, null)

        val markerName = centerMarkerLayout.findViewById<TextView>(R.id.center_marker_tv)
        markerName.text = content

        // 使用工具类
        val bitmap = BitmapDescriptorFactory.fromView(centerMarkerLayout);
        return bitmap
    }

    /**
     * Each stored observer is removed from its own channel, and observers that are still null,
     * because createObserver never ran, are skipped.
     */
    private fun finishLiveEventBus() {
        startPoint?.let {
            LiveEventBus.get("startPoint", SearchPoIEntity::class.java)
                .removeObserver(it)
        }

        endPoint?.let {
            LiveEventBus.get("endPoint", SearchPoIEntity::class.java)
                .removeObserver(it)
        }
        passengerInProgressTrip?.let {
            LiveEventBus.get("in_progress_trip", PassengerInProgressTripEntity::class.java)
                .removeObserver(it)
        }
        passengerBusType?.let {
            LiveEventBus.get("PASSENGER_BUS_TYPE", String::class.java)
                .removeObserver(it)
        }
        openVerifyCar?.let {
            LiveEventBus.get("JPVerifyCarActivity", String::class.java).removeObserver(it)
        }
    }
}
