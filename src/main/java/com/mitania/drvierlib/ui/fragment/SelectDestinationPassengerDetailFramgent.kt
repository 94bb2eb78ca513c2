/*
 * Shows one passenger's trip to a driver on a map with a bottom sheet of details, and lets the
 * driver confirm it. The trip entity comes in the fragment arguments and is stored on the view
 * model. From there it fills the detail views, places start and end markers and starts a route
 * search, and the view model draws the first path the search returns. Pressing the confirm button
 * sends the trip id through the view model, and the observed fastReleaseData result either
 * navigates on with the returned trip id or shows a message. Each fragment lifecycle call is
 * passed on to the embedded map view, starting with onCreate in initView.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DriveRouteResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.MyRouteSearch
import com.mitania.corelibrary.utils.RouteSearcherDataInterface
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.PassengerTogetherTripEntity
import com.mitania.drvierlib.databinding.FragmentMatchPassengerDetailBinding
import com.mitania.drvierlib.viewmodel.SelectDestinationPassengerDetailViewModel

/**
 * 选择送乘客,司机端
 */
class SelectDestinationPassengerDetailFramgent :
    BaseFragment<SelectDestinationPassengerDetailViewModel, FragmentMatchPassengerDetailBinding>() {
    /**
     * Both heights stay 0 until the posted runnable in bottomSheet runs after layout.
     */
    var expandedHeight = 0
    var collapsedHeight = 0
    lateinit var mAMap: AMap
    lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    override fun layoutId(): Int {
        return R.layout.fragment_match_passenger_detail
    }

    override fun onStart() {
        super.onStart()

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The map view must get onCreate before its map is read on the next line, so mAMap is
        // valid for initAMap and the marker methods.
        mDatabind.hitchPassengerMapView.onCreate(savedInstanceState)
        mAMap = mDatabind.hitchPassengerMapView.map
        bottomSheet()
        arguments?.run {
            // The trip is kept on the view model, and initData and the confirm button read it from
            // there; a missing argument leaves it null, so both skip their work.
            mViewModel.matcherDriverTrip =
                getParcelable<PassengerTogetherTripEntity>("matchPassengerDetail")
        }
        initAMap()

        initListenr()

    }

    private fun initListenr() {
        mDatabind.toolbarIvPublish.clickNoRepeat {
            nav().navigateUp()
        }

        // A request is sent only when a trip is present; its outcome arrives through
        // fastReleaseData in createObserver.
        mDatabind.hitchPassengerPassengerBtnEnter.clickNoRepeat {
            loge("clickNoRepeat")
            mViewModel.matcherDriverTrip?.let {
                mViewModel.requestFastReleaseTrip(it.id)
            }
        }
    }

    //初始化地图参数
    private fun initAMap() {
        mAMap.uiSettings.isRotateGesturesEnabled = false

    }

    //底部组件开关
    private fun bottomSheet() {
        // post defers the measuring until the views are laid out, so their heights are real rather
        // than 0. By then bottomSheetBehavior, assigned below, is initialised, which the lateinit
        // access relies on.
        mDatabind.hitchPassengerClOne.post {
            val one = mDatabind.hitchPassengerClOne.height
            expandedHeight = mDatabind.hitchPassengerClDetailBottom.height
            collapsedHeight =
                expandedHeight - one
            // Peek height is the sheet's full height minus the first section, e.g. 600 - 200 gives
            // 400, so collapsing shrinks the sheet by exactly that section's height.
            bottomSheetBehavior.peekHeight = collapsedHeight
            loge("myViewGroup Runnable " + expandedHeight + "  " + collapsedHeight)
        }
        // 初始化BottomSheetBehavior
        bottomSheetBehavior = BottomSheetBehavior.from(mDatabind.hitchPassengerClDetailBottom)

        // 设置初始状态为展开状态
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun initData() {
        mViewModel.matcherDriverTrip?.run {
            mDatabind.hitchPassengerHead.setCivHead(userAvator)
            mDatabind.hitchPassengerHead.setTelVisiable(View.GONE)
            // anonymous and tripStartTime are expected non-null here; the time text is the custom
            // date string followed directly by the hour string.
            mDatabind.hitchPassengerHead.setCarAndName(anonymous!!, "${passScore}分")
            mDatabind.hitchPassengerDriver.setTime(
                DatetimeUtil.getCustomStr(tripStartTime!!) + DatetimeUtil.getHourTime(
                    tripStartTime!!
                )
            )
            mDatabind.hitchPassengerDriver.setWayDegree("")
            // Any other ifCarpool value, null included, gets the not-sharing label.
            if ("YES" == ifCarpool) {
                mDatabind.hitchPassengerDriver.setShare(" ·${peoples}人· 愿拼车")
            } else {
                mDatabind.hitchPassengerDriver.setShare(" ·${peoples}人· 不拼")
            }
            // toString on a null origin or dest puts the text "null" in the view rather than
            // leaving it empty.
            mDatabind.hitchPassengerDriver.setOrderStartEnd(
                origin?.placeInfo.toString(),
                dest?.placeInfo.toString()
            )

            mDatabind.hitchPassengerDriver.setPrice("$predictReceiveAmount")
            remarks?.let { remarks ->
                if (remarks.size > 0) {
                    mDatabind.hitchPassengerTvRemarks.visibility = View.VISIBLE
                    // The list's toString gives text like "[quiet, no smoking]", and stripping the
                    // brackets leaves "quiet, no smoking"; a null list leaves the view's
                    // visibility as it was.
                    mDatabind.hitchPassengerTvRemarks.text = remarks.toString().replace("[", "")
                        .replace("]","")
                } else {
                    mDatabind.hitchPassengerTvRemarks.visibility = View.GONE
                }
            }

        }

        // Markers are added before the route search, whose result comes back later through the
        // listener.
        mViewModel.matcherDriverTrip?.run {
            // 设置起点和终点的标记点
            originMarker(origin)
            destMarker(dest)
            searchRouteResult(origin, dest)
        }


    }

    // 添加自定义的标记覆盖物
    private fun originMarker(origin: Origin?) {
        origin?.run {
            // 添加起点标记点
            val startMarkerOptions = MarkerOptions()
            // The marker is inflated with no parent and rendered to a bitmap by fromView, so the
            // map shows a snapshot of the place text and start icon, not a live view.
            val startMarkerView = layoutInflater.inflate(R.layout.layout_driver_marker, null)
            startMarkerView.findViewById<TextView>(R.id.driver_marker_tv_ad).text =
                origin.placeInfo
            val startMarkerImageView =
                startMarkerView.findViewById<ImageView>(R.id.driver_marker_iv_ad)
            startMarkerImageView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_start))
            val startMarkerBitmap: BitmapDescriptor =
                BitmapDescriptorFactory.fromView(startMarkerView)
            startMarkerOptions.position(
                LatLng(
                    origin.placeCoordLat.toDouble(),
                    origin.placeCoordLng.toDouble()
                )
            )
                .icon(startMarkerBitmap)
            mAMap.addMarker(startMarkerOptions)
        }
    }

    /**
     * Same as originMarker, but with the dest's place text, coordinates and the end icon.
     */
    private fun destMarker(dest: Dest?) {
        dest?.run {
            // 添加终点标记点
            val endMarkerOptions = MarkerOptions()
            val endMarkerView = layoutInflater.inflate(R.layout.layout_driver_marker, null)
            endMarkerView.findViewById<TextView>(R.id.driver_marker_tv_ad).text = dest.placeInfo
            val endMarkerImageView =
                endMarkerView.findViewById<ImageView>(R.id.driver_marker_iv_ad)
            endMarkerImageView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_end))
            val endMarkerBitmap: BitmapDescriptor = BitmapDescriptorFactory.fromView(endMarkerView)
            endMarkerOptions.position(
                LatLng(
                    dest.placeCoordLat.toDouble(),
                    dest.placeCoordLng.toDouble()
                )
            )
                .icon(endMarkerBitmap)
            mAMap.addMarker(endMarkerOptions)
        }
    }

    private fun searchRouteResult(origin: Origin?, dest: Dest?) {
        // Both origin and dest are expected non-null here, unlike the marker methods, which skip a
        // null end.
        val startPoint = LatLonPoint(
            origin!!.placeCoordLat.toDouble(),
            origin.placeCoordLng.toDouble()
        )
        val endPoint = LatLonPoint(dest!!.placeCoordLat.toDouble(), dest.placeCoordLng.toDouble())
        MyRouteSearch.Builder(requireContext())
            .setRoutePoint(startPoint, endPoint)
            .setRouteSearcherLister(object : RouteSearcherDataInterface {
                override fun routeSearcherData(driveRouteResult: DriveRouteResult) {
                    // Only the first returned path is drawn; an empty path list shows the
                    // no-result toast instead of a line.
                    if (driveRouteResult.paths.size > 0) {
                        val drivePath = driveRouteResult.paths[0]
                        mViewModel.drawPolylineOptions(
                            mAMap,
                            drivePath.polyline
                        )
                    } else {
                        toast(requireContext(), R.string.no_result)
                    }
                }
            })
            .build()
    }

    //订阅
    override fun createObserver() {

        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops after
        // onDestroyView.
        mViewModel.fastReleaseData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // Only code "1" counts as success; the returned tripId is passed to the passenger
                // list destination under the key "tripId".
                if (it.code == "1") {
                    toast(requireContext(), "成功")
                    var bundle = Bundle()
                    bundle.putLong("tripId", it.content.tripId)
                    nav().navigateAction(
                        R.id.driver_select_destination_d_to_p_list,
                        bundle
                    )
                } else {
                    toast(requireContext(), it.message.toString())
                }

            }, {

                //请求失败
                toast(requireContext(), it.errorMsg)
            })
        })
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view saves its own state into the same bundle that initView passes back to its
        // onCreate.
        mDatabind.hitchPassengerMapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The map view is resumed and paused together with the fragment so it renders only while
        // the fragment is visible.
        mDatabind.hitchPassengerMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.hitchPassengerMapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mDatabind.hitchPassengerMapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is destroyed with the view, matching its onCreate in initView rather than the
        // fragment's whole lifetime.
        mDatabind.hitchPassengerMapView.onDestroy()
    }
}
