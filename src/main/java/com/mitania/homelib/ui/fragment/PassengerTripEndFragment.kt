/*
 * Shows a passenger's finished trip: the detail, a map of the route and a rating bar. The trip id
 * comes from the arguments and is stored in the view model, and initData requests the trip detail.
 * When the detail arrives, the observer fills the views, adds origin and destination markers and
 * starts a driving-route search whose first path is drawn on the map. Changing the rating opens an
 * evaluation dialog, and any String posted on the "HitchTripEndFragment" bus key closes the
 * screen. The MapView's lifecycle is forwarded through the fragment callbacks.
 */
package com.mitania.homelib.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.MyRouteSearch
import com.mitania.corelibrary.utils.RouteSearcherDataInterface
import com.mitania.homelib.R
import com.mitania.homelib.databinding.FragmentHitchTripEndBinding
import com.mitania.homelib.viewmodel.PassengerTripEndViewModel
import com.mitania.weightlibrary.ratingbar.BaseRatingBar

/**
 * description ：乘客搭车结束页
 */
class PassengerTripEndFragment : BaseFragment<PassengerTripEndViewModel, FragmentHitchTripEndBinding>() {
    /**
     * Set in initView from the MapView. initAMap, the marker methods and the route search all read
     * it, so it must be set before they run.
     */
    lateinit var mAMap: AMap
    override fun layoutId() = R.layout.fragment_hitch_trip_end
    override fun onStart() {
        super.onStart()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The MapView needs onCreate with the saved state before its map is read on the next line.
        mDatabind.tripEndMapView.onCreate(savedInstanceState)
        mAMap = mDatabind.tripEndMapView.map
        arguments?.let {
            // Bundle.getLong returns 0 when the "passTripid" key is missing, so the view model
            // then holds 0 as its trip id.
            mViewModel.passTripId = it.getLong("passTripid")
        }
        // The dialog is created only after the trip detail has loaded; until then a rating change
        // is only logged. Each change shows a new dialog tagged "evaluate" and passes the
        // togetherId and the new rating.
        mDatabind.tripEndRatingBar.setOnRatingChangeListener(BaseRatingBar.OnRatingChangeListener { ratingBar, rating, fromUser ->
            "tripEndRatingBar $rating".loge()
            mViewModel.togetherTripDetaily.value?.let { passInfo ->
                PassengerEvaluateDriverFragment()
                    .newInstance(passInfo.togetherId, rating)
                    .show(parentFragmentManager, "evaluate")
            }
        })
        mDatabind.toolbarIvBack.setOnClickListener { nav().navigateUp() }
        initAMap()
    }
    private fun initAMap() {
        // Turns off rotate gestures so the map keeps its heading while the passenger pans or
        // zooms.
        mAMap.uiSettings.isRotateGesturesEnabled = false
    }


    /**
     * 添加起点图层
     * */
    private fun originMarker() {
        val originMarkerLayout: LayoutInflater = layoutInflater
        // The view is inflated with no parent because it is never attached; it is only rendered
        // into a marker bitmap.
        val originLayout: View = originMarkerLayout.inflate(R.layout.layout_marker, null)
        val originViewText = originLayout.findViewById<TextView>(R.id.marker_tv_ad)
        originViewText.text = mViewModel.driverTripPoint("origin")

        val originViewImage = originLayout.findViewById<ImageView>(R.id.marker_iv_ad)
        originViewImage.setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_start))
        // fromView turns the view into a bitmap at this point, so the label and icon must be set
        // before this line.
        val originMarkUI: BitmapDescriptor = BitmapDescriptorFactory.fromView(originLayout)
        mAMap.addMarker(
            MarkerOptions().position(
                mViewModel.convertToLatLng("origin")
            ).icon(originMarkUI)
        )
    }

    /**
     * 添加终点图层
     * */
    private fun destMarker() {
        val destMarkerLayout: LayoutInflater = layoutInflater
        // Same layout and steps as originMarker, but with the "dest" label, the end icon and the
        // destination position.
        val destLayout: View = destMarkerLayout.inflate(R.layout.layout_marker, null)
        val destViewText = destLayout.findViewById<TextView>(R.id.marker_tv_ad)
        destViewText.text = mViewModel.driverTripPoint("dest")

        val destViewImage = destLayout.findViewById<ImageView>(R.id.marker_iv_ad)
        destViewImage.setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_end))
        val destMarkUI: BitmapDescriptor = BitmapDescriptorFactory.fromView(destLayout)
        mAMap.addMarker(
            MarkerOptions().position(
                mViewModel.convertToLatLng("dest")
            ).icon(destMarkUI)
        )
    }

    /**
     * 搜索路线
     * 并在地图上绘制
     * */
    private fun searchRouteResult() {
        // The !! throws if convertToLatLng returns null for either point, so the trip detail must
        // already hold both points. Each point is converted twice, once for latitude and once for
        // longitude.
        val startPoint = LatLonPoint(
            mViewModel.convertToLatLng("origin")!!.latitude,
            mViewModel.convertToLatLng("origin")!!.longitude
        )
        val endPoint = LatLonPoint(
            mViewModel.convertToLatLng("dest")!!.latitude,
            mViewModel.convertToLatLng("dest")!!.longitude
        )
        MyRouteSearch.Builder(requireContext())
            .setRoutePoint(startPoint, endPoint)
            .setRouteSearcherLister(object : RouteSearcherDataInterface {
                override fun routeSearcherData(driveRouteResult: DriveRouteResult) {
                    // Only the first path is drawn. A result with no paths shows a toast instead.
                    if (driveRouteResult.paths.size > 0) {
                        val drivePath: DrivePath = driveRouteResult.paths[0]
                        val polyLineString = drivePath.polyline
                        mViewModel.drawPolylineOptions(mAMap, polyLineString)
                    } else requireContext().toast(R.string.no_result)
                }
            }).build()
    }


    override fun initData() {
        mViewModel.requestTogetherOrderDetaily()
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // 获取成功 填充数据
        mViewModel.togetherTripDetaily.observe(viewLifecycleOwner) {
            // If the avatar fails to load, R.mipmap.ic_header is shown instead.
            Glide.with(requireContext())
                .load(it.userAvator)
                .centerCrop()
                .error(R.mipmap.ic_header)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mDatabind.tripEndCivHead)
            // The date pattern gives text such as 2023年05月01日.
            mDatabind.tripEndTvTime.text =
                DatetimeUtil.formatStyle2String(it.tripStartTime, "yyyy年MM月dd日")
            mDatabind.tripEndTvNumber.text = "${it.peoples}人"
            mDatabind.tripEndTvCar.text = it.carNumber
            mDatabind.tripEndTvName.text = "${it.carColor} ${it.carModel}"
            mDatabind.tripEndTvMoney.text = it.payMoney.toString()

            // The refund line is shown only when the flag equals "YES". Otherwise it keeps its
            // visibility from the layout.
            if (it.ifCollageSuccess == "YES") {
                mDatabind.tripEndTvRefundMoney.text = "已退款${it.totalRefundMoney.toPlainString()}元"
                mDatabind.tripEndTvRefundMoney.visibility = View.VISIBLE
            }

            // The markers and the route search run on every emission of the trip detail, after the
            // text views are filled.
            originMarker()
            destMarker()
            searchRouteResult()
        }
        // The message content is ignored; any String posted on this key navigates up.
        LiveEventBus.get("HitchTripEndFragment", String::class.java).observe(viewLifecycleOwner) {
            nav().navigateUp()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwards the outState so the MapView can save its own state with the fragment's.
        mDatabind.tripEndMapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()

        mDatabind.tripEndMapView.onResume()
    }

    override fun onPause() {
        super.onPause()

        mDatabind.tripEndMapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mDatabind.tripEndMapView.onLowMemory()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The map is destroyed with the fragment's view, which matches the onCreate call in
        // initView.
        mDatabind.tripEndMapView.onDestroy()
    }
}
