/*
 * Shows a map with a passenger's start and end places and the driving route between them, and lets
 * the passenger fill in and publish a trip. Both places are read from shareViewModel and passed to
 * the view model, which then supplies map positions for the two markers and the route search.
 * Bottom sheets opened by HitchPublishProxyClick are answered through LiveEventBus keys, and each
 * answer is stored in the view model and shown on screen. Publishing is blocked until accountInfo,
 * which is refreshed on every resume, reports a real-name check. The trip id returned by the view
 * model leads on to the driver-match page.
 */
package com.mitania.homelib.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DriveRouteResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.getDrawableRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.ArithUtil
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.MyRouteSearch
import com.mitania.corelibrary.utils.RouteSearcherDataInterface
import com.mitania.homelib.R
import com.mitania.homelib.data.model.EarlyTimeEntity
import com.mitania.homelib.data.model.TripRemarkEntity
import com.mitania.homelib.databinding.FragmentHitchPublishStrokeBinding
import com.mitania.homelib.viewmodel.PassengerPublishTripViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

/**
 * 乘客行程发布
 */
class PassengerPublishTripFragment :
    BaseFragment<PassengerPublishTripViewModel, FragmentHitchPublishStrokeBinding>() {

    /**
     * Set in initView from the layout's map view, and used by every marker and route call after
     * that.
     */
    lateinit var mAMap: AMap

    override fun layoutId() = R.layout.fragment_hitch_publish_stroke

    /**
     * The map view gets onCreate before its map is read, and disposeLngLat runs before initAMap,
     * whose markers and route search read positions through convertToLatLng.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = HitchPublishProxyClick()
        mDatabind.hitchMap.onCreate(savedInstanceState)
        mAMap = mDatabind.hitchMap.map
        loge("HitchPublishStrokeFragment originStroke ${shareViewModel.originStroke.value}")
        loge("HitchPublishStrokeFragment destStroke ${shareViewModel.destStroke.value}")

        mViewModel.disposeLngLat(
            shareViewModel.originStroke.value,
            shareViewModel.destStroke.value
        )
        initAMap()

    }

    private fun initAMap() {
        val uiSetting = mAMap.uiSettings
        // Only rotation gestures are turned off here; the other gesture settings are left as they
        // are.
        uiSetting.isRotateGesturesEnabled = false

        originMarker()
        destMarker()
        searchRouteResult()
    }

    private fun originMarker() {
        // The marker layout is inflated with no parent and turned into a bitmap by fromView, so
        // later changes to the view do not change the marker on the map.
        val customView = layoutInflater.inflate(R.layout.layout_marker, null)
        val tvAd = customView.findViewById<TextView>(R.id.marker_tv_ad)
        tvAd.text = shareViewModel.originStroke.value?.placeInfo
        val ivAd = customView.findViewById<ImageView>(R.id.marker_iv_ad)
        ivAd.setImageDrawable(getDrawableRes(requireContext(), R.drawable.ic_res_amap_start))
        // 利用 BitmapDescriptorFactory 将 view 转化成 BitmapDescriptor 对象
        val bitmap = BitmapDescriptorFactory.fromView(customView)
        mAMap.addMarker(
            MarkerOptions()
                .position(mViewModel.convertToLatLng("origin"))
                .icon(bitmap)
        )
    }

    private fun destMarker() {

        val customView = layoutInflater.inflate(R.layout.layout_marker, null)
        val tvAd = customView.findViewById<TextView>(R.id.marker_tv_ad)
        tvAd.text = shareViewModel.destStroke.value?.placeInfo
        val ivAd = customView.findViewById<ImageView>(R.id.marker_iv_ad)
        ivAd.setImageDrawable(getDrawableRes(requireContext(), R.drawable.ic_res_amap_end))
        // 利用 BitmapDescriptorFactory 将 view 转化成 BitmapDescriptor 对象
        val bitmap = BitmapDescriptorFactory.fromView(customView)
        mAMap.addMarker(
            MarkerOptions()
                .position(mViewModel.convertToLatLng("dest"))
                .icon(bitmap)
        )
    }

    /**
     * Each LatLng from convertToLatLng is rebuilt as a LatLonPoint for the route search, and both
     * coordinates come from the same key.
     */
    private fun searchRouteResult() {
        val startPoint =
            LatLonPoint(
                mViewModel.convertToLatLng("origin").latitude,
                mViewModel.convertToLatLng("origin").longitude
            )
        val endPoint =
            LatLonPoint(
                mViewModel.convertToLatLng("dest").latitude,
                mViewModel.convertToLatLng("dest").longitude
            )
        showLoading("正在搜索...")
        MyRouteSearch
            .Builder(requireContext())
            .setRoutePoint(startPoint, endPoint)
            .setRouteSearcherLister(object : RouteSearcherDataInterface {
                override fun routeSearcherData(driveRouteResult: DriveRouteResult) {
                    // Only the first driving path is drawn. An empty result shows a toast and
                    // leaves the map with its two markers and no line.
                    if (driveRouteResult.paths.size > 0) {
                        val drivePath = driveRouteResult.paths[0]
                        mViewModel.drawPolylineOptions(mAMap, drivePath.polyline)
                    } else {
                        requireContext().toast(R.string.no_result)
                    }
                }
            })
            .build()
    }


    /**
     * The time picker opens as soon as the page's data is set up, so departure time is the first
     * thing the passenger is asked for.
     */
    override fun initData() {
        mDatabind.click?.selectTime()
    }

    override fun createObserver() {
        // Answers from the time picker: the view model stores the time and readyToGo, and the
        // button shows day and hour, for example day "Mon" and hour "08:00" give "Mon 08:00 出发".
        LiveEventBus.get("latestTime", EarlyTimeEntity::class.java)
            .observe(viewLifecycleOwner, object : Observer<EarlyTimeEntity> {
                override fun onChanged(it: EarlyTimeEntity) {
                    mViewModel.disposeTime(it.time, it.readyToGo)
                    //改变底部按钮显示的出发时间
                    mDatabind.hitchBtnPublish.text="${it.day} ${it.hour} 出发"
                    // The seat picker opens by itself only while peoples is still 0, so it opens
                    // after the first time choice but not after later ones.
                    if(mViewModel.hitchPublish.peoples==0)mDatabind.click?.sharingCar()

                }
            })

        // The list must hold two Strings: a "YES" or other flag at index 0 and a count at index 1.
        // Any other element type fails the cast. For example, ["YES", "2"] fills person_sharing
        // with "2", and ["NO", "1"] fills person_no_sharing with "1".
        LiveEventBus.get("SharingNum", ArrayList::class.java)
            .observe(viewLifecycleOwner, object : Observer<ArrayList<*>> {
                override fun onChanged(it: ArrayList<*>) {
                    mViewModel.disposeSharingNum((it[0] as String), (it[1] as String))
                    loge("拼车 ${it[0] as String} ${it[1] as String} 人 ")
                    if (it[0] as String == "YES") {
                        mDatabind.hitchTvSharing.text = String.format(getString(R.string.person_sharing), (it[1]))
                    } else {
                        mDatabind.hitchTvSharing.text = String.format(getString(R.string.person_no_sharing), (it[1]))
                    }
                    mDatabind.hitchTvSharing.setTextColor(getColorRes(requireContext(), R.color.black))
                }
            })

        // The count arrives as a String and is shown with "件" after it, so "3" becomes "3件".
        LiveEventBus.get("LuggageNum", String::class.java)
            .observe(viewLifecycleOwner, object : Observer<String> {
                override fun onChanged(it: String) {
                    mViewModel.disposeLuggage(it)
                    mDatabind.hitchTvLuggage.text = "$it" + "件"
                    mDatabind.hitchTvLuggage.setTextColor(getColorRes(requireContext(), R.color.black))
                }
            })

        // The list is cast to ArrayList<TripRemarkEntity> without a check, and the label only
        // switches to a fixed "marked" text, no matter how many remarks there are.
        LiveEventBus.get("RouteRemark", ArrayList::class.java)
            .observe(viewLifecycleOwner, object : Observer<ArrayList<*>> {
                override fun onChanged(it: ArrayList<*>) {
                    mViewModel.disposeRouteRemark(it as ArrayList<TripRemarkEntity>)
                    val tvRouteRemark  = requireView().findViewById<TextView>(R.id.hitch_tv_route_remark)
                    tvRouteRemark.text = "已备注"
                    tvRouteRemark.setTextColor(getColorRes(requireContext(), R.color.black))
                }
            })

        // On success the total is shown, and the return text is built from predictAmount and
        // predictSuccessAmount through ArithUtil.sub. On error the return text goes back to its
        // placeholder with no amount.
        mViewModel.predictAmount.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                mDatabind.hitchTvTotal.text = it.predictAmount.toString()
                val shareReturnMoney = ArithUtil.sub(it.predictAmount,it.predictSuccessAmount)
                mDatabind.hitchTvReturnMoney.text = java.lang.String.format(getString(R.string.share_return_money),shareReturnMoney.toString())
            }, {
                loge(it.errorMsg)
                requireContext().toast(it.errorMsg)
                mDatabind.hitchTvReturnMoney.text = "拼成后将返还--元"
                if (it.errCode=="500") {
                }
            })
        })

        // After the trip is saved, this page is popped first, and only then is the match list
        // opened with the new tripId.
        mViewModel.tripTag.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                loge("tripTag ${it.tripId}")
                //返回上一个页面
                mViewModel.savePublishData()
                nav().navigateUp()
                val bundle = Bundle()
                bundle.putLong("tripId", it.tripId)
                nav().navigateAction(R.id.passenger_hitch_match_driver_list, bundle)
            }, {
                loge(it.errorMsg)
                requireContext().toast(it.errorMsg)
            })
        })

        // isVerify is set only when a success state arrives; on error it stays as it was.
        mViewModel.accountInfo.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                shareViewModel.userinfo.postValue(it)
                mViewModel.isVerify = it.hasRealName == "YES"
            }, {

            })
        })
    }

    /**
     * Only the confirm button has an action, and it opens the verification activity by its route
     * path.
     */
    private fun showVerifyNameDialog(){
        MessageDialog.Builder(context)
            .setTitle("提示")
            .setMessage("您只有实名认证后才可以打车。")
            .setCancel("暂不认证")
            .setCancelColor(getColorRes(requireContext(),R.color.black_500))
            .setConfirmColor(getColorRes(requireContext(),R.color.start_green_16d))
            .setConfirm("现在认证")
            .setListener(object : MessageDialog.OnListener{
                override fun onConfirm(dialog: BaseDialog) {
                    ArouterUtils.startArouterAnim(
                        requireContext(),
                        "/personal/ui/activity/PassengerVerifyNameActivity"
                    )
                }

            })
            .create().show()
    }

    /**
     * Map state is written into the same bundle that initView later passes to the map view's
     * onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mDatabind.hitchMap.onSaveInstanceState(outState)
    }

    /**
     * The user info is asked for again on each resume, so coming back from the verification
     * activity updates isVerify before publish is pressed again.
     */
    override fun onResume() {
        super.onResume()
        mDatabind.hitchMap.onResume()
        mViewModel.requestUserInfoData()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.hitchMap.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mDatabind.hitchMap.onLowMemory()
    }

    /**
     * The map view is destroyed with the fragment's view, since it lives in that view's layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDatabind.hitchMap.onDestroy()
        loge("onDestview")
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroyed fragment can't be shown again, so newInstance makes a new one after this.
        instance = null
    }

    private fun addFromandtoMarker() {
    }

    /**
     * Bound to the layout as click. It is an inner class so that each handler can reach
     * mViewModel, nav() and parentFragmentManager of this fragment.
     */
    inner class HitchPublishProxyClick {
        fun back() {
            nav().navigateUp()
        }

        /**
         * The current seat count is passed as a String so the sheet can open on it; its answer
         * comes back on the "SharingNum" key.
         */
        fun sharingCar() = BottomSelectSharingNumFragment().newInstance(mViewModel.hitchPublish.peoples.toString()).show(parentFragmentManager, "SharingNum")

        fun luggageNumb() = BottomSelectLuggageNumFragment().newInstance(mViewModel.hitchPublish.bags.toString()).show(parentFragmentManager, "LuggageNum")

        /**
         * The chosen remark ids are sent as a LongArray so the sheet opens with them already
         * selected.
         */
        fun routeRemark() = BottomSelectRoutRemarkFragment().newInstance(mViewModel.hitchPublish.remarkIds.toLongArray()).show(parentFragmentManager, "routeRemark")

        /**
         * Checks run in this order: real-name check first, then checkHitchPublish, whose empty
         * string means the data passed and any other string is shown as a toast.
         */
        fun publish() {
            if (!mViewModel.isVerify) {
                showVerifyNameDialog()
                return
            }
            val toastMessage = mViewModel.checkHitchPublish()
            if (toastMessage.isEmpty()) {
                mViewModel.publishReleaseTrip()
            } else requireContext().toast(toastMessage)
        }

        /**
         * Its answer comes back on the "latestTime" key, which is handled in createObserver.
         */
        fun selectTime() = BottomSelectEarlyTimeFragment().newInstance().show(parentFragmentManager, "SelectEarly")

    }

    companion object {
        @Volatile
        private var instance: PassengerPublishTripFragment? = null

        /**
         * Every call returns the same fragment object until that fragment is destroyed.
         */
        fun newInstance(): PassengerPublishTripFragment {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PassengerPublishTripFragment()
                    }
                }
            }
            return instance!!
        }
    }

}
