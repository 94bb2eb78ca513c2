/*
 * Shows a driver trip matched to the passenger's own trip: a map with start and end markers and a
 * driving route, a bottom sheet holding the trip card, and one button that either accepts an
 * invitation or sends a request to travel together. newInstance packs the trip entity and the
 * passenger trip id into arguments. initView copies them into the view model before initAMap,
 * whose marker and route steps ask the view model for points by the keys "origin" and "dest".
 * initData fills the card, and createObserver turns the view model's sendTrip and
 * confirmTripEntity results into toasts and, after a one-second delay, navigation. The fragment's
 * lifecycle callbacks are forwarded to the embedded MapView, which needs them to run.
 */
package com.mitania.homelib.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.amap.api.maps.AMap
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DriveRouteResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.MyRouteSearch
import com.mitania.corelibrary.utils.RouteSearcherDataInterface
import com.mitania.corelibrary.utils.SpannableStringUtils
import com.mitania.homelib.R
import com.mitania.homelib.data.model.MatchDriverTripEntity
import com.mitania.homelib.data.model.SendTripTogetherRequestEntity
import com.mitania.homelib.databinding.FragmentHitchOrderDriverDetailBinding
import com.mitania.homelib.viewmodel.MatchDriverDetailViewModel

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchDriverDetailFramgent :
    BaseFragment<MatchDriverDetailViewModel, FragmentHitchOrderDriverDetailBinding>() {
    /**
     * Set in initView from the map view; being lateinit, any read before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAMap: AMap
    /**
     * Assigned in bottomSheet() right after a runnable is posted; the runnable reads it only after
     * layout, by which time the assignment has run.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Both heights stay 0 until the posted layout runnable fills them; until then the
     * collapsedHeight comparison in onSlide only matches a sheet of height 0.
     */
    private var collapsedHeight: Int = 0
    private var expandedHeight: Int = 0

    /**
     * A member function, so it is called on an existing instance but builds and returns a new
     * fragment; the keys "matchDriverDetail" and "tripId" must match the ones initView reads.
     */
    fun newInstance(
        match: MatchDriverTripEntity,
        passengerTripId: Long
    ): MatchDriverDetailFramgent {
        val arg = Bundle()
        arg.putParcelable("matchDriverDetail", match)
        arg.putLong("tripId", passengerTripId)
        val f = MatchDriverDetailFramgent()
        f.arguments = arg
        return f
    }

    override fun layoutId(): Int {
        return R.layout.fragment_hitch_order_driver_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setOnclick(ProxyClick())
        // The AMap MapView must receive onCreate with the saved state before its map is used;
        // onResume, onPause, onLowMemory, onSaveInstanceState and onDestroy are forwarded further
        // down for the same reason.
        mDatabind.orderMapView.onCreate(savedInstanceState)
        mAMap = mDatabind.orderMapView.map
        bottomSheet()
        arguments?.let {
            // Null when the key is absent; matcherDriverTrip is then null, and initData and pickMe
            // skip their work.
            val matchEntity: MatchDriverTripEntity? = it.getParcelable("matchDriverDetail")
            // getLong returns 0 when "tripId" was never put.
            val passengerTripId = it.getLong("tripId")
            mViewModel.matcherDriverTrip = matchEntity
            mViewModel.passengerTripId = passengerTripId
        }
        // Runs after the arguments are stored, because the markers and route read their points
        // from the view model.
        initAMap()
    }


    private fun initAMap() {
        val settings: UiSettings = mAMap.uiSettings
        settings.isRotateGesturesEnabled = false
        originMarker()
        destMarker()
        searchRouteResult()
    }

    private fun originMarker() {
        // Inflated with no parent only to be drawn; BitmapDescriptorFactory.fromView snapshots it
        // into a bitmap, so later changes to this view do not reach the marker.
        val markerLayout: View = layoutInflater.inflate(R.layout.layout_marker, null)
        markerLayout.findViewById<TextView>(R.id.marker_tv_ad)
            .text = mViewModel.driverTripPoint("origin")
        markerLayout.findViewById<ImageView>(R.id.marker_iv_ad)
            .setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_start))
        val bitmapDescriptor =
            BitmapDescriptorFactory.fromView(markerLayout)

        mAMap.addMarker(
            MarkerOptions()
                .position(mViewModel.convertToLatLng("origin"))
                .icon(bitmapDescriptor)
        )
    }

    /**
     * Same as originMarker except for the "dest" key and the end icon.
     */
    private fun destMarker() {
        val markerLayout: View = layoutInflater.inflate(R.layout.layout_marker, null)
        markerLayout.findViewById<TextView>(R.id.marker_tv_ad)
            .text = mViewModel.driverTripPoint("dest")
        markerLayout.findViewById<ImageView>(R.id.marker_iv_ad)
            .setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_end))
        val bitmapDescriptor =
            BitmapDescriptorFactory.fromView(markerLayout)

        mAMap.addMarker(
            MarkerOptions()
                .position(mViewModel.convertToLatLng("dest"))
                .icon(bitmapDescriptor)
        )
    }

    /**
     * 进行路线搜索
     */
    private fun searchRouteResult() {
        // Each point calls convertToLatLng twice; the !! throws NullPointerException if it returns
        // null.
        val originLatLonPoint =
            LatLonPoint(
                mViewModel.convertToLatLng("origin")!!.latitude,
                mViewModel.convertToLatLng("origin")!!.longitude
            )
        val endLatLonPoint =
            LatLonPoint(
                mViewModel.convertToLatLng("dest")!!.latitude,
                mViewModel.convertToLatLng("dest")!!.longitude
            )
        // The builder takes both points and a listener; the drive result is delivered through
        // routeSearcherData.
        MyRouteSearch.Builder(requireContext())
            .setRoutePoint(originLatLonPoint, endLatLonPoint)
            .setRouteSearcherLister(object : RouteSearcherDataInterface {
                override fun routeSearcherData(driveRouteResult: DriveRouteResult) {
                    // Only the first candidate path is drawn; a result with no paths shows a "no
                    // result" toast and leaves the map with markers only.
                    if (driveRouteResult.paths.size > 0) {
                        val drivePath = driveRouteResult.paths[0]
                        mViewModel.drawPolylineOptions(
                            mAMap,
                            drivePath.polyline
                        )
                    } else {
                        requireContext().toast(R.string.no_result)
                    }
                }

            })
            .build()
    }


    private fun bottomSheet() {
        // Posting defers the measurement until after layout, when the views have real heights.
        // E.g. a 600 px sheet with a 200 px orderClOne gives expandedHeight 600 and
        // collapsedHeight 400, so peekHeight is 400 and collapsing hides exactly the orderClOne
        // part.
        mDatabind.orderClOne.post(Runnable {
            expandedHeight =
                mDatabind.orderClDetailBottom.height /** 最后是展开全部的高度 **/
            collapsedHeight =
                mDatabind.orderClDetailBottom.height - mDatabind.orderClOne.height /** 初始高度 **/
            bottomSheetBehavior.peekHeight = collapsedHeight
            "myViewGroup Runnable $expandedHeight  $collapsedHeight".loge()
        })
        bottomSheetBehavior = BottomSheetBehavior.from(mDatabind.orderClDetailBottom)
        // The sheet opens fully expanded; collapsing later rests at the peek height set in the
        // runnable.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            private var currSlide = 0f
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                "$newState onStateChanged".loge()
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> "STATE_HIDDEN".loge()
                    BottomSheetBehavior.STATE_EXPANDED -> "STATE_EXPANDED".loge()
                    BottomSheetBehavior.STATE_COLLAPSED -> "STATE_COLLAPSED".loge()
                    BottomSheetBehavior.STATE_DRAGGING -> "STATE_DRAGGING".loge()
                    BottomSheetBehavior.STATE_SETTLING -> "STATE_SETTLING".loge()
                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                "$slideOffset onSlide".loge()
                "${mDatabind.orderClDetailBottom.height} height".loge()
                "${mDatabind.orderClDetailBottom.measuredHeight} measuredHeight".loge()
                currSlide = slideOffset
                "onSlide:slideOffset=$slideOffset + getBottom=${bottomSheet.bottom}".loge()
                "bottomSheet.getHeight= ${bottomSheet.height}".loge()
                "collapsedHeight${collapsedHeight}".loge()
                // BottomSheetBehavior reports offsets from 0 at collapsed to 1 at expanded, with
                // negative values toward hidden. A positive offset shows orderClOne only when the
                // state is already EXPANDED; at 0 or below the header is hidden unless the sheet
                // height equals collapsedHeight.
                when {
                    slideOffset > 0 -> //在展开的过程中
                    {
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            mDatabind.orderClOne.visibility = View.VISIBLE
                        }
                        "展开1".loge()
                    }
                    bottomSheet.height == collapsedHeight -> {
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            "展开2".loge()
                            mDatabind.orderClOne.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        mDatabind.orderClOne.visibility = View.GONE //在收缩的过程中
                        "折叠  STATE_COLLAPSED".loge()
                        "折叠".loge()
                    }
                }
                // Fades orderClOne with the slide: an offset of 1 is fully opaque, 0.5 half, 0
                // invisible.
                mDatabind.orderClOne.alpha = slideOffset
            }
        })
    }


    override fun initData() {
        /** 订单卡片 */
        mViewModel.matcherDriverTrip?.let {
            if (!it.userAvator.isNullOrEmpty())
                mDatabind.orderViewHead.setCivHead(it.userAvator)
            // A count of 0 or 1 shows the first-order text; 5 shows "接单5次".
            val driverInfoResu = if (it.driverTotalOrder < 2) {
                "${it.anonymous} 首次接单"
            } else {
                "${it.anonymous} 接单${it.driverTotalOrder}次"
            }
            val carInfo = "${it.carColor} ${it.carModel}"
            mDatabind.orderViewHead.setCarName(carInfo, driverInfoResu)
            // toPlainString keeps the amount out of exponent form, so a value of 1E+2 shows as
            // "¥100".
            mDatabind.orderTvPrice.text = "¥${it.amount.toPlainString()}"
            // Only the "CHARTERED_BUS" type shows the label; any other value, including null,
            // hides it.
            if (it.autonomyAmountType == "CHARTERED_BUS") {
                mDatabind.orderTvAmountType.text = requireContext().getStringRes(R.string.chartered_bus)
                mDatabind.orderTvAmountType.visibility = View.VISIBLE
            } else {
                mDatabind.orderTvAmountType.visibility = View.GONE
            }
            val tripStartStr = DatetimeUtil.getHourTime(it.tripStartTime)
            val customStr = DatetimeUtil.getCustomStr(it.tripStartTime)
            // customStr is coloured black_500, then tripStartStr is appended in bold black.
            val timeStr = SpannableStringUtils.getBuilder(customStr)
                .setForegroundColor(
                    requireContext().getColorRes(com.mitania.weightlibrary.R.color.black_500),
                )
                .append(tripStartStr).setBold()
                .setForegroundColor(
                    requireContext().getColorRes(com.mitania.weightlibrary.R.color.black),
                ).create()
            /** 时间地址 */
            mDatabind.orderViewTimeAd.setOrderTime(timeStr.toString())
            mDatabind.orderViewTimeAd.setOrderStart(
                it.origin.placeInfo,
                it.dest.placeInfo
            )
            // An invitation started by the passenger disables the button as already invited; one
            // started by the other side relabels it to agree; without an invitation the layout's
            // own label stays.
            if (it.ifInvited == "YES") {
                if (it.initiatorType == "PASSENGER") {
                    mDatabind.orderBtnEnter.isEnabled = false
                    mDatabind.orderBtnEnter.text = requireContext().getString(R.string.invited)
                } else {
                    mDatabind.orderBtnEnter.text = requireContext().getString(R.string.agree_trip)
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.sendTrip.observe(viewLifecycleOwner) {
            parseState(it, {
                requireContext().toast("发送成功,等待司机接单")
                // The 1000 ms delay lets the toast show before the page is popped, in a coroutine
                // tied to the view, so nothing runs once the page is gone.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000)
                    nav(this@MatchDriverDetailFramgent).popBackStack()
                }
            }, {
                requireContext().toast(it.errorMsg)
            })
        }
        // A response code of "1" means the passenger confirmed; any other code shows the server
        // message and stays on the page.
        mViewModel.confirmTripEntity.observe(viewLifecycleOwner) {
            parseState(it, { data ->
                if (data.code == "1") {
                    requireContext().toast("请尽快支付车费,以免耽误行程")
                    // After the delay the page is left first, then the wait-pay screen opens with
                    // the togetherId. The !! throws if matcherDriverTrip is null at that moment.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(1000)
                        nav(this@MatchDriverDetailFramgent).navigateUp()
                        val arg = Bundle()
                        arg.putLong(
                            "togetherId",
                            mViewModel.matcherDriverTrip!!.togetherId
                        )
                        nav(this@MatchDriverDetailFramgent).navigateAction(
                            R.id.passenger_hitch_order_wait_pay,
                            arg
                        )
                    }
                } else {
                    requireContext().toast(data.message)
                }
            }, {
                requireContext().toast(it.errorMsg)
            })
        }
    }

    /**
     * Bound to the layout through setOnclick in initView; it is an inner class so it can reach the
     * view model and the navigation.
     */
    inner class ProxyClick {
        /** 返回 */
        fun back() {
            nav(this@MatchDriverDetailFramgent).navigateUp()
        }

        /** 选她 */
        fun pickMe(view: View) {
            "clickNoRepeat".loge()
            // With no trip entity the click does nothing.
            mViewModel.matcherDriverTrip?.let {
                if (it.ifInvited == "YES") {
                    // An invited trip already has a togetherId, so it is confirmed; otherwise a
                    // new request is built from byWayDgrees, the driver trip id and the passenger
                    // trip id, and its result arrives through sendTrip.
                    mViewModel.getPassengerConfirmTripTogether(it.togetherId)
                } else {
                    val requestEntity = SendTripTogetherRequestEntity(
                        it.byWayDgrees,
                        it.id,
                        mViewModel.passengerTripId
                    )
                    mViewModel.postSendTripTogetherRequest(requestEntity)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView keep its own state across recreation; the same bundle is handed back to
        // its onCreate in initView.
        mDatabind.orderMapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The map resumes rendering only when the fragment resumes, and pauses with it below.
        mDatabind.orderMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.orderMapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mDatabind.orderMapView.onLowMemory()
    }

    /** 在地图生命周期销毁 */
    override fun onDestroyView() {
        super.onDestroyView()
        // Run in onDestroyView because the MapView belongs to the view, which goes away here while
        // the fragment object can live on in the back stack.
        mDatabind.orderMapView.onDestroy()
    }
}
