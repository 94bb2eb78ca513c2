/*
 * Shows a passenger's shared trip that is waiting for payment: a map with start and end markers
 * and a driving route, a bottom sheet with trip details, coupon handling that changes the shown
 * price, and actions to pay, call the driver or cancel. initData copies the trip id from the
 * arguments into the activity-scoped view model and requests the trip detail and the coupon list.
 * The observers set up in createObserver then draw the map and update the price and coupon text.
 * Payment and cancel results come back through the "ORDER_PAY_STATUS" and "WAIT_PAY_FINISH" event
 * bus keys. The chosen coupon id in the view model is the shared selection state; 0 means no
 * coupon, and it is reset when the selection is cleared, when a payment result arrives and in
 * onDestroyView.
 */
package com.mitania.homelib.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import com.mitania.corelibrary.entity.PathSmoothTool
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.ArithUtil
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.MyRouteSearch
import com.mitania.corelibrary.utils.RouteSearcherDataInterface
import com.mitania.homelib.R
import com.mitania.homelib.data.model.AvailableCouponEntity
import com.mitania.homelib.data.model.TogetherTripDetailyEntity
import com.mitania.homelib.databinding.FragmentHitchOrderWaitPayBinding
import com.mitania.homelib.viewmodel.PassengerTripWaitPayViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

/**
 * 乘客待付款页面
 */
class PassengerTripWaitPayFramgent : BaseFragment<PassengerTripWaitPayViewModel,FragmentHitchOrderWaitPayBinding>(){

    /**
     * Assigned inside bottomSheet() before the posted layout runnable runs, so the runnable can
     * set the peek height without hitting an uninitialized lateinit.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Scoped to the activity, so another screen on the same activity (such as the coupon list)
     * works with the same selectedCouponData and availableCouponId instance.
     */
    private val waitViewModel : PassengerTripWaitPayViewModel by activityViewModels()

    /**
     * Taken from the map view in initView, only after the map view's onCreate has been called.
     */
    lateinit var mAMap : AMap

    /**
     * Starts at 0 and is filled in from the trip detail; the cancel sheet in showPopWindow
     * receives whatever value it holds at that moment.
     */
    private var passTripid : Long = 0
    override fun layoutId(): Int = R.layout.fragment_hitch_order_wait_pay



    /**
     * Order matters: the map view must get onCreate before its map is read, and initAMap relies on
     * mAMap being set by the line before it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.onclick = ProxyClick()
        mDatabind.waitPayMapView.onCreate(savedInstanceState)
        mAMap = mDatabind.waitPayMapView.map
        bottomSheet()
        initAMap()
    }

    /**
     * Called on an existing instance, but it builds and returns a separate fragment whose
     * "togetherId" argument is read later by initData.
     */
    fun newInstance(togetherId : Long): PassengerTripWaitPayFramgent {
        var bundle = Bundle()
        bundle.putLong("togetherId",togetherId)
        val fragment = PassengerTripWaitPayFramgent()
        fragment.arguments = bundle
        return fragment
    }
    /**
     * Turns off rotation gestures so the map stays north-up while the route is shown.
     */
    private fun initAMap() {
        mAMap.uiSettings.apply {
            isRotateGesturesEnabled = false
        }
    }

    /**
     * Both heights stay 0 until the posted runnable in bottomSheet() runs after layout; onSlide
     * compares the sheet height with collapsedHeight.
     */
    var collapsedHeight : Int = 0
    var expandedHeight :Int = 0
    private fun bottomSheet() {
        // Posted so that it runs after layout, when both heights have real values. Example: a 600
        // px sheet with a 200 px top section gives a peek height of 400, so a collapsed sheet
        // hides only that top section.
        mDatabind.waitPayClOne.post(object : Runnable {
            override fun run() {
                val clOneHeight = mDatabind.waitPayClOne.height
                expandedHeight = mDatabind.waitPayNsDetailBottom.height
                collapsedHeight = expandedHeight-clOneHeight
                bottomSheetBehavior.peekHeight = collapsedHeight  //关键点，具体数值看需求或者更改写法
                ("myViewGroup Runnable "+expandedHeight+"  "+collapsedHeight).loge()
            }
        })

        bottomSheetBehavior = BottomSheetBehavior.from(mDatabind.waitPayNsDetailBottom) //绑定布局
        // Starts fully open, so the top section is visible before any drag.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED //初始状态为展开

        // onStateChanged only logs the new state; all visibility changes are made in onSlide.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) { //newState: 新的状态
                when (newState) {
                    //STATE_COLLAPSED (折叠状态)  STATE_EXPANDED (完全展开状态)
                    //STATE_HALF_EXPANDED (隐藏了头部信息。只展示了部分)
                    //STATE_DRAGGING(拖着bottomsheet (处于折叠和展开之间的中间状态)  STATE_SETTLING  (BottomsSheet松开回弹时候，会经过这个状态，然后才变成上面正确的状态)
                    else -> "${newState} onStateChanged".loge()
                }
            }

            private var currSlide = 0f //当前滑动偏移
            // Keeps the top section in step with the drag: its alpha follows the offset (0.5 gives
            // half opacity), and at offset 0 or below it is hidden unless the sheet height equals
            // collapsedHeight.
            override fun onSlide(bottomSheet: View, newSlideOffset: Float) { //newSlideOffset  过程中的移动距离   0---1.0
                //1. 当slideOffset>0时(往下划)，bottom-sheet未折叠
                //2. slideOffset=0，bottom-sheet折叠完全


                "${newSlideOffset} onSlide".loge()
                "${mDatabind.waitPayNsDetailBottom.height.toString()} height".loge()

                "${mDatabind.waitPayNsDetailBottom.measuredHeight.toString()} measuredHeight".loge()


                currSlide = newSlideOffset
                // With a positive offset the section is made visible again only when the behavior
                // already reports the expanded state; during other states the visibility is left
                // unchanged.
                if (newSlideOffset > 0) {
                    //未折叠
                    if(bottomSheetBehavior.state==BottomSheetBehavior.STATE_EXPANDED){
                        mDatabind.waitPayClOne.visibility = View.VISIBLE
                    }

                    "展开1".loge()
                } else {
                    //完全折叠
                    if (bottomSheet.height == collapsedHeight) {
                        if(bottomSheetBehavior.state==BottomSheetBehavior.STATE_EXPANDED){
                            "展开2".loge()
                            mDatabind.waitPayClOne.visibility = View.VISIBLE
                        }
                    } else {
                        mDatabind.waitPayClOne.visibility = View.GONE
                        "折叠".loge()
                    }
                }
                // Set on every slide event, whatever the branch above decided.
                mDatabind.waitPayClOne.alpha = newSlideOffset
            }
        })
    }

    /**
     * If the fragment has no arguments, neither request is sent; a missing "togetherId" key gives
     * 0.
     */
    override fun initData() {
        arguments?.let {
            waitViewModel.togetherid = it.getLong("togetherId", 0L)
            "请求togetherTripData".loge()
            waitViewModel.requestTogetherTripDetail()
            "请求requestOrderAvailableCoupon 数据".loge()
            waitViewModel.requestOrderAvailableCoupon()
        }
    }

    override fun createObserver() {
        // Each emission redraws the price, the header, the route and both markers.
        waitViewModel.togetherTripData.observe(viewLifecycleOwner, Observer {
            showTogetherData(it)
        })
        // On success the phone number goes to the dialer through ACTION_DIAL, which opens the
        // dialer but does not place the call; on failure the error message is shown as a toast.
        waitViewModel.telNumberData.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                //Intent隐式跳转
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:" + it.telX)
                intent.data = data
                requireContext().startActivity(intent)
            }, {
                requireContext().toast(it.message)
            })
        })
        // The count is reset before the loop so that repeated emissions do not add up. Example:
        // three coupons with two marked "YES" give "红包/抵用券2张可用", unless a coupon is already
        // chosen, in which case its face value is shown instead.
        waitViewModel.availableCouponData.observe(viewLifecycleOwner, Observer {
            "waitViewModel.availableCouponData".loge()
            waitViewModel.availableCouponSize = 0
            //循环遍历优惠券
            for (item in it){
                if(item.canUsed == "YES"){
                    waitViewModel.availableCouponSize++
                }
            }
            if(waitViewModel.availableCouponSize>0){
                //如果已经选择优惠券 展示选择优惠券结果
                if(waitViewModel.availableCouponId>0){
                    displayCouponStatus("selectCoupon",waitViewModel.availableCouponFaceMoney)
                }else{
                    displayCouponStatus("availableCoupon",waitViewModel.availableCouponSize.toString())
                }
            }else{
                displayCouponStatus("unableCoupon",waitViewModel.availableCouponSize.toString())

            }
        })
        // A null value means the selection was cleared; selectCouponValue handles both cases.
        waitViewModel.selectedCouponData.observe(viewLifecycleOwner,
            Observer {
                "选择优惠券数据 $it".loge()
                selectCouponValue(it)
            })

        // First removes the payment-type sheet, found by the same "payType" tag used in pay(), if
        // it is visible, then acts on the result.
        LiveEventBus.get("ORDER_PAY_STATUS", String::class.java).observe(viewLifecycleOwner){
            val payType : Fragment? = childFragmentManager.findFragmentByTag("payType")
            payType?.let {
                if(it.isVisible){
                    childFragmentManager.beginTransaction().remove(it).commit()
                }
            }

            displayPayResult(it)
            //支付结果返回后，恢复可用优惠券默认值
            mViewModel.availableCouponId = 0L
        }
        //线下支付取消订单
        LiveEventBus.get("WAIT_PAY_FINISH",String::class.java).observe(viewLifecycleOwner){
            // Receives the result posted by the cancel sheet opened from showPopWindow under this
            // same key.
            displayPayFinish(it)
        }
    }
    /**
     * "YES" leaves this screen and opens the wait-for-driver screen, with no bundle passed; "NO"
     * asks the user to pay soon; "finish" only navigates up. Null or any other value does nothing.
     */
    private fun displayPayFinish(result : String?){
        if(result == "YES"){
            nav().navigateUp()
            waitViewModel.togetherid?.let {
                nav().navigateAction(R.id.passenger_hitch_order_wait_driver_arrival)
            }
        }
        if (result == "NO"){
            requireContext().toast("请尽快支付以免耽误行程")
        }
        if(result == "finish"){
            nav().navigateUp()
        }
    }

    /**
     * 展示支付结果
     */
    private fun displayPayResult(result: String){
        // Only "YES" has an effect: the parent back stack is popped, then the wait-for-driver
        // screen opens with the trip id in a bundle. If the trip id is null, only the pop happens.
        if(result == "YES"){
            parentFragmentManager.popBackStack()
            waitViewModel.togetherid?.let {
                val bundle = Bundle()
                bundle.putLong("togetherId",it)
                nav().navigateAction(R.id.action_order_wait_pay_to_wait_d_arrival,bundle)
            }
        }
    }

    /**
     *展示可优惠券选择状态
     * couponStatus :: availableCoupon 可用优惠卷    unableCoupon  未可用优惠卷    selectCoupon 已选择优惠券
     * number : 可优惠券数量或已选优惠券面额
     */
    private fun displayCouponStatus(couponStatus : String,number : String?){
        ("displayCouponStatus ->>"+number).loge()
        // Only the "unableCoupon" branch changes whether the coupon row can be clicked; the other
        // two branches leave its clickability as it was.
        if(couponStatus == "availableCoupon"){
            mDatabind.waitPayTvDiscountCoupon.setTextColor(requireContext().getColorRes(R.color.oranger_fa))
            mDatabind.waitPayTvDiscountCoupon.text = "红包/抵用券"+number+"张可用"
        }
        if(couponStatus == "unableCoupon"){
            mDatabind.waitPayTvDiscountCoupon.setTextColor(requireContext().getColorRes(R.color.black_500))
            mDatabind.waitPayTvDiscountCoupon.text = "无可用优惠券"
            mDatabind.waitPayLlCoupon.isClickable = false
        }
        if(couponStatus == "selectCoupon"){
            mDatabind.waitPayTvDiscountCoupon.text = "优惠券已扣"+number+"元"
            mDatabind.waitPayTvDiscountCoupon.setTextColor(requireContext().getColorRes(R.color.black_500))
        }
    }

    /**
     * Keeps the price text and the stored coupon selection consistent with the latest coupon
     * choice, using the advance amount from the last trip detail.
     */
    private fun selectCouponValue(result: AvailableCouponEntity?){
        "couponValueData ->方法执行".loge()

        //实际预支付费用
        var realAdvanceAmount = waitViewModel.togetherTripData.value?.realAdvanceAmount?.toDouble()
        // Clearing the selection shows the full advance amount again, shows the usable coupon
        // count and resets the chosen id to 0.
        if(result == null){
            "couponValueData null".loge()
            mDatabind.waitPayTvMoney.text = realAdvanceAmount.toString()
            if(waitViewModel.availableCouponSize>0){
                displayCouponStatus("availableCoupon",waitViewModel.availableCouponSize.toString())
            }else{
                displayCouponStatus("unableCoupon","0")
            }
            waitViewModel.availableCouponId = 0L
        }else{
            // Storing the id and face value lets a later coupon-list emission show the
            // "selectCoupon" text, and lets pay() send the chosen id.
            waitViewModel.availableCouponId = result.id
            waitViewModel.availableCouponFaceMoney = result.faceMoney

            displayCouponStatus("selectCoupon",result.faceMoney)
            // The discounted price is worked out only once the trip detail has loaded; before
            // that, just the coupon text changes.
            realAdvanceAmount?.let {
                calculateOrderPrice(it,result.faceMoney.toDouble())
            }
        }
    }

    /**
     * 计算订单价格
     * realAdvanceAmount : 实际预支付费用
     * faceMoney : 优惠券面额
     */
    private fun calculateOrderPrice(realAdvanceAmount : Double,faceMoney : Double){
        // Whenever ArithUtil.sub returns zero or less, for example when the coupon is worth more
        // than the fare, the shown amount is set to 0.01, so the price never reads as zero or
        // negative.
        var sub = ArithUtil.sub(realAdvanceAmount,faceMoney)
        if(sub <= 0){
            sub = 0.01
        }
        // pay() reads this text back and passes it to the payment sheet, so the amount shown is
        // the amount handed on.
        mDatabind.waitPayTvMoney.text = sub.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun showTogetherData(it : TogetherTripDetailyEntity){
        // The full price is written only when no coupon is chosen, so a refreshed trip detail does
        // not overwrite a discounted price.
        if(waitViewModel.availableCouponId<=0){
            mDatabind.waitPayTvMoney.text = it.realAdvanceAmount.toString()
        }
        mDatabind.waitPayMapViewHead.setCarName(it.carNumber,it.anonymous+" "+it.carColor+" "+it.carModel)
        mDatabind.waitPayMapViewHead.setCivHead(it.userAvator)

        // The departure time row is filled only when the trip has a start time.
        val start = it.driverTripStartTime
        if(start!=null) {
            mDatabind.waitPayClOne.setOrderTime(DatetimeUtil.getCustomStr(start)+""+DatetimeUtil.getHourTime(start))
        }
        mDatabind.waitPayClOne.setOrderStart(it.origin.placeInfo,it.dest.placeInfo)


        passTripid = it.passTripId

        // The route search clears the map first, so the markers must be added after it; adding
        // them earlier would erase them. The route line is added later, in the search callback.
        searchRouteResult()
        originMarker(it.origin)
        destMarker(it.dest)

    }
    /**
     * 起点Marker
     */
    private fun originMarker(origin: Origin){
        // Inflated with no parent so it can be turned into a bitmap icon by fromView rather than
        // placed in the layout.
        val inflate = layoutInflater.inflate(R.layout.layout_marker,null)
        (inflate.findViewById(R.id.marker_tv_ad) as TextView).text = origin.placeInfo
        (inflate.findViewById(R.id.marker_iv_ad) as ImageView).setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_start))

        //起点Maker
        var startMarker: BitmapDescriptor = BitmapDescriptorFactory.fromView(inflate)

        // The position comes from the view model, keyed by "origin", and not from the Origin
        // parameter; the parameter supplies only the label.
        val latlngStart = waitViewModel.convertToLatLng("origin")
        mAMap.addMarker(MarkerOptions()
            .position(latlngStart)
            .icon(startMarker))
    }
    /**
     * 终点Marker
     */
    private fun destMarker(dest : Dest){
        val inflate = layoutInflater.inflate(R.layout.layout_marker,null)
        (inflate.findViewById(R.id.marker_tv_ad) as TextView).text = dest.placeInfo
        (inflate.findViewById(R.id.marker_iv_ad) as ImageView).setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_end))

        //终点Maker
        var startMarker: BitmapDescriptor = BitmapDescriptorFactory.fromView(inflate)

        // Same pattern as the start marker, keyed by "dest".
        val latlngStart = waitViewModel.convertToLatLng("dest")
        mAMap.addMarker(MarkerOptions()
            .position(latlngStart)
            .icon(startMarker))
    }
    /**搜索路线规划结果*/

    private fun searchRouteResult() {
        // Removes any earlier markers and route lines before a new route is drawn.
        mAMap.mapScreenMarkers.clear()
        mAMap.clear()
        // The !! makes this throw if the view model returns no coordinates for either key.
        val fromAndTo = LatLonPoint(waitViewModel.convertToLatLng("origin")!!.latitude, waitViewModel.convertToLatLng("origin")!!.longitude)
//        路线使用的驾车路线
        val toPoint = LatLonPoint(waitViewModel.convertToLatLng("dest")!!.latitude, waitViewModel.convertToLatLng("dest")!!.longitude)

        MyRouteSearch.Builder(requireContext())
            .setRoutePoint(fromAndTo,toPoint)
            .setRouteSearcherLister(object : RouteSearcherDataInterface {
                override fun routeSearcherData(driveRouteResult: DriveRouteResult) {
                    // Only the first driving path is drawn; an empty result shows a toast and
                    // leaves the map with just the markers.
                    if(driveRouteResult.paths.size>0){
                        val drivePath = driveRouteResult.paths[0] as DrivePath
                        drawPolylineOptions(drivePath.polyline)
                    }else{
                        requireContext().toast(R.string.no_result)
                    }

                }

            })
            .build()
    }

    /**
     * The menu has a single entry; choosing it opens the cancel sheet with the passenger trip id
     * and the "WAIT_PAY_FINISH" key that createObserver listens on.
     */
    private fun showPopWindow(){
        val list = arrayOf("取消行程")
        XPopup.Builder(context)
            .atView(mDatabind.toolbarIvMenu)
            .asAttachList(list,null
             ) { _, _ ->
                 BottomCancelTripCausesFragment().newInstance(passTripid,"WAIT_PAY_FINISH").show(parentFragmentManager,"cancelTrip")

             }.show()
    }
    /**
     * Bound to the layout through mDatabind.onclick in initView; its methods are the click targets
     * of the view.
     */
    inner class ProxyClick{
        fun back(){
            nav().navigateUp()
        }
        fun menu(){
            "caidan".loge()
            showPopWindow()

        }
        fun showPayCoupon(){
            "优惠券".loge()
            nav().navigateAction(R.id.passenger_available_coupon_list)
        }
        /**
         * The number request is sent only after the user confirms; the reply is handled by the
         * telNumberData observer, which opens the dialer.
         */
        fun tell(){
            MessageDialog.Builder(context)
                .setTitle("提示")
                .setMessage("是否联系司机")
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        waitViewModel.requestTogetherTelNumber()
                    }
                })
                .create().show()
        }


        /**
         * Sends the trip id, the chosen coupon id (0 when none) and the shown amount; the
         * "payType" tag lets the pay-status observer find and remove this sheet. Nothing happens
         * while the trip id is null.
         */
        fun pay(){
            waitViewModel.togetherid?.let {
                "together ${it} -- ${waitViewModel.availableCouponId}".loge()
                BottomPayTypeFragment()
                    .newInstance(it,waitViewModel.availableCouponId,mDatabind.waitPayTvMoney.text.toString())
                    .show(childFragmentManager,"payType")
            }
        }
    }

    /**
     * The map view needs these lifecycle calls forwarded by hand to save its state and to pause,
     * resume and release its rendering.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mDatabind.waitPayMapView.onSaveInstanceState(outState)
    }
    override fun onResume() {
        super.onResume()
        mDatabind.waitPayMapView.onResume()
    }
    override fun onPause() {
        super.onPause()
        mDatabind.waitPayMapView.onPause()
    }
    override fun onLowMemory() {
        super.onLowMemory()
        mDatabind.waitPayMapView.onLowMemory()
    }

    /**
     * The view model outlives this view, so the coupon choice is cleared here so that it does not
     * carry over to the next time the screen is shown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        waitViewModel.availableCouponId = 0L
        "执行onDestroyView".loge()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDatabind.waitPayMapView.onDestroy()
    }

    /**
     * 制作polylineOptions
     */
    private fun drawPolylineOptions(polyline : List<LatLonPoint>){

        // Converts the search service's point type into the map's LatLng type.
        val pointlist = java.util.ArrayList<LatLng>()
        for (point in polyline) {
            pointlist.add(LatLng(point.latitude, point.longitude))
        }
        // 通过PathSmoothTool工具类进行路径优化
        val pathSmoothTool = PathSmoothTool()

        pathSmoothTool.setIntensity(4)

        // The smoothed path is used only to fit the camera; the drawn line uses the unsmoothed
        // points.
        val smoothPath = pathSmoothTool.pathOptimize(pointlist)
        if(pointlist.size>0){
            val polylineOptions = PolylineOptions().addAll(pointlist).color(resources.getColor(R.color.blue_3e)).width(20f)
            mAMap.addPolyline(polylineOptions)
            // Fits the camera to the whole route, leaving 200 pixels of padding around its bounds.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(smoothPath),200))

        }
    }
    /**
     * 取包含所有点的范围
     */
    private fun getBounds(pointlist: List<LatLng>?): LatLngBounds {
        // Builds the smallest bounds that contain every point in the list, in list order.
        val b = LatLngBounds.builder()
        if (pointlist == null) {
            return b.build()
        }
        val size = pointlist.size
        for (i in 0 until size) {
            b.include(pointlist[i])
        }
        return b.build()
    }
}
