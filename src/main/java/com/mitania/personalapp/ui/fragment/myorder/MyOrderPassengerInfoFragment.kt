/*
 * Shows one passenger trip's details next to a map of the trip. initData copies the "orderId"
 * argument into the view model and asks it for the trip detail. createObserver sends a successful
 * result to showData and shows an error as a toast. showData fills the text fields, picks which
 * blocks to show from the trip status, and then places the start and end markers. Placing the
 * markers stores both coordinates in the view model, and searchRouteResult reads them with !!, so
 * the markers must be placed first. The fragment passes its lifecycle callbacks on to the MapView.
 */
package com.mitania.personalapp.ui.fragment.myorder

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import com.mitania.corelibrary.entity.PassengerTripStatusEnum
import com.mitania.corelibrary.entity.PathSmoothTool
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.MyRouteSearch
import com.mitania.corelibrary.utils.RouteSearcherDataInterface
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.PassengerTripDetailEntity
import com.mitania.personalapp.databinding.FragmentMyOrderPassengerInfoBinding
import com.mitania.personalapp.viewmodel.myorder.MyOrderInfoViewModel
import com.mitania.weightlibrary.HitchDetailTimeAddressView
import de.hdodenhof.circleimageview.CircleImageView

class MyOrderPassengerInfoFragment :
    BaseFragment<MyOrderInfoViewModel, FragmentMyOrderPassengerInfoBinding>() {
    /**
     * Set in initView from the MapView's map. Reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAMap: AMap
    override fun layoutId(): Int = R.layout.fragment_my_order_passenger_info


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.mapView.onCreate(savedInstanceState)
        mDatabind.toolbarIvBack.setOnClickListener {
            nav().popBackStack()
        }
        mAMap = mDatabind.mapView.map
        initAMap()
    }

    /**
     * 初始化AMap对象
     */
    private fun initAMap() {
        val mUiSettings: UiSettings = mAMap.uiSettings
        // Turning off rotate gestures keeps the map from being turned by two-finger rotation, so
        // it stays upright.
        mUiSettings.isRotateGesturesEnabled = false
    }

    override fun initData() {
        // If there are no arguments or no "orderId" key, passengerTripId is left null before the
        // request is sent.
        mViewModel.passengerTripId = arguments?.getString("orderId")
        mViewModel.getMyTripPassengerTripDetaily()
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner stops results from arriving after this fragment's view
        // is destroyed.
        mViewModel.passengerData.observe(viewLifecycleOwner, {
            parseState(it, { data ->
                showData(data)
            }, { errorMsg ->
                requireContext().toast(errorMsg.errorMsg)
            })
        })
        //收到事件后返回上一页
        LiveEventBus.get("MyOrderPassengerInfoFragment", String::class.java)
            .observe(viewLifecycleOwner, {
                // Any String posted on the "MyOrderPassengerInfoFragment" channel closes this
                // page. The payload itself is ignored.
                nav().navigateUp()

            })
    }

    @SuppressLint("CheckResult")
    private fun showData(data: PassengerTripDetailEntity) {
        mDatabind.orderPassengerTvWaitTitle.text =
            PassengerTripStatusEnum.getContent(data.status)
        mDatabind.orderPassengerTvTime.text =
            DatetimeUtil.formatStyle2String(data.tripStartTime, "yyyy年MM月dd日")
        mDatabind.orderPassengerTvNumber.text =
            data.peoples.toString() + "人"
        // There are three branches: a finished trip shows driver, result, price, refund and
        // rating; a trip waiting for a driver or cancelled hides the order-detail block and shows
        // the places; every other status shows the driver and price.
        if (data.status == PassengerTripStatusEnum.END_TRIP.key) {
            //已经完成 显示评分
            showPersonInfo(data)
            mDatabind.orderPassengerIvStutus.visibility = View.VISIBLE
            mDatabind.orderPassengerTvStutus.visibility = View.VISIBLE
            // Only the exact value "NO" shows 未拼成. Any other value shows 已拼成.
            mDatabind.orderPassengerTvStutus.text =
                if (data.ifCollageSuccess == "NO") "未拼成" else "已拼成"
            requireView().findViewById<TextView>(R.id.order_passenger_tv_price).text =
                "¥" + data.payMoney.toPlainString()
            //判断是否有退款
            if (data.collageSuccessRefundStatus == "REFUND_SUCCESS") {
                requireView().findViewById<TextView>(R.id.order_passenger_tv_refund_money).text =
                    "已退款" + data.totalRefundMoney.toPlainString() + "元"
                requireView().findViewById<TextView>(R.id.order_passenger_tv_refund_money).visibility =
                    View.VISIBLE
            }
            showEvaluateInfo(data)
        } else if (data.status == PassengerTripStatusEnum.WAIT_RECEIVE_ORDER.key || data.status == PassengerTripStatusEnum.CANCEL_TRIP.key) {
            //待接单或取消订单 显示起终点
            requireView().findViewById<RelativeLayout>(R.id.order_passenger_rl_order_detaily).visibility =
                View.GONE
            // For this branch no driver or price is set, only the time and addresses.
            showPlaceInfo(data)
        } else {
            //其他状态 显示车主信息与价格
            showPersonInfo(data)
            requireView().findViewById<TextView>(R.id.order_passenger_tv_price).text =
                "¥" + data.payMoney.toPlainString()
        }
        // Markers are added for every status. They must run before searchRouteResult, which needs
        // the view-model coordinates they set.
        originMarker(data.origin)
        destMarker(data.dest)
        searchRouteResult()
    }

    /**
     * 展示评分信息
     */
    private fun showEvaluateInfo(data: PassengerTripDetailEntity) {
        mDatabind.orderPassengerLlRating.visibility = View.VISIBLE
        // Only "NO" makes the bar interactive. Each change in rating opens the evaluation dialog
        // with togetherId and the chosen rating, so dragging through several values can open it
        // more than once.
        if ("NO" == data.ifEvaluate) {
            mDatabind.orderPassengerRatingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
                loge("点击Rating 跳转 $rating")
                OrderEvaluatePFragment().newInstance(data.togetherId, rating)
                    .show(parentFragmentManager, "evaluate")
            }
        } else {
            // The stored score is halved to give the star count; for example, a score of 8 shows 4
            // stars.
            mDatabind.orderPassengerRatingBar.rating = (data.score / 2).toFloat()
            // An already-evaluated trip shows its rating but cannot be changed by clicks.
            mDatabind.orderPassengerRatingBar.isClickable = false
        }
    }

    /**
     * 展示地点信息
     */
    private fun showPlaceInfo(data: PassengerTripDetailEntity) {
        // The same custom view is looked up three times: to make it visible, to set the trip time,
        // and to set the origin and destination text.
        requireView().findViewById<HitchDetailTimeAddressView>(R.id.canceled_trip_cl_one).visibility =
            View.VISIBLE
        requireView().findViewById<HitchDetailTimeAddressView>(R.id.canceled_trip_cl_one)
            .setOrderTime(data.tripStartTime)
        requireView().findViewById<HitchDetailTimeAddressView>(R.id.canceled_trip_cl_one)
            .setOrderStart(
                data.origin.placeInfo,
                data.dest.placeInfo
            )
    }

    /**
     * 车主信息
     */
    private fun showPersonInfo(data: PassengerTripDetailEntity) {
        // The driver avatar is loaded with Glide, center-cropped and cached on disk. If loading
        // fails, the default header image is shown instead.
        Glide.with(this)
            .load(data.userAvator)
            .centerCrop()
            .error(R.mipmap.ic_header)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(
                requireView().findViewById(R.id.order_passenger_civ_head) as CircleImageView
            )
        requireView().findViewById<TextView>(R.id.order_passenger_tv_car).text =
            data.carNumber
        requireView().findViewById<TextView>(R.id.order_passenger_tv_name).text =
            data.fullName.toString()
    }

    /**
     * 在地图上添加起点Marker
     * @param origin 起点信息
     */
    private fun originMarker(origin: Origin) {
        // The marker layout is inflated with no parent because it is never attached. fromView
        // turns it into a bitmap icon that shows the place name and the start image.
        val markerView: View =
            layoutInflater.inflate(R.layout.layout_marker, null)
        markerView.findViewById<TextView>(R.id.marker_tv_ad).text = origin.placeInfo
        markerView.findViewById<ImageView>(R.id.marker_iv_ad)
            .setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_start))
        val descriptor: BitmapDescriptor =
            BitmapDescriptorFactory.fromView(markerView)
        // Kept in the view model so that searchRouteResult can build the route start from it.
        mViewModel.origin =
            (LatLng(
                origin.placeCoordLat.toDouble(),
                origin.placeCoordLng.toDouble()
            ))
        mAMap.addMarker(
            MarkerOptions().position(mViewModel.origin)
                .icon(descriptor)
        )

    }

    /**
     * Works like originMarker but uses the end icon, and stores the destination for the route
     * search.
     */
    private fun destMarker(dest: Dest) {
        val markerView: View =
            layoutInflater.inflate(R.layout.layout_marker, null)
        markerView.findViewById<TextView>(R.id.marker_tv_ad).text = dest.placeInfo
        markerView.findViewById<ImageView>(R.id.marker_iv_ad)
            .setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_end))
        val descriptor: BitmapDescriptor =
            BitmapDescriptorFactory.fromView(markerView)
        mViewModel.dest =
            (LatLng(dest.placeCoordLat.toDouble(), dest.placeCoordLng.toDouble()))
        mAMap.addMarker(MarkerOptions().position(mViewModel.dest).icon(descriptor))
    }

    private fun searchRouteResult() {
        // The !! here relies on showData having called originMarker and destMarker first. Called
        // in any other order, it throws NullPointerException.
        val mStartPoint: LatLonPoint = LatLonPoint(
            mViewModel.origin!!.latitude,
            mViewModel.origin!!.longitude
        )
        val mEndPoint: LatLonPoint = LatLonPoint(
            mViewModel.dest!!.latitude,
            mViewModel.dest!!.longitude
        )
        // The route result comes back through the listener passed in here, not as a return value.
        MyRouteSearch.Builder(requireContext())
            .setRoutePoint(mStartPoint, mEndPoint)
            .setRouteSearcherLister(object : RouteSearcherDataInterface {
                override fun routeSearcherData(driveRouteResult: DriveRouteResult) {
                    // The result may arrive after the user has left the page. This check avoids
                    // requireContext throwing and stops drawing on a map whose view has already
                    // been destroyed.
                    if (!isAdded || view == null) return

                    // Only the first driving path is drawn. An empty path list shows a "no result"
                    // toast instead.
                    if (driveRouteResult.paths.size > 0) {
                        val drivePath: DrivePath = driveRouteResult.paths[0] as DrivePath
                        val polyline: List<LatLonPoint> = drivePath.polyline
                        drawPolylineOptions(polyline)
                    } else {
                        requireContext().toast(R.string.no_result)
                    }
                }
            }).build()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mDatabind.mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mDatabind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.mapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mDatabind.mapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is part of the view hierarchy, so it is destroyed together with the view,
        // not when the fragment itself is destroyed.
        mDatabind.mapView.onDestroy()
    }


    /**
     * 开始进行轨迹绘制
     *
     * @param list 路线坐标点
     */
    private fun drawPolylineOptions(list: List<LatLonPoint>) {
        // Converts the search-service points into map LatLng points, in the same order.
        val lineOptions = ArrayList<LatLng>()
        for (latlng in list) {
            lineOptions.add(LatLng(latlng.latitude, latlng.longitude))
        }

        // The smoothed path is used only to work out the camera bounds. The polyline itself is
        // drawn from the raw points.
        val pathSmoothTool = PathSmoothTool().apply {
            intensity = 4
        }

        val pathlistCache: List<LatLng> = pathSmoothTool.pathOptimize(lineOptions)

        // With no points, neither a line nor a camera move is made, so the bounds are never built
        // from an empty path.
        if (lineOptions.size > 0) {
            val polylineOptions = PolylineOptions()
                .addAll(lineOptions)
                .color(resources.getColor(R.color.blue_3e))
                .width(20f)

            mAMap.addPolyline(polylineOptions)
            // Fits the camera to the smoothed route, with 200 pixels of padding on each side.
            mAMap.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    getBounds(pathlistCache),
                    200
                )
            )

        }
    }

    private fun getBounds(pointlist: List<LatLng>?): LatLngBounds {
        val builder = LatLngBounds.builder()
        // A null list returns bounds built from a builder that has had no points added.
        if (pointlist == null) {
            return builder.build()
        }
        val pointlistSize = pointlist.size
        // Each point widens the bounds, so the result contains every point on the path.
        for (i in 0 until pointlistSize) {
            val point = pointlist[i]
            builder.include(point)
        }
        return builder.build()
    }
}
