/*
 * Shows one driver trip's detail screen. It reads the "orderId" argument, asks the view model to
 * load the trip, and on a successful result fills the status texts and passenger list. It then
 * places start and end markers, requests a driving route between them and draws that route. The
 * marker methods store origin and dest on the view model, and searchRouteResult reads them back
 * with !!, so the markers must be placed before the route search. The AMap MapView is created in
 * initView, and each fragment lifecycle callback is forwarded to it.
 */
package com.mitania.personalapp.ui.fragment.myorder

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import com.mitania.corelibrary.entity.DriverTripStatusEnum
import com.mitania.corelibrary.entity.PathSmoothTool
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.MyRouteSearch
import com.mitania.corelibrary.utils.RouteSearcherDataInterface
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.DriverTripDetailEntity
import com.mitania.personalapp.databinding.FragmentMyOrderDriverInfoBinding
import com.mitania.personalapp.ui.adapter.OrderPassengerListAdapter
import com.mitania.personalapp.viewmodel.myorder.MyOrderInfoViewModel

/**
 * @ClassName : MyOrderDriverInfoFragment
 * @Description : 车主端详情
 */
class MyOrderDriverInfoFragment : BaseFragment<MyOrderInfoViewModel, FragmentMyOrderDriverInfoBinding>() {
    /**
     * Created lazily on first use in initRvData, then reused by showData to replace the passenger
     * list.
     */
    private val mAdapter: OrderPassengerListAdapter by lazy { OrderPassengerListAdapter() }
    /**
     * Assigned in initView. initAMap, the marker methods and drawPolylineOptions all use it, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAMap: AMap
    override fun layoutId() = R.layout.fragment_my_order_driver_info

    override fun initView(savedInstanceState: Bundle?) {
        // The MapView needs onCreate with the saved state before its map is fetched on the next
        // line.
        mDatabind.driverTripMapView.onCreate(savedInstanceState)
        mAMap = mDatabind.driverTripMapView.map
        mDatabind.toolbarIvBack.setOnClickListener {
            nav().navigateUp()
        }
    }

    override fun initData() {
        // Becomes null if the argument is missing. It is stored on the view model before the
        // request that uses it.
        mViewModel.driverTripId = arguments?.getString("orderId")
        // The result comes back through driverData, which createObserver observes, not as a return
        // value.
        mViewModel.getMyTripDriverTripDetaily()
        initRvData()
        initAMap()
    }

    /**
     * 初始化设置地图
     */
    private fun initAMap() {
        mAMap.uiSettings.isRotateGesturesEnabled = false
    }

    /**
     * 初始化乘客列表
     */
    private fun initRvData() {
        mDatabind.driverTripRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mDatabind.driverTripRv.adapter = mAdapter
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. parseState
        // routes success to the first lambda and errors to the second, which toasts errorMsg.
        mViewModel.driverData.observe(viewLifecycleOwner, Observer {
            parseState(it, { res ->
                val detail = res.content
                // The success content is checked by type, and anything that is not a
                // DriverTripDetailEntity only produces a toast.
                if (detail is DriverTripDetailEntity) {
                    showData(detail)
                } else {
                    requireContext().toast("数据有误")
                }
            }, { msg ->
                requireContext().toast(msg.errorMsg)
            })
        })
    }

    /**
     * 展示数据
     */
    private fun showData(it: DriverTripDetailEntity) {
        mDatabind.driverTripTvWaitTitle.text = DriverTripStatusEnum.getContent(it.status)
        mDatabind.driverTripTvTime.text = it.tripStartTime
        // The three in-progress statuses share "待拼成" and hide the tip. END_TRIP keeps the tip
        // visible with the wallet message. Cancellation swaps the passenger list for the
        // driverTripClOne summary showing time and places. Any other status shows "未拼成" with no
        // tip.
        when (it.status) {
            DriverTripStatusEnum.READY_TO_GO.key, DriverTripStatusEnum.IN_ORDER_READY_TO_GO.key, DriverTripStatusEnum.IN_TRIP.key -> {
                mDatabind.driverTripTvStatus.text = "待拼成"
                mDatabind.driverTripTvTip.visibility = View.GONE
            }
            DriverTripStatusEnum.END_TRIP.key -> {
                mDatabind.driverTripTvStatus.text = "已拼成"
                mDatabind.driverTripTvTip.text = "车费已存入您的钱包余额中"
            }
            //取消行程
            DriverTripStatusEnum.CANCEL_TRIP.key -> {
                mDatabind.driverTripTvStatus.text = "未拼成"
                mDatabind.driverTripTvTip.visibility = View.GONE
                mDatabind.driverTripClOne.visibility = View.VISIBLE
                mDatabind.driverTripRv.visibility = View.GONE
                mDatabind.driverTripClOne.setOrderTime(it.tripStartTime)
                mDatabind.driverTripClOne.setOrderStart(it.origin.placeInfo, it.dest.placeInfo)
            }
            else -> {
                mDatabind.driverTripTvStatus.text = "未拼成"
                mDatabind.driverTripTvTip.visibility = View.GONE
            }
        }
        // Set for every status, including cancellation, where the list itself is hidden.
        mAdapter.setList(it.passengerList)
        originMarker(it.origin)
        destMarker(it.dest)
        // Must run after both marker calls, because it dereferences the origin and dest they
        // store.
        searchRouteResult()
    }

    /**
     * 赋值出发点Marker
     */
    private fun originMarker(origin: Origin) {
        // Inflated without a parent, because the view is only rendered into a bitmap by fromView
        // and is never attached.
        val inflater = layoutInflater.inflate(R.layout.layout_marker, null)
        val addressTv: TextView = inflater.findViewById(R.id.marker_tv_ad)
        addressTv.text = origin.placeInfo
        val addressIv: ImageView = inflater.findViewById(R.id.marker_iv_ad)
        addressIv.setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_start))
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(inflater)
        // Kept on the view model so searchRouteResult can build the route request from it.
        mViewModel.origin = LatLng(origin.placeCoordLat.toDouble(), origin.placeCoordLng.toDouble())
        mAMap.addMarker(MarkerOptions().position(mViewModel.origin).icon(bitmapDescriptor))
    }

    /**
     * 赋值终点Marker
     */
    private fun destMarker(dest: Dest) {
        // Mirrors originMarker but uses the end icon and stores dest.
        val inflater = layoutInflater.inflate(R.layout.layout_marker, null)
        val addressTv: TextView = inflater.findViewById(R.id.marker_tv_ad)
        addressTv.text = dest.placeInfo
        val addressIv: ImageView = inflater.findViewById(R.id.marker_iv_ad)
        addressIv.setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_end))
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(inflater)
        mViewModel.dest = LatLng(dest.placeCoordLat.toDouble(), dest.placeCoordLng.toDouble())
        mAMap.addMarker(MarkerOptions().position(mViewModel.dest).icon(bitmapDescriptor))
    }

    /**
     * 搜索拼车路线
     */
    private fun searchRouteResult() {
        // The !! throws a NullPointerException if the markers have not been set first.
        val origin1 = LatLonPoint(mViewModel.origin!!.latitude, mViewModel.origin!!.longitude)
        val dest1 = LatLonPoint(mViewModel.dest!!.latitude, mViewModel.dest!!.longitude)
        MyRouteSearch.Builder(requireContext())
            .setRoutePoint(origin1, dest1)
            .setRouteSearcherLister(object : RouteSearcherDataInterface {
                override fun routeSearcherData(driveRouteResult: DriveRouteResult) {
                    // The route callback can arrive after the view is gone. Returning early avoids
                    // requireContext and map calls on a detached fragment.
                    if (!isAdded || view == null) return
                    if (driveRouteResult.paths.size > 0) {
                        // Only the first path is drawn. The !! assumes that entry is not null.
                        val drivePath: DrivePath? = driveRouteResult.paths.get(0)
                        drawPolylineOptions(drivePath!!.polyline)
                    } else {
                        requireContext().toast(R.string.no_result)
                    }
                }
            })
            .build()
    }

    /**
     * 高德地图需要在Fragment中进行生命周期的管理
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwarded so the map can restore its own state in the onCreate call in initView.
        mDatabind.driverTripMapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mDatabind.driverTripMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.driverTripMapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mDatabind.driverTripMapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tied to the view, not the fragment. A recreated view gets a new MapView through
        // initView.
        mDatabind.driverTripMapView.onDestroy()
    }

    /**
     * 绘制路线
     */
    private fun drawPolylineOptions(polyline: List<LatLonPoint>) {
        // Converts search-service LatLonPoint values into the map's LatLng type.
        val list: MutableList<LatLng> = mutableListOf()
        polyline.forEach {
            list.add(LatLng(it.latitude, it.longitude))
        }
        val pathSmoothTool = PathSmoothTool()
        pathSmoothTool.intensity = 4
        // The smoothed points only decide the camera bounds. The raw list is what gets drawn as
        // the polyline.
        val smoothPath: MutableList<LatLng> = pathSmoothTool.pathOptimize(list)
        // With zero points nothing is drawn and the camera stays where it is.
        if (list.size > 0) {
            val polylineOptions = PolylineOptions().addAll(list).color(resources.getColor(R.color.blue_3e)).width(20f)
            mAMap.addPolyline(polylineOptions)
            val latLngBounds = getBounds(smoothPath)
            // The camera fits every smoothed point, with 200 pixels of padding inside the map
            // edges.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200))
        }
    }

    /**
     * 根據設置的點數在地圖呈現展示範圍
     */
    private fun getBounds(pointlist: List<LatLng>?): LatLngBounds {
        // Each point is added to the builder, so the bounds are the smallest box enclosing the
        // whole list.
        val builder: LatLngBounds.Builder = LatLngBounds.builder()
        if (pointlist == null) return builder.build()
        var i = 0
        val size: Int = pointlist.size
        while (i < size) {
            builder.include(pointlist[i])
            i++
        }
        return builder.build()
    }
}
