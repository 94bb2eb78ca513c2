/*
 * Lets the user pick a place and publishes it as a SearchPoIEntity on the LiveEventBus channel
 * named by adType, then closes the screen. initView reads the type, builds the result list and its
 * header, wires listeners, asks the view model to load cities and saved travel settings, and
 * starts a location fix that fills in the current city. Text typed in the search box goes to
 * requestPOI, and results come back through searchHistoryList into the adapter. The company and
 * home header rows either send the saved place or open the settings screen when none is saved.
 * Every path that picks a place ends in sendData.
 */
package com.mitania.drvierlib.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.citypickerlib.adapter.OnPickListener
import com.mitania.citypickerlib.model.City
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.base.entity.SearchPoIEntity
import com.mitania.corelibrary.entity.TravleSettingUploadEntity
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.afterTextChange
import com.mitania.corelibrary.utils.AppUtils
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.drvierlib.R
import com.mitania.drvierlib.adapter.SelectDriverAdBottomAdapter
import com.mitania.drvierlib.databinding.FragmentBottomSelectDriverAdBinding
import com.mitania.drvierlib.viewmodel.SelectDriverAdViewModel
import kotlinx.android.synthetic.main.fragment_bottom_select_driver_ad.*

class SelectDriverAdActivity : BaseActivity<SelectDriverAdViewModel, FragmentBottomSelectDriverAdBinding>() {
    // Supplies the layout the base class inflates; the synthetic view references used below
    // resolve against it.
    override fun layoutId(): Int {
        return R.layout.fragment_bottom_select_driver_ad
    }

    // Set in initRVAdapter and read by the travleSettingData observer; initView calls
    // initRVAdapter before initData, so the header exists before the settings load can emit.
    lateinit var headerLayout: View

    // Created on first use in startSingleLocation, reused on later calls, and released and nulled
    // in onDestroy.
    private var locationClientSingle: AMapLocationClient? = null

    // Doubles as the LiveEventBus key in sendData; the default value also selects the start-point
    // hint, and any other value gets the end-point hint.
    var adType = "driverStartPoint"

    override fun initView(savedInstanceState: Bundle?) {

        // A missing extra falls back to the default, so the hint choice and the bus key never see
        // null.
        adType = intent.getStringExtra("selectADType") ?: "driverStartPoint"
        loge("ADtYPE  $adType")

        if ("driverStartPoint" == adType) {
            driver_toolbar_et_search.hint = resources.getString(R.string.select_start_point)
        } else {
            driver_toolbar_et_search.hint = resources.getString(R.string.select_end_point)
        }
        initRVAdapter()
        initListener()
        initData()

        // The loading dialog stays up until a fix with a non-blank city arrives in
        // locationSingleListener.
        showLoading("定位中...")
        startSingleLocation()
    }

    private fun startSingleLocation() {
        if (null == locationClientSingle) {
            locationClientSingle = AMapLocationClient(this)
        }
        // A new option is built on each call; the address is requested because the listener reads
        // city and cityCode, and caching is off so a fresh fix is taken.
        val locationOption = AMapLocationClientOption()
        locationOption.isNeedAddress = true
        locationOption.isLocationCacheEnable = false
        locationClientSingle!!.setLocationOption(locationOption)
        locationClientSingle!!.setLocationListener(locationSingleListener)
        locationClientSingle!!.startLocation()
    }

    private fun stopSingleLocation() {
        if (null != locationClientSingle) {
            locationClientSingle!!.stopLocation()
        }
    }

    // Fixes with a blank city are ignored, so loading stays visible and locating keeps running;
    // the first fix with a city stops the client, making this a one-shot lookup.
    var locationSingleListener = object : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation) {
            if (!location.city.isBlank()) {
                dismissLoading()
                driver_toolbar_tv_city.text = location.city
                // The same two view model fields are overwritten when a city is picked from the
                // list, so whichever happens last wins.
                mViewModel.selectCityName = location.city
                mViewModel.selectCityCode = location.cityCode
                stopSingleLocation()
            }
        }

    }

    // Both loads report back through LiveData observed in createObserver rather than through
    // return values.
    fun initData() {
        mViewModel.loadCitysData()
        mViewModel.loadTravleSetting()
    }

    override fun createObserver() {
        mViewModel.cityListData.observe(this, Observer {
            driver_select_pv_city.setCitys(it)
        })


        mViewModel.travleSettingData.observe(this, Observer {
            // Each header text is written only when its saved place exists.
            if (it.companyCoord != null) {
                headerLayout.findViewById<TextView>(R.id.driver_selectad_tv_company_content).text = it.companyCoord?.placeInfo
            }
            if (it.homeCoord != null) {
                headerLayout.findViewById<TextView>(R.id.driver_selectad_tv_home_content).text = it.homeCoord?.placeInfo
            }
        })

        mViewModel.searchHistoryList.observe(this, Observer {
            // A non-empty result replaces the adapter list; an empty one clears the adapter's data
            // in place and refreshes it, so old results do not linger.
            if (it.size > 0) {
                selectAdBottomAdapter.setList(it)
                toast("搜索到${it.size}个目的地")
            } else {
                loge("emptyView")
                toast("搜索到0个目的地")
                selectAdBottomAdapter.data.clear()
                selectAdBottomAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun initListener() {
        driver_toolbar_tv_cancel.setOnClickListener {
            val firstText = resources.getString(R.string.common_cancel)
            // The button's label decides its action: afterTextChange switches it between cancel
            // and search, so typing "park" makes a tap search for "park", while an empty box makes
            // it close the screen.
            if (firstText == driver_toolbar_tv_cancel.text) {
                finish()
            } else {
                toast("搜索地区...")
                mViewModel.requestPOI(driver_toolbar_et_search.text.toString())
                AppUtils.hideSoftInput(driver_toolbar_et_search)
            }
        }


        driver_toolbar_et_search.afterTextChange {
            if (it.isNotEmpty()) {
                driver_toolbar_tv_cancel.text = resources.getString(R.string.search)
                driver_toolbar_tv_cancel.setTextColor(getColorRes(this, R.color.black))
                // A query is requested on every non-empty edit, in addition to the explicit
                // searches from the button and the Enter key.
                mViewModel.requestPOI(it)

            } else {
                driver_toolbar_tv_cancel.text = resources.getString(R.string.common_cancel)
                driver_toolbar_tv_cancel.setTextColor(getColorRes(this, R.color.black_8033))
            }
        }


        driver_toolbar_et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 按下回车键时执行搜索
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    toast("搜索地区...")
                    mViewModel.requestPOI(driver_toolbar_et_search.text.toString())
                    AppUtils.hideSoftInput(driver_toolbar_et_search)
                    return true
                }
                return false
            }

        })

        driver_toolbar_et_search.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Runs on both gaining and losing focus, so any focus change returns the screen to
                // the results view.
                showInputAd()
            }

        }

        driver_toolbar_tv_city.setOnClickListener {

            showCityList()

            // The keyboard is hidden so the city picker is not covered.
            AppUtils.hideKeyboard(driver_toolbar_tv_city, this)
        }

        driver_select_pv_city.setOnPickListener(object : OnPickListener {
            override fun onPick(position: Int, data: City) {
                loge(" select_pv_city  ${position} ${data.name}")
                driver_toolbar_tv_city.text = data.name
                mViewModel.selectCityName = data.name
                // Returning to the results view after a pick keeps the new city as the search
                // scope shown in the toolbar.
                mViewModel.selectCityCode = data.cityCode
                showInputAd()
            }

            override fun onCancel() {
            }

            override fun onLocate() {
            }
        })

        selectAdBottomAdapter.setOnItemClickListener { _adapter, _, position ->
            val data = _adapter.data[position] as SearchPoIEntity
            // The index comes straight from the click callback into the adapter's data list, and
            // the item is cast to SearchPoIEntity before sending.
            sendData(data)
        }
    }

    // Swaps the result list for the city picker and replaces the city label with a prompt without
    // drawables; showInputAd reverses each of these changes.
    private fun showCityList() {
        driver_toolbar_tv_city.text = getStringRes(this, R.string.select_city)
        driver_toolbar_tv_city.setTextColor(getColorRes(this, R.color.black_633))
        driver_toolbar_tv_city.setCompoundDrawables(null, null, null, null)
        driver_toolbar_et_search.clearFocus()
        driver_select_rv_location.visibility = View.GONE
        driver_select_pv_city.visibility = View.VISIBLE
    }

    private fun showInputAd() {
        // Restores the drop-down arrow that showCityList removed.
        driver_toolbar_tv_city.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_res_baseline_arrow_drop_down_24), null)
        driver_toolbar_tv_city.setTextColor(getColorRes(this, R.color.black_333))
        driver_toolbar_et_search.isFocusable = true
        driver_select_rv_location.visibility = View.VISIBLE
        driver_select_pv_city.visibility = View.GONE
    }

    // Created with the activity, so it already exists when initRVAdapter and initListener attach
    // to it.
    val selectAdBottomAdapter: SelectDriverAdBottomAdapter = SelectDriverAdBottomAdapter()

    private fun initRVAdapter() {
        driver_select_rv_location.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        driver_select_rv_location.adapter = selectAdBottomAdapter
        // Clears any earlier header so the list has just the one header inflated next.
        selectAdBottomAdapter.removeAllHeaderView()

        headerLayout = LayoutInflater.from(this).inflate(R.layout.item_select_driver_ad_head, driver_select_rv_location, false)
        selectAdBottomAdapter.addHeaderView(headerLayout)

        headerLayout.findViewById<ConstraintLayout>(R.id.driver_selectad_cl_company)?.setOnClickListener {
            loge("选择公司")
            // If settings have not loaded yet the click does nothing; a missing company place
            // opens the settings route instead of sending.
            val travle = mViewModel.travleSettingData.value
            if (travle != null) {
                loge("选择公司 ${travle.onDutyTime}")
                if (travle.companyCoord == null) {
                    ArouterUtils.startArouterAvtiviytoF(this, "/settinglib/ui/activity/SettingActivity", "TravleSettingFragment")
                } else {
                    setCompanyData(travle)

                }
            }
        }

        headerLayout.findViewById<ConstraintLayout>(R.id.driver_selectad_cl_home)?.setOnClickListener {
            // Same rule as the company row, applied to the home place.
            val travle = mViewModel.travleSettingData.value
            if (travle != null) {
                if (travle.homeCoord == null) {
                    ArouterUtils.startArouterAvtiviytoF(this, "/settinglib/ui/activity/SettingActivity", "TravleSettingFragment")
                } else {
                    setHomedata(travle)
                }
            }
        }
    }

    private fun setCompanyData(travle: TravleSettingUploadEntity) {
        travle.companyCoord?.let {
            val tempPoi = SearchPoIEntity()
            tempPoi.cityName = it.cityName
            tempPoi.cityCode = it.cityCode
            tempPoi.adCode = it.adCode
            tempPoi.address = it.placeInfo
            tempPoi.title = it.placeInfo
            tempPoi.latlng = LatLng(it.placeCoordLat.toDouble(), it.placeCoordLng.toDouble())
            sendData(tempPoi)
        }
    }

    // Mirrors setCompanyData for the home place, with the same field mapping and parsing.
    private fun setHomedata(travle: TravleSettingUploadEntity) {
        travle.homeCoord?.let {
            val tempPoi = SearchPoIEntity()
            tempPoi.cityName = it.cityName
            tempPoi.cityCode = it.cityCode
            tempPoi.adCode = it.adCode
            tempPoi.address = it.placeInfo
            tempPoi.title = it.placeInfo
            tempPoi.latlng = LatLng(it.placeCoordLat.toDouble(), it.placeCoordLng.toDouble())
            sendData(tempPoi)
        }
    }

    private fun sendData(data: SearchPoIEntity) {
        loge("adType ${adType} ${data.latlng}")
        // Only subscribers on the same key receive the place, so the caller's extra decides
        // whether it lands as a start or an end point.
        LiveEventBus.get(adType, SearchPoIEntity::class.java).post(data)
        // Clearing the box runs afterTextChange with empty text, which resets the button label to
        // cancel before finish.
        driver_toolbar_et_search.text.clear()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the client before destroying it, then nulls the field so the released client is
        // not used again.
        if (null != locationClientSingle) {
            stopSingleLocation()
            locationClientSingle!!.onDestroy()
            locationClientSingle = null
        }
    }

}
