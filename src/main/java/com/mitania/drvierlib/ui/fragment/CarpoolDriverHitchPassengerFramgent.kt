/*
 * Runs the driver's in-trip screen for a carpool: a horizontal header list of the trip's
 * passengers, a map with the selected passenger's start and end markers and route, and a bottom
 * sheet with that passenger's details and one action button. Data flows through the view model's
 * LiveData: the passenger list picks a togetherId, the detail for that id fills the sheet, the map
 * and the button, and the button handler picks the next server call from that same detail's
 * statuses. AMap location polling keeps the view model's coord current for navigation and the
 * safety screen. Event bus messages and every onResume reload the list, so the screen re-syncs
 * after payments, cancellations and returns from other screens.
 */
package com.mitania.drvierlib.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.base.entity.Coord
import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import com.mitania.corelibrary.entity.DriverTripStatusEnum
import com.mitania.corelibrary.entity.PassengerTripStatusEnum
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.AppUtils
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.MapNaviUtils
import com.mitania.corelibrary.utils.MyRouteSearch
import com.mitania.corelibrary.utils.RouteSearcherDataInterface
import com.mitania.drvierlib.R
import com.mitania.drvierlib.adapter.CarpoolGoTripAdapter
import com.mitania.drvierlib.data.model.DriverPassengerListEntity
import com.mitania.drvierlib.data.model.DriverTogetherPassengerDetailEntity
import com.mitania.drvierlib.databinding.FragmentCarpoolDriverHitchPassengerBinding
import com.mitania.drvierlib.viewmodel.CarpoolGoPassengerPointViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

class CarpoolDriverHitchPassengerFramgent :
    BaseFragment<CarpoolGoPassengerPointViewModel, FragmentCarpoolDriverHitchPassengerBinding>() {

    /**
     * Wraps the detail NestedScrollView. It is assigned in bottomSheet, which initView calls, so
     * it must not be read before initView runs.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Created in init so the item listener is attached before initRvView hands the adapter to the
     * header RecyclerView.
     */
    private var mCarpoolGoAdapter: CarpoolGoTripAdapter
    /**
     * Map taken from the binding's MapView in initView, before initAMap and before any marker or
     * polyline is drawn.
     */
    lateinit var mAMap: AMap

    //可拖拽的高度
    var collapsedHeight = 0
    /**
     * Both heights are filled in bottomSheet after layout; collapsedHeight becomes the sheet's
     * peek height.
     */
    var expandedHeight = 0
    /**
     * Assigned in init and handed to the polling client in initAMap; each accepted fix replaces
     * mViewModel.coord.
     */
    var locationContinueListener: AMapLocationListener
    /**
     * Created lazily in initAMap, then destroyed and nulled in onDestroy.
     */
    private var locationClientContinue: AMapLocationClient? = null//高德定位 轮询

    init {
        //地址/联系人/时间
        mCarpoolGoAdapter = CarpoolGoTripAdapter()
        // A header tap either selects a passenger or, for any other item type, opens the match
        // list so more passengers can be added.
        mCarpoolGoAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                loge("显示adata 点击事件")
                //获取选择数据的详情
                val entity = adapter.data[position] as DriverPassengerListEntity
                // A passenger item loads that passenger's detail by togetherId, and the
                // passengerDetail observer then redraws the sheet and map. The togetherId is
                // asserted non-null here.
                if (DriverPassengerListEntity.passengerDetailType == entity.itemType) {
                    mViewModel.postTogerherRequestDetail(entity.passengerEntity?.togetherId!!,true)
                    entity.isSelect = true
                    adapter.notifyItemChanged(position)
                    // Single selection: preSelectHeader holds the last tapped index, with -1
                    // meaning none. Example: with item 0 selected, tapping item 2 marks 2, clears
                    // 0 and stores 2; tapping 2 again skips the clearing and keeps it marked.
                    if (position != mViewModel.preSelectHeader && mViewModel.preSelectHeader != -1) {
                        (adapter.data[mViewModel.preSelectHeader] as DriverPassengerListEntity).isSelect =
                            false
                        adapter.notifyItemChanged(mViewModel.preSelectHeader)
                    }
                    mViewModel.preSelectHeader = position
                } else {
                    goMatchPassengerList()
                }
            }

        })
        //高德定位
        locationContinueListener = AMapLocationListener {
            // Called every interval. A null or failed fix only shows a toast and keeps the
            // previous coord.
            it?.takeIf { fix -> fix.errorCode == 0 }?.let {

                // Latitude and longitude are stored as strings; the safety button joins them as
                // text and openMapNav parses them back to doubles.
                mViewModel.coord = Coord(
                    it.adCode,
                    it.cityCode,
                    it.city,
                    it.latitude.toString(),
                    it.longitude.toString(),
                    it.address
                )

            } ?: kotlin.run {
                // 获取定位失败
                requireContext().toast("获取定位失败")
            }

        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_carpool_driver_hitch_passenger
    }

    /**
     * Order matters: the MapView must get onCreate before its map is read, initAMap needs mAMap,
     * and initListener finds views through requireView, so it only works once the fragment view
     * exists.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.onclick = ProxyClick()
        mDatabind.waitPayMapView.onCreate(savedInstanceState)
        mAMap = mDatabind.waitPayMapView.map
        initAMap()
        initRvView()
        initListener()
        bottomSheet()
    }

    private fun initRvView() {
        //地址/订单编号/状态
        mDatabind.carpoolGoRvHeader.apply {
            // Horizontal, non-reversed layout, so passengers scroll side by side as tabs above the
            // sheet.
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mCarpoolGoAdapter
        }
    }

    private fun initListener() {
        //绑定安区 点击事件
        requireView().findViewById<LinearLayout>(R.id.carpool_to_ll_safety).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                loge("anqu安全中心")
                // The safety screen opens only once a location fix exists. The location string
                // joins latitude and longitude with a comma, so 30.1 and 120.2 give "30.1,120.2",
                // and togetherId is sent as text.
                mViewModel.coord?.let {
                    val bundle = Bundle();
                    bundle.putString("locationLatLng", it.placeCoordLat+","+it.placeCoordLng)
                    bundle.putString("togetherId", mViewModel.togetherId.toString())
                    ArouterUtils.startArouterAnimBundle(
                        requireContext(),
                        "/personalapp/ui/activity/SafetyActivity",
                        bundle
                    )
                }
            }

        })
        requireView().findViewById<LinearLayout>(R.id.carpool_to_ll_tel_s).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                loge("anqu拨打客服")
                // Nothing happens until the shared service phone number has a value.
                shareViewModel.serviceTel.value?.let {
                    AppUtils.tel(
                        requireContext(),
                        "呼叫客服电话",
                        it
                    )
                }
            }

        })
        // Cancels only the selected passenger's order; the whole trip is cancelled through
        // ProxyClick.cancelTripOrder.
        requireView().findViewById<LinearLayout>(R.id.carpool_to_ll_cancel_order)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    loge("anqu取消订单")
                    cancleOrder()
                }

            })

    }

    private fun initAMap() {
        // Reuses an existing client, so a repeated call only reapplies the option and listener.
        if (locationClientContinue == null) {
            locationClientContinue = AMapLocationClient(context)
        }

        val option = AMapLocationClientOption()
        //可选，是否返回逆地址，默认时true
        option.isNeedAddress = true
        // 定位间隔
        option.interval = 10000
        // A 10000 ms interval gives a fix, or a failure toast, about every 10 seconds until
        // onDestroy.
        locationClientContinue?.setLocationOption(option)

        //定位系统
        locationClientContinue?.setLocationListener(locationContinueListener)
        //开始定位
        locationClientContinue?.startLocation()

        // Keeps users from rotating the map by gesture.
        mAMap.uiSettings.isRotateGesturesEnabled = false
    }

    /**
     * post defers measuring until after layout, when the heights are real; by the time the
     * runnable runs, bottomSheetBehavior below has been assigned, so it can set the peek height.
     */
    private fun bottomSheet() {
        //bottomSheet弹出高度
        mDatabind.carpoolGoOrderClOne.post {
            //动态获取view高度
            val collapsedHeight = mDatabind.carpoolGoOrderClOne.height
            val expandedHeight = mDatabind.carpoolGoNsDetailBottom.height
            this.expandedHeight = expandedHeight
            // The peek height is the sheet height minus the top block's height. Example: a 900 px
            // sheet and a 300 px top block give expandedHeight 900 and a peek of 600.
            this.collapsedHeight = expandedHeight - collapsedHeight
            bottomSheetBehavior.peekHeight = this.collapsedHeight
            loge("myViewGroup Runnable ${expandedHeight}  ${this.collapsedHeight}")
        }
        bottomSheetBehavior =
            BottomSheetBehavior.from<NestedScrollView>(mDatabind.carpoolGoNsDetailBottom)
        // The sheet starts fully open; the list observer collapses it when a one-entry list comes
        // back.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initData() {
        // Missing keys default to trip id 0 and an empty status. Without arguments no list request
        // is made here, but onResume still makes one.
        if (arguments != null) {
            val intent = arguments ?: return
            mViewModel.driverTripId = intent.getLong("driverTripId", 0)
            mViewModel.driverStatus = intent.getString("STATUS", "")
            loge("显示 driverTripId " + mViewModel.driverTripId + " -" + mViewModel.driverStatus)
            mViewModel.requestTripTogetherPassengerList()
        }
    }

    override fun createObserver() {

        mViewModel.togetherTripList.observe(viewLifecycleOwner) { list ->
            loge("获取列表显示拼车人数 addShareCarOrder")
            // A one-entry list shows the close-or-continue dialog instead of filling the header.
            // Longer lists go to addShareCarHeaderInfo, which also leaves the screen on an empty
            // list.
            if (list.size == 1) {
                //显示关闭行弹出层
                showCloseDialog()
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                ///传入adaper
                addShareCarHeaderInfo(list)
            }
        }

        mViewModel.passengerDetail.observe(viewLifecycleOwner) {
            // A null detail leaves the screen; any value redraws info, remarks, status and map
            // together.
            if (it == null) {
                nav().navigateUp()
            } else {
                showPassengerData(it)
            }
        }

        mViewModel.closeDriverTripLiveData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // Server code "1" means the trip was closed, so the screen is left. Any other code
                // shows the server message, and the failure callback does nothing.
                if ("1" == it.code) {
                    nav().navigateUp()
                } else {
                    requireContext().toast(it.message)
                }
            }, {
            })
        }

        mViewModel.telNumber.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // ACTION_DIAL opens the dialer prefilled with telX without placing the call.
                val intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:${it.telX}")
                intent.data = data
                requireContext().startActivity(intent)
            }, {
            })
        }
        // Bus observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // Payment and together-order cancellation only reload the list, while a driver cancel
        // leaves the screen.
        LiveEventBus.get("PASSENGER_PAID_TRIP", String::class.java).observe(viewLifecycleOwner) {
            loge(" 刷新司机页面 PASSENGER_PAID_TRIP -" + it)
            //乘客支付完成, 只刷新拼单列表
            mViewModel.requestTripTogetherPassengerList()
        }
        LiveEventBus.get("DriverCancleOrder", String::class.java).observe(viewLifecycleOwner) {
            loge("DriverCancleOrder")
            //退出行程，返回上一个界面
            nav().navigateUp()
        }
        LiveEventBus.get("DriverCancleTogetherOrder", String::class.java).observe(viewLifecycleOwner) {
            //取消拼单后刷新列表
            loge("DriverCancleTogetherOrder")
            mViewModel.requestTripTogetherPassengerList()
        }
        LiveEventBus.get("NUMBER_END", String::class.java).observe(viewLifecycleOwner) {
            //需要给全局变量赋值，数字
            //开启行程后，输入乘客的底参数，端子尾号
            loge("NUMBER_END")
            // The digits are stored first. With no passenger detail loaded nothing else happens;
            // otherwise boarding is confirmed for that detail's togetherId.
            mViewModel.lastMobile = it
            //拿到乘客所有的数据 乘客id 行程id  订单id 调用行中接口
            mViewModel.passengerDetail.value?.let {
                //确认上车事件
                mViewModel.postDriverTripConfirmInCar(
                    it.togetherId
                )
            }
        }

    }


    private fun showCloseDialog() {
        // Confirm keeps matching by opening the match list. Cancel asks the server to close the
        // trip, and closeDriverTripLiveData then leaves the screen on success.
        MessageDialog.Builder(requireContext())
            .setTitle("目前尚无需要接送的乘客")
            .setMessage("您可以继续拼单或者关闭行程")
            .setConfirm("继续拼单")
            .setConfirmColor(requireContext().getColorRes(R.color.start_green_16d))
            .setCancel("关闭行程")
            .setCancelColor(requireContext().getColorRes(R.color.black_500))
            .setListener(object : MessageDialog.OnListener {

                override fun onConfirm(dialog: BaseDialog?) {
                    //继续接送，打开对应的乘客列表
                    goMatchPassengerList()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    //关闭 行程 请求关闭行程的接口直接退出
                    mViewModel.requestCloseDriverTrip()
                    loge("关闭")
                }
            }).show()
    }

    /**
     * updatePassengerInfo sets the view model's driverStatus and togetherId before the status and
     * map steps run. showMapMarkerRoute records the selected ids that the next list refresh
     * reuses.
     */
    private fun showPassengerData(driverTogetherPassengerDetailEntity: DriverTogetherPassengerDetailEntity) {
        loge("showPassengerData")
        updatePassengerInfo(driverTogetherPassengerDetailEntity)
        //更新备注数据
        addRemarkData(driverTogetherPassengerDetailEntity)
        //更新状态页面
        statusUpdateUI(driverTogetherPassengerDetailEntity)
        showMapMarkerRoute(driverTogetherPassengerDetailEntity)
    }

    private fun showMapMarkerRoute(driverTogetherPassengerDetailEntity: DriverTogetherPassengerDetailEntity) {
        // Removes everything drawn for the previous passenger before new markers and a route are
        // added.
        mAMap.mapScreenMarkers.clear()
        mAMap.clear()
        // 显示地图 起点终点标记
        originMarker(driverTogetherPassengerDetailEntity.origin)
        destMarker(driverTogetherPassengerDetailEntity.dest)
        //记录拼车人数id
        mViewModel.selectPassengerUserId = driverTogetherPassengerDetailEntity.userId
        mViewModel.selectTogetherId = driverTogetherPassengerDetailEntity.togetherId
        //本地已有该乘客的路线则直接画出，否则重新规划路线
        if (mViewModel.sharePolyline.keys.contains(driverTogetherPassengerDetailEntity.userId)) {
            // Routes are cached per userId, so switching back to a passenger redraws without a new
            // search; only a cache miss runs searchRouteResult.
            mViewModel.sharePolyline[driverTogetherPassengerDetailEntity.userId]?.let {
                mViewModel.drawPolylineOptions(mAMap, it)
            }
        } else {
            // 显示 路线 // 两点路线
            searchRouteResult()
        }
    }



    private fun updatePassengerInfo(driverTogetherPassengerDetailEntity: DriverTogetherPassengerDetailEntity) {
        //更新行中弹出订单详情
        mViewModel.driverStatus = driverTogetherPassengerDetailEntity.driverTripStatus
        //记录togetherid 用于司机联系乘客
        mViewModel.togetherId = driverTogetherPassengerDetailEntity.togetherId

        //时间
        val day =
            DatetimeUtil.getCustomStr(driverTogetherPassengerDetailEntity.tripStartTime)
        val hourTime =
            DatetimeUtil.getHourTime(driverTogetherPassengerDetailEntity.tripStartTime)
        // The date text and the hour text are joined with no separator added here.
        val timeDay = day + hourTime
        mDatabind.carpoolGoDriver.setTime(timeDay)
        //顺路度
        mDatabind.carpoolGoDriver.setWayDegree("${driverTogetherPassengerDetailEntity.byWayDgrees}%顺路度")
        //是否拼车
        if ("YES" == driverTogetherPassengerDetailEntity.ifCarpool) {
            //同意拼车
            mDatabind.carpoolGoDriver.setShare(" ·" + driverTogetherPassengerDetailEntity.peoples + "人 · " + resources.getString(
                R.string.agree_carpool
            ))
        } else {
            // Both branches show the seat count, so 2 seats gives " ·2人 · " followed by the agree
            // or disagree string; this branch covers any ifCarpool value other than "YES".
            mDatabind.carpoolGoDriver.setShare(" ·" + driverTogetherPassengerDetailEntity.peoples + "人 · " + resources.getString(
                R.string.disagree_carpool
            ))
        }
        //起点 与 终点
        mDatabind.carpoolGoDriver.setOrderStartEnd(driverTogetherPassengerDetailEntity.origin.cityName + " " + driverTogetherPassengerDetailEntity.origin.placeInfo,
            driverTogetherPassengerDetailEntity.dest.cityName + " " + driverTogetherPassengerDetailEntity.dest.placeInfo
        )
        //价格
        mDatabind.carpoolGoDriver.setPrice(driverTogetherPassengerDetailEntity.predictAmount)
    }

    private fun statusUpdateUI(passengerDetail: DriverTogetherPassengerDetailEntity) {
        // Maps the passenger status, and within the waiting states also the driver trip status, to
        // the title, the navigation icon's visibility and the button. Combinations not listed,
        // such as a waiting passenger whose driver trip status is neither ready nor in trip, leave
        // the previous title and button as they were.
        if (passengerDetail.status == PassengerTripStatusEnum.WAIT_PAY.type) {
            updateGoTvTitleUI("请提醒${passengerDetail.anonymous}尽快支付", View.GONE)
            updateBtnUI("通知${passengerDetail.anonymous}支付", true)
        } else if (passengerDetail.status == PassengerTripStatusEnum.WAIT_TRIP.type || passengerDetail.status == PassengerTripStatusEnum.READY_TO_GO.type) {
            if (passengerDetail.driverTripStatus == DriverTripStatusEnum.IN_ORDER_READY_TO_GO.type || passengerDetail.driverTripStatus == DriverTripStatusEnum.READY_TO_GO.type) {
                updateGoTvTitleUI(
                    "请在" + DatetimeUtil.getHourTime(
                        passengerDetail.tripStartTime
                    ) + "之前到达乘客起点",
                    View.VISIBLE
                )
                updateBtnUI("开始行程", true)
            }

            // Checked apart from the ready block, so a waiting passenger on a driver trip already
            // under way gets the pickup title while ifIn is "NO".
            if (passengerDetail.driverTripStatus == DriverTripStatusEnum.IN_TRIP.type) {
                if (passengerDetail.ifIn == "NO") {
                    updateGoTvTitleUI("正在接" + passengerDetail.anonymous, View.VISIBLE)
                    updateBtnUI("确认${passengerDetail.anonymous}上车", true)
                }
            }
        } else if (passengerDetail.status == PassengerTripStatusEnum.IN_TRIP.type) {
            if (passengerDetail.ifIn == "YES") {
                updateGoTvTitleUI("正在送" + passengerDetail.anonymous, View.VISIBLE)
                updateBtnUI("到达${passengerDetail.anonymous}终点", true)
            }
        } else if (passengerDetail.status == PassengerTripStatusEnum.END_TRIP.type) {
            updateGoTvTitleUI(passengerDetail.anonymous, View.VISIBLE)
            updateBtnUI("该乘客行程已结束", false)
        } else { //乘客取消了
            // Any other status is shown as cancelled, with a disabled button.
            updateGoTvTitleUI(passengerDetail.anonymous, View.GONE)
            updateBtnUI("行程已取消", false)
        }
    }

    private fun updateGoTvTitleUI(content: String, status: Int) {
        mDatabind.carpoolGoTvTitle.text = content
        // The second argument sets the navigation icon's visibility, not the title's.
        mDatabind.carpoolGoIvNav.visibility = status
    }

    private fun updateBtnUI(btnContent: String, enable: Boolean) {
        mDatabind.carpoolGoBtnGo.text = btnContent
        // A disabled button makes ProxyClick.startRoute ignore taps.
        mDatabind.carpoolGoBtnGo.isEnabled = enable
    }

    private fun addRemarkData(driverTogetherPassengerDetailEntity: DriverTogetherPassengerDetailEntity) {
        //添加备注
        if (!driverTogetherPassengerDetailEntity.remarks.isEmpty()) {
            // Shows the remarks' text form with square brackets removed, so a list printing as [A,
            // B] shows as A, B, and hides the divider. If the stripped text is empty, both
            // visibilities stay as they were.
            val data = driverTogetherPassengerDetailEntity.remarks.toString()
                .replace("[", "")
                .replace("]", "")
            if (data.isNotEmpty()) {
                mDatabind.carpoolGoTvRemarks.text = data
                mDatabind.carpoolGoTvRemarks.visibility = View.VISIBLE
                mDatabind.carpoolGoVTwo.visibility = View.GONE
            }
        } else {
            mDatabind.carpoolGoTvRemarks.visibility = View.GONE
            mDatabind.carpoolGoVTwo.visibility = View.VISIBLE
        }
    }


    private fun originMarker(origin: Origin) {
        // The marker is a view inflated without a parent and turned into a bitmap. The label comes
        // from the parameter, while the position is read from the view model under the origin key.
        val marker = layoutInflater.inflate(R.layout.layout_driver_marker, null)
        marker.findViewById<TextView>(R.id.driver_marker_tv_ad).text = origin.placeInfo
        marker.findViewById<ImageView>(R.id.driver_marker_iv_ad)
            .setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_start))
        val icon = BitmapDescriptorFactory.fromView(marker)
        //更新起点
        mAMap.addMarker(MarkerOptions().position(mViewModel.convertToLatLng("origin")).icon(icon))
    }

    private fun destMarker(dest: Dest) {
        val marker = layoutInflater.inflate(R.layout.layout_driver_marker, null)
        marker.findViewById<TextView>(R.id.driver_marker_tv_ad).text = dest.placeInfo
        shareViewModel.let {
            marker.findViewById<ImageView>(R.id.driver_marker_iv_ad)
                .setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_end))
        }
        val icon = BitmapDescriptorFactory.fromView(marker)
        // As in originMarker, only the label comes from the parameter; the position is read from
        // the view model under the dest key.
        mAMap.addMarker(MarkerOptions().position(mViewModel.convertToLatLng("dest")).icon(icon))
    }

    /**
     * 路线搜索
     */
    private fun searchRouteResult() {
        // Uses the same view model conversion as the markers, and each result is asserted
        // non-null.
        val startPoint = LatLonPoint(mViewModel.convertToLatLng("origin")!!.latitude,
            mViewModel.convertToLatLng("origin")!!.longitude)
        val endPoint = LatLonPoint(mViewModel.convertToLatLng("dest")!!.latitude,
            mViewModel.convertToLatLng("dest")!!.longitude)
        MyRouteSearch.Builder(requireContext())
            .setRoutePoint(startPoint, endPoint)
            .setRouteSearcherLister(object :
                RouteSearcherDataInterface {
                override fun routeSearcherData(driveRouteResult: DriveRouteResult) {
                    // Only the first path is used: it is saved in the view model and drawn. A
                    // result with no path shows a no-result toast.
                    if (!driveRouteResult.paths.isNullOrEmpty()) {
                        val drivePath: DrivePath =
                            driveRouteResult.paths[0]
                        mViewModel.savePolyLine(drivePath.polyline)
                        mViewModel.drawPolylineOptions(mAMap, drivePath.polyline)
                    } else {
                        requireContext().toast(R.string.no_result)
                    }
                }

            })
            .build()
    }

    /**
     * Runs the action that matches the button text statusUpdateUI shows, chosen from the current
     * passenger detail. With no detail loaded it does nothing.
     */
    fun chackStatusSubmitData() {
        //1.根据行程状态判断下一步操作是什么行为（唯一需要做的就是请求正确接口或弹层确认输入）
        //2.数据用对应的togetherid订单id来操作
        mViewModel.passengerDetail.value?.let {
            if (it.status == PassengerTripStatusEnum.WAIT_PAY.type) {//待支付状态  提醒支付
                mViewModel.requestUrgePassengerPay()
            } else if (it.status == PassengerTripStatusEnum.WAIT_TRIP.type || it.status == PassengerTripStatusEnum.READY_TO_GO.type) {//待行程状态
                //接送中 确认乘客上车 需要输入
                if (it.driverTripStatus == PassengerTripStatusEnum.IN_TRIP.type) {
                    // A passenger not yet aboard opens the number entry screen instead of calling
                    // the server directly.
                    if (it.ifIn == "NO") {//确认上车
                        nav().navigate(R.id.driver_carpool_input_number)
                    } else {
                        mViewModel.postConfirmLeaveCar(it.togetherId)
                    }
                } else {//未开始行程 开始行程
                    // Any other driver trip status in the waiting states starts the trip.
                    mViewModel.getStartTripOrder()
                }
            } else if (it.status == PassengerTripStatusEnum.IN_TRIP.type) {//行程中状态
                //送乘客 下车
                if (it.ifIn == "YES") {
                    // Aboard means this tap drops the passenger off; otherwise boarding is
                    // confirmed directly, without the number screen.
                    loge("到达 终点 下车")
                    mViewModel.postConfirmLeaveCar(it.togetherId)
                } else {//接乘客 上车
                    loge("确认上车")
                    mViewModel.postDriverTripConfirmInCar(it.togetherId)
                }
            } else if (it.status == PassengerTripStatusEnum.END_TRIP.type) {//行程结束状态
                // An ended trip only shows a toast here.
                getAppContext().toast("评价乘客")
            }
        }
    }

    /**
     * Passes the driver's last fix first and the target second. The target is the passenger's
     * origin while pickup is pending and the destination otherwise. Nothing happens without a
     * loaded detail.
     */
    private fun openMapNav(destCoord: Coord) {
        mViewModel.passengerDetail.value?.let {
            if (it.status == PassengerTripStatusEnum.WAIT_TRIP.type || it.status == PassengerTripStatusEnum.READY_TO_GO.type) {
                MapNaviUtils.toNavMap(
                    requireContext(),
                    destCoord.placeCoordLat.toDouble(),
                    destCoord.placeCoordLng.toDouble(),
                    destCoord.placeInfo,
                    it.origin.placeCoordLat.toDouble(),
                    it.origin.placeCoordLng.toDouble(),
                    it.origin.placeInfo)
            } else {
                MapNaviUtils.toNavMap(
                    requireContext(),
                    destCoord.placeCoordLat.toDouble(),
                    destCoord.placeCoordLng.toDouble(),
                    destCoord.placeInfo,
                    it.dest.placeCoordLat.toDouble(),
                    it.dest.placeCoordLng.toDouble(),
                    it.dest.placeInfo)
            }
        }
    }

    /**
     * Opens the cancel-reason sheet for the selected passenger's togetherId with the PASSENGER
     * role.
     */
    private fun cancleOrder() {
        BottomCancleDriverTripCausesFragment().newInstance(
            mViewModel.togetherId,
            "PASSENGER"
        )
            .show(parentFragmentManager, "CancelDriverTrip")
    }

    /**
     * When no passenger has been chosen yet (selectPassengerUserId 0 or below), the first entry's
     * togetherId becomes the selection; otherwise the earlier choice is kept across refreshes. Its
     * detail is requested again before the adapter list is replaced.
     */
    private fun addShareCarHeaderInfo(list: List<DriverPassengerListEntity>) {
        if (list.size > 0) {
            if (mViewModel.selectPassengerUserId <= 0) {
                list[0].passengerEntity?.let {
                    mViewModel.selectTogetherId = it.togetherId
                }
            }
            //重新获取 togetherid 对应的订单详情
            mViewModel.postTogerherRequestDetail(mViewModel.selectTogetherId,false)
            mCarpoolGoAdapter.setList(list)
        } else {
            // An empty list leaves the screen.
            nav().navigateUp()
        }
    }

    private fun goMatchPassengerList() {
        val bundle = Bundle()
        // The match list receives the trip id and the finish flag "YES".
        bundle.putLong("tripId", mViewModel.driverTripId)
        bundle.putString("finish", "YES")
        nav().navigateAction(R.id.driver_hitch_match_p_list, bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // AMap's MapView must receive the host's lifecycle calls; this override and the ones below
        // each forward one.
        mDatabind.waitPayMapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        loge("onResume " + isVisible)
        mDatabind.waitPayMapView.onResume()
        // Reloads the passenger list on every resume, for example after returning from the match
        // list or the number entry screen.
        mViewModel.requestTripTogetherPassengerList()
    }

    override fun onPause() {
        super.onPause()
        loge(" onPause " + isVisible)
        mDatabind.waitPayMapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        loge(" onStop " + isVisible)
        // Stops the view model's timer once the screen is no longer visible.
        mViewModel.finishTimer()
        loge("onStop行中的订单mViewModel.timer.finishTimer()")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mDatabind.waitPayMapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDatabind.waitPayMapView.onDestroy()
        //停止定位
        if (null != locationClientContinue) {
            // Stops polling; nulling the field lets a later initAMap build a fresh client.
            locationClientContinue?.onDestroy()
            locationClientContinue = null
        }
    }

    /**
     * Set as the binding's onclick in initView, so layout click bindings call these methods.
     */
    inner class ProxyClick {
        fun back() {
            //返回上一个界面接口
            nav().navigateUp()
        }

        fun cancelTripOrder() {
            // Cancels the whole driver trip by driverTripId with the DRIVER role, under the same
            // fragment tag as cancleOrder.
            BottomCancleDriverTripCausesFragment().newInstance(
                mViewModel.driverTripId,
                "DRIVER"
            )
                .show(parentFragmentManager, "CancelDriverTrip")
        }

        fun startRoute(view: View) {
            // Skips the action while the button is disabled.
            if (view.isEnabled) {
                //需要判断当前订单状态，
                chackStatusSubmitData()
            }
        }

        fun navMap() {//打开地图导航
            // Needs a location fix; without one the tap does nothing.
            mViewModel.coord?.let {
                openMapNav(it)
            }
        }

        fun passengerTel() {
            // Confirming requests the number, and the telNumber observer then opens the dialer.
            MessageDialog.Builder(context)
                .setTitle("提示").setMessage("是否联系乘客")
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        //获取乘客电话
                        mViewModel.requestTogetherTelNumber()
                    }

                }).create().show()
        }
    }
}
