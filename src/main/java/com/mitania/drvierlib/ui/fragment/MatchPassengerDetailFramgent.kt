/*
 * Shows one matched passenger trip to a driver and lets the driver invite that passenger or
 * confirm a shared trip. initView binds the AMap MapView and the bottom sheet, then copies the
 * navigation arguments into the view model. initData reads the trip the view model now holds to
 * fill the passenger header and the trip card, and to draw start and end markers plus a driving
 * route. The invite and confirm buttons call view-model requests, and createObserver reacts to
 * their results with toasts and back navigation. The MapView's lifecycle calls are forwarded from
 * the fragment's own callbacks.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.amap.api.maps.AMap
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.MyRouteSearch
import com.mitania.corelibrary.utils.RouteSearcherDataInterface
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.PassengerTogetherTripEntity
import com.mitania.drvierlib.data.model.SendTripPassengerTogetherEntity
import com.mitania.drvierlib.databinding.FragmentMatchPassengerDetailBinding
import com.mitania.drvierlib.viewmodel.MatchPassengerDetailViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen state lives in the view model (the trip, the driver trip id, the finish flag), so the
 * fragment itself keeps only view and map handles.
 */
class MatchPassengerDetailFramgent :BaseFragment<MatchPassengerDetailViewModel, FragmentMatchPassengerDetailBinding>(){


    /**
     * Assigned in bottomSheet() after the height runnable is queued; the runnable runs on a later
     * frame and so finds it already set.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Peek height of the sheet, equal to the sheet height minus the top block; e.g. a 600 px sheet
     * with a 200 px top block peeks at 400 px.
     */
    private var collapsedHeight = 0

    lateinit var mAMap: AMap
    /**
     * Full measured height of the sheet, read once after layout.
     */
    private var expandedHeight = 0

    /**
     * Pending delayed navigation after a confirmed trip; kept so a second success can cancel the
     * first instead of navigating up twice.
     */
    private var confirmJob: Job? = null

    override fun layoutId(): Int {
        return R.layout.fragment_match_passenger_detail
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * MapView.onCreate must receive the saved state before .map is read, otherwise the map is not
     * set up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (mDatabind).hitchPassengerMapView.onCreate(savedInstanceState)
        mAMap = (mDatabind).hitchPassengerMapView.map
        bottomSheet()
        // Argument keys are "matchPassengerDetail", "driverId" and "finish", which defaults to
        // "NO"; with no arguments the view model fields stay unchanged.
        arguments?.let {
            mViewModel.matcherDriverTrip  = it.getParcelable<PassengerTogetherTripEntity>("matchPassengerDetail")
            mViewModel.driverTripId =it.getLong("driverId")
            mViewModel.isFinishpage =it.getString("finish","NO")
        }
        initAMap()
        initListenr()
    }

    /**
     * Turns off rotate gestures so the map keeps its default orientation.
     */
    private fun initAMap() {
        val aMapUiSettings: UiSettings = mAMap.uiSettings
        aMapUiSettings.isRotateGesturesEnabled = false

    }

    private fun initListenr()
    {
        (mDatabind).toolbarIvPublish.clickNoRepeat {
            nav().navigateUp()
        }
        (mDatabind).hitchPassengerPassengerBtnEnter.clickNoRepeat {
            loge("clickNoRepeat")
            mViewModel.run {
                mViewModel.matcherDriverTrip?.run {
                    // Only an explicit "NO" sends a new invitation; "YES", null or any other value
                    // goes to the confirm call with togetherId.
                    if("NO" == ifInvited) {
                        var sendTrip =
                            SendTripPassengerTogetherEntity(byWayDgrees, driverTripId, id)
                        mViewModel.postSendTripPassengerTogether(sendTrip)
                    }else{
                        mViewModel.getPassengerConfirmTripTogether(togetherId)
                    }
                }
            }
        }
    }

    private fun bottomSheet() {

        (mDatabind).hitchPassengerClOne.post {
            var one = (mDatabind).hitchPassengerClOne.height
            expandedHeight = (mDatabind).hitchPassengerClDetailBottom.height
            collapsedHeight = expandedHeight - one
            bottomSheetBehavior.peekHeight = collapsedHeight
            loge("myViewGroup Runnable $expandedHeight  $collapsedHeight")
        }

        // The sheet opens fully expanded; the callback below keeps the top block in step with
        // dragging.
        bottomSheetBehavior = BottomSheetBehavior.from((mDatabind).hitchPassengerClDetailBottom)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(object :BottomSheetBehavior.BottomSheetCallback() {
            private var currSlide = 0f
            override fun onStateChanged(view: View, newState: Int) {
                loge("$newState onStateChanged")
            }

            override fun onSlide(view: View, slideOffset: Float) {
                loge(slideOffset.toString() + " onSlide")
                loge((mDatabind).hitchPassengerClDetailBottom.height.toString() + " height")
                loge((mDatabind).hitchPassengerClDetailBottom.measuredHeight.toString() + " measuredHeight")
                currSlide = slideOffset
                loge("onSlide:slideOffset=$slideOffset + getBottom=${view.bottom}")
                loge("bottomSheet.getHeight= ${view.height}")
                loge("collapsedHeight$collapsedHeight")

                //根据滑动偏移和展开状态控制顶部布局的显示
                if (slideOffset > 0f) {
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        (mDatabind).hitchPassengerClOne.visibility = View.VISIBLE
                    }
                    loge("展开1")
                } else if (view.height == collapsedHeight) {
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        loge("展开2")
                        (mDatabind).hitchPassengerClOne.visibility = View.VISIBLE
                    }
                } else {
                    (mDatabind).hitchPassengerClOne.visibility = View.GONE
                    loge("折叠  STATE_COLLAPSED")
                    loge("折叠")
                }
                (mDatabind).hitchPassengerClOne.alpha = slideOffset
            }
        })
    }

    /**
     * Throws on a null anonymous name or tripStartTime because of the !! operators; the other
     * fields are read as they are.
     */
    override fun initData() {
        mViewModel.matcherDriverTrip ?.run {
            (mDatabind).hitchPassengerHead.setCivHead(userAvator)
            (mDatabind).hitchPassengerHead.setTelVisiable(View.GONE)
            (mDatabind).hitchPassengerHead.setCarAndName(anonymous!!,"${passScore}分")
            // The displayed time is the custom date text directly followed by the hour text, with
            // no separator added.
            var time = StringBuilder().append(DatetimeUtil.getCustomStr(tripStartTime!!)).append(DatetimeUtil.getHourTime(tripStartTime!!)).toString()
            (mDatabind).hitchPassengerDriver.setTime(time)
            (mDatabind).hitchPassengerDriver.setWayDegree("$byWayDgrees%顺路度")
            // Only "YES" shows the willing-to-carpool label; any other value shows the no-carpool
            // one.
            if ("YES" == ifCarpool) {
                (mDatabind).hitchPassengerDriver.setShare(" ·${peoples}人· 愿拼车")
            } else {
                (mDatabind).hitchPassengerDriver.setShare(" ·${peoples}人· 不拼")
            }
            (mDatabind).hitchPassengerDriver.setOrderStartEnd(origin?.placeInfo.toString(),
                dest?.placeInfo.toString()
            )
            (mDatabind).hitchPassengerDriver.setPrice(predictReceiveAmount.toString())
            // A list of ["a", "b"] prints as "[a, b]" and shows as "a, b" once the brackets are
            // stripped; a null list leaves the view's visibility as the layout sets it.
            remarks?.run {
                if (size > 0) {
                    (mDatabind).hitchPassengerTvRemarks.visibility = View.VISIBLE
                    (mDatabind).hitchPassengerTvRemarks.text =
                        toString().replace("[", "")
                            .replace("]", "")
                } else {
                    (mDatabind).hitchPassengerTvRemarks.visibility = View.GONE
                }
            }
            //处理邀请跟同意行程
            if ("YES" == ifInvited) {
                // If the driver sent the invitation, the button is disabled and reads as invited;
                // otherwise it offers to agree, and a click takes the confirm branch.
                if ("DRIVER" == initiatorType) {
                    (mDatabind).hitchPassengerPassengerBtnEnter.isEnabled = false
                    (mDatabind).hitchPassengerPassengerBtnEnter.text = requireContext().getString(R.string.invited)
                } else {
                    (mDatabind).hitchPassengerPassengerBtnEnter.text = requireContext().getString(R.string.agree_trip)
                }
            }
        }

        // The marker helpers skip a null point, but searchRouteResult needs both origin and dest
        // to be non-null.
        mViewModel.matcherDriverTrip?.run {
            originMarker(origin)
            destMarker(dest)
            searchRouteResult(origin,dest)
        }

    }
    /**
     * Inflates the shared marker layout, labels it with the place text, uses the start icon and
     * turns the view into a bitmap icon at the place's coordinates.
     */
    private fun originMarker(origin: Origin?) {
        origin?.let {
            var markerView = layoutInflater.inflate(R.layout.layout_driver_marker, null)
            var markerTv = markerView.findViewById<TextView>(R.id.driver_marker_tv_ad)
            markerTv.setText(it.placeInfo)
            var makerIv = markerView.findViewById<ImageView>(R.id.driver_marker_iv_ad)
            makerIv.setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_start))
            var bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView)
            var latLng = LatLng(it.placeCoordLat.toDouble(),it.placeCoordLng.toDouble())
            mAMap.addMarker(MarkerOptions().position(latLng).icon(bitmapDescriptor))
        }

    }
    /**
     * Same as originMarker but with the end icon; each call adds one more marker to the map.
     */
    private fun destMarker(dest: Dest?) {
        dest?.let {
            var markerView = layoutInflater.inflate(R.layout.layout_driver_marker, null)
            var markerTv = markerView.findViewById<TextView>(R.id.driver_marker_tv_ad)
            markerTv.setText(it.placeInfo)
            var makerIv = markerView.findViewById<ImageView>(R.id.driver_marker_iv_ad)
            makerIv.setImageDrawable(requireContext().getDrawable(R.drawable.ic_res_amap_end))
            var bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView)
            var latLng = LatLng(it.placeCoordLat.toDouble(),it.placeCoordLng.toDouble())
            mAMap.addMarker(MarkerOptions().position(latLng).icon(bitmapDescriptor))
        }
    }
    /**
     * Asks for a driving route between the two points; the callback draws the first returned path
     * through the view model, or shows a no-result toast when the list is empty.
     */
    private fun searchRouteResult(origin: Origin?, dest: Dest?) {
        var myLatLonPointStart =
            LatLonPoint(origin!!.placeCoordLat.toDouble(), origin!!.placeCoordLng.toDouble())
        var myLatLonPointEnd =
            LatLonPoint(dest!!.placeCoordLat.toDouble(), dest!!.placeCoordLng.toDouble())
        MyRouteSearch.Builder(requireContext())
            .setRoutePoint(myLatLonPointStart,myLatLonPointEnd)
            .setRouteSearcherLister(object :RouteSearcherDataInterface{
                override fun routeSearcherData(driveRouteResult: DriveRouteResult) {
                    driveRouteResult.run {
                        if (paths.size > 0) {
                            val drivePath: DrivePath = paths[0]
                            mViewModel.drawPolylineOptions(mAMap, drivePath.polyline)
                        } else {
                            requireContext().toast(R.string.no_result)
                        }
                    }
                }
            }).build()
    }


    /**
     * Both observers are bound to the view lifecycle, so results that arrive after the view is
     * destroyed are not delivered.
     */
    override fun createObserver() {
        mViewModel.run {
            confirmTripEntity.observe(viewLifecycleOwner, Observer {
                // parseState gets two lambdas: the first for a response that arrived, the second
                // with the error message.
                parseState(it,{
                    // Only a code of "1" counts as success; any other code shows the server
                    // message.
                    if(it.code == "1")
                    {
                        requireContext().toast("成功")
                        // Navigation waits 600 ms, in a coroutine tied to the view, so nothing runs
                        // once the page is gone.
                        confirmJob?.cancel()
                        confirmJob = viewLifecycleOwner.lifecycleScope.launch {
                            delay(600)
                            this@MatchPassengerDetailFramgent.nav().navigateUp()
                            // When the finish flag is "NO" (its default), the driver trip id is
                            // posted on the event bus after leaving, so that listeners on that key
                            // can act on it.
                            if("NO" == this@MatchPassengerDetailFramgent.mViewModel.isFinishpage) {
                                LiveEventBus
                                    .get(
                                        "driverCarpoolDriverHitchPassenger",
                                        Long::class.java
                                    )
                                    .post(this@MatchPassengerDetailFramgent.mViewModel.driverTripId)
                            }
                        }

                    }else
                    {
                        requireContext().toast(it.message.toString())
                    }

                },{
                    requireContext().toast(it.errorMsg)
                })
            }
            )
            // Unlike the confirm result, a successful invitation navigates back at once, with no
            // delay.
            inviteTripEntity.observe(viewLifecycleOwner, Observer {

                parseState(it,{
                    if(it.code == "1")
                    {
                        requireContext().toast("成功")
                        nav().navigateUp()
                    }else
                    {
                        requireContext().toast(it.message.toString())
                    }

                },{
                    requireContext().toast(it.errorMsg)
                })
            }
            )
        }

    }
    /**
     * The map stores its own state in the same bundle as the fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (mDatabind).hitchPassengerMapView.onSaveInstanceState(outState)
    }

    /**
     * Each of these overrides calls the matching MapView method, which the map needs in order to
     * pause, resume and free its resources.
     */
    override fun onResume() {
        super.onResume()
        (mDatabind).hitchPassengerMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        (mDatabind).hitchPassengerMapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        (mDatabind).hitchPassengerMapView.onLowMemory()
    }

    /**
     * The map is destroyed along with the view, not in onDestroy, because the view that holds the
     * MapView goes away here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (mDatabind).hitchPassengerMapView.onDestroy()
    }
}
