/*
 * Lets the user pick a place and hands it back to whoever listens on a LiveEventBus channel named
 * by adType. The place can come from a POI search result, from a tap on the saved home or company
 * entry, or from a search made after choosing a city in the picker. initView reads adType first,
 * because both the list header and the travle-setting load depend on it. It then wires the list
 * and listeners and starts a one-shot location fix that fills in the current city. createObserver
 * binds the view model's city list, travle setting and search results to the picker, the header
 * and the list. showCityList and showInputAd switch the screen between the city picker and the
 * result list.
 */
package com.mitania.homelib.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.citypickerlib.CityPickerView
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
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.AppUtils
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.homelib.R
import com.mitania.homelib.adapter.SelectAdBottomAdapter
import com.mitania.homelib.databinding.FragmentBottomSelectAdBinding
import com.mitania.homelib.viewmodel.SelectAdViewModel

class SelectAdActivity : BaseActivity<SelectAdViewModel, FragmentBottomSelectAdBinding>() {

    /**
     * Picks the search hint and is also the LiveEventBus key in sendData; any value containing
     * "travle" skips the home/company header and the travle-setting load, and a missing bundle or
     * key leaves "startPoint".
     */
    var adType: String = "startPoint" //终点:endPoint, 另有 travleStartPoint, travleEndPoint

    //用于单次定位
    private var locationClientSingle: AMapLocationClient? = null

    //搜索结果列表
    val selectAdBottomAdapter = SelectAdBottomAdapter()

    /**
     * Assigned only in initRVAdapter when adType lacks "travle"; the travleSettingData observer
     * reads it, so it must stay unread for "travle" types, where it is never initialized.
     */
    lateinit var headerLayout: View;

    override fun layoutId() = R.layout.fragment_bottom_select_ad

    /**
     * adType must be set before initRVAdapter runs, since that decides whether the header exists;
     * the loading dialog shown here is dismissed by locationSingleListener once a city arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intent.getBundleExtra("bundle")

        bundle?.apply {
            adType = getString("selectADType")?:"startPoint"
        }
        initRVAdapter()
        initListener()
        showLoading("定位中...")
        startSingleLocation()
        initData()
    }

    /**
     * Reuses an existing client but applies fresh options each call: address lookup is on so
     * location.city gets filled, and the cache is off so a stale fix is not reused.
     */
    private fun startSingleLocation() {
        if (locationClientSingle == null) {
            locationClientSingle = AMapLocationClient(this)
        }
        val locationOption = AMapLocationClientOption()
        locationOption.isNeedAddress = true
        locationOption.isLocationCacheEnable = false
        locationClientSingle!!.setLocationOption(locationOption)
        locationClientSingle!!.setLocationListener(locationSingleListener)
        locationClientSingle!!.startLocation()
    }

    /**
     * Only pauses updates; onDestroy still calls the client's own onDestroy to release it.
     */
    private fun stopSingleLocation() {
        //停止定位后，本地定位服务并不会被销毁
        locationClientSingle?.stopLocation()
    }

    /**
     * Callbacks with a blank city are ignored, so loading stays visible and locating continues;
     * the first callback with a non-blank city, for example "X", sets the toolbar and view-model
     * city, dismisses loading and stops locating.
     */
    var locationSingleListener = AMapLocationListener { location ->
        "locationSingleListener $location".loge()
        if (location.city.isNotBlank()) {
            "locationSingleListener _?>${location.city}".loge()
            findViewById<TextView>(R.id.toolbar_tv_city).setText(location.city);
            mViewModel.selectCityName = location.city
            mViewModel.selectCityCode = location.cityCode
            dismissLoading()
            //取出第一次定位信息
            stopSingleLocation()
        }
    }

    /**
     * "startPoint" and "travleStartPoint" share the start hint, and both end types share the end
     * hint; any other adType keeps the layout's default hint.
     */
    fun initData() {
        mViewModel.loadCitysData()
        when (adType) {
            "startPoint" -> {
                findViewById<EditText>(R.id.toolbar_et_search)
                    .setHint(getStringRes(R.string.select_start_ad))
            }
            "travleStartPoint" -> {
                findViewById<EditText>(R.id.toolbar_et_search)
                    .setHint(getStringRes(R.string.select_start_ad))
            }
            "travleEndPoint" -> {
                findViewById<EditText>(R.id.toolbar_et_search)
                    .setHint(getStringRes(R.string.select_end_ad))
            }
            "endPoint" -> {
                findViewById<EditText>(R.id.toolbar_et_search)
                    .setHint(getStringRes(R.string.select_end_ad))
            }
        }
        if (!adType.contains("travle"))
            mViewModel.loadTravleSetting()
    }

    /**
     * Each observer is bound to this activity's lifecycle, so updates only reach the views while
     * it is active.
     */
    override fun createObserver() {
        mViewModel.cityListData.observe(this) {
            findViewById<CityPickerView>(R.id.select_pv_city).setCitys(it)
        }
        mViewModel.travleSettingData.observe(this) {
            // Each saved coordinate is checked on its own, so a missing home or company entry
            // keeps the header's default text.
            if (it.companyCoord != null) {
                headerLayout.findViewById<TextView>(R.id.selectad_tv_company_content)
                    .setText(it.companyCoord?.placeInfo)
            }
            if (it.homeCoord != null) {
                headerLayout.findViewById<TextView>(R.id.selectad_tv_home_content)
                    .setText(it.homeCoord?.placeInfo)
            }
        }

        mViewModel.searchHistoryList.observe(this) {
            // A non-empty result replaces the list; an empty one clears the adapter data in place
            // and refreshes the whole list.
            if (it.size > 0) {
                selectAdBottomAdapter.setList(it)
                toast("搜索到${it.size}个地点")
            } else {
                selectAdBottomAdapter.data.clear();
                selectAdBottomAdapter.notifyDataSetChanged()
                toast("未搜索到")
            }
        }
    }

    private fun initListener() {

        findViewById<TextView>(R.id.toolbar_tv_cancel).clickNoRepeat {
            // The same TextView acts as a cancel or a search button, and its mode is read from its
            // current text, which afterTextChange sets; an empty field shows cancel and finishes,
            // while typed text "abc" shows search and calls requestPOI("abc").
            if (resources.getString(R.string.common_cancel) == findViewById<TextView>(R.id.toolbar_tv_cancel).text) {
                finish()
            } else {
                toast("搜索地区...")
                mViewModel.requestPOI(findViewById<EditText>(R.id.toolbar_et_search).text.toString())
                AppUtils.hideSoftInput(findViewById(R.id.toolbar_et_search))
            }
        }
        // Every non-empty edit already calls requestPOI, so the search button and the Enter key
        // repeat the search with the same text.
        findViewById<EditText>(R.id.toolbar_et_search).afterTextChange {
            if (it.isNotEmpty()) {
                findViewById<TextView>(R.id.toolbar_tv_cancel).text =
                    resources.getString(R.string.search)
                findViewById<TextView>(R.id.toolbar_tv_cancel).setTextColor(
                    getColorRes(R.color.black)
                )
                mViewModel.requestPOI(it)
            } else {
                findViewById<TextView>(R.id.toolbar_tv_cancel).text =
                    resources.getString(R.string.common_cancel)
                findViewById<TextView>(R.id.toolbar_tv_cancel).setTextColor(
                    getColorRes(R.color.black_8033)
                )
            }
        }

        // Only a non-null Enter key-down event is handled; IME actions that arrive with a null
        // KeyEvent return false and fall through.
        findViewById<EditText>(R.id.toolbar_et_search).setOnEditorActionListener { textView, i, keyEvent ->
            if (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode && keyEvent.action == KeyEvent.ACTION_DOWN) {
                toast("搜索地区...")
                mViewModel.requestPOI(findViewById<EditText>(R.id.toolbar_et_search).text.toString())
                AppUtils.hideSoftInput(findViewById(R.id.toolbar_et_search))
                true
            } else false
        }

        findViewById<TextView>(R.id.toolbar_tv_city).clickNoRepeat {
            showCityList()
            AppUtils.hideKeyboard(findViewById<TextView>(R.id.toolbar_tv_city), this)
        }

        // Runs on both gaining and losing focus, so the clearFocus in showCityList also triggers
        // showInputAd.
        findViewById<EditText>(R.id.toolbar_et_search).onFocusChangeListener =
            View.OnFocusChangeListener { view, b ->
                showInputAd()
            }

        findViewById<CityPickerView>(R.id.select_pv_city).setOnPickListener(object :
            OnPickListener {
            // Writes the same view-model fields as the location listener, so whichever runs last
            // decides the city.
            override fun onPick(position: Int, data: City) {
                " select_pv_city  $position ${data.name}".loge()
                findViewById<TextView>(R.id.toolbar_tv_city).setText(data.name)
                mViewModel.selectCityName = data.name
                mViewModel.selectCityCode = data.cityCode

                showInputAd()
            }

            override fun onCancel() {}

            override fun onLocate() {}
        })

        // The position indexes the adapter's data list, and every item there is cast to
        // SearchPoIEntity.
        selectAdBottomAdapter.setOnItemClickListener { _adapter, _, _position ->
            var data = _adapter.data[_position] as SearchPoIEntity
            data.latlng.toString().loge()
            sendData(data)
        }
    }

    /**
     * Here clearFocus can fire the focus listener, which calls showInputAd, so the visibility
     * lines below must come after it to leave the picker showing.
     */
    private fun showCityList() {
        findViewById<TextView>(R.id.toolbar_tv_city).setText(getStringRes(R.string.select_city))
        findViewById<TextView>(R.id.toolbar_tv_city).setTextColor(getColorRes(R.color.black_633))
        findViewById<TextView>(R.id.toolbar_tv_city).setCompoundDrawables(null, null, null, null)
        findViewById<EditText>(R.id.toolbar_et_search).clearFocus();

        findViewById<RecyclerView>(R.id.select_rv_location).setVisibility(View.GONE)
        findViewById<CityPickerView>(R.id.select_pv_city).setVisibility(View.VISIBLE)
    }

    /**
     * Restores the search state: the dropdown arrow, darker city text and the result list in place
     * of the picker.
     */
    private fun showInputAd() {
        findViewById<TextView>(R.id.toolbar_tv_city).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            getDrawable(R.drawable.ic_res_baseline_arrow_drop_down_24),
            null
        )
        findViewById<TextView>(R.id.toolbar_tv_city).setTextColor(getColorRes(R.color.black_333))
        findViewById<EditText>(R.id.toolbar_et_search).setFocusable(true);

        findViewById<RecyclerView>(R.id.select_rv_location).setVisibility(View.VISIBLE)
        findViewById<CityPickerView>(R.id.select_pv_city).setVisibility(View.GONE)
    }

    private fun initRVAdapter() {
        findViewById<RecyclerView>(R.id.select_rv_location)
            .setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        findViewById<RecyclerView>(R.id.select_rv_location).setAdapter(selectAdBottomAdapter)
        // Clearing the headers first keeps a repeated call from stacking a second header.
        selectAdBottomAdapter.removeAllHeaderView()

        if (!adType.contains("travle")) {
            headerLayout = LayoutInflater.from(this).inflate(
                R.layout.item_select_ad_head,
                findViewById<RecyclerView>(R.id.select_rv_location),
                false
            );
            selectAdBottomAdapter.addHeaderView(headerLayout)
            // Reads the cached travleSettingData value, so nothing happens before it loads; a
            // loaded setting with no company opens the settings screen instead of returning a
            // place.
            headerLayout.findViewById<ConstraintLayout>(R.id.selectad_cl_company)?.setOnClickListener {
                mViewModel.travleSettingData.value?.apply {
                    "选择公司".loge()
                    if (companyCoord != null) {
                        setCompanyData(this)
                    } else {
                        ArouterUtils.startArouterAvtiviytoF(
                            this@SelectAdActivity,
                            "/settinglib/ui/activity/SettingActivity",
                            "TravleSettingFragment"
                        )
                    }
                }
            }
            // Mirrors the company handler, using homeCoord and setHomeData.
            headerLayout.findViewById<ConstraintLayout>(R.id.selectad_cl_home)?.setOnClickListener {
                mViewModel.travleSettingData.value?.apply {
                    "选择家".loge()
                    if (homeCoord != null) {
                        setHomeData(this)
                    } else {
                        ArouterUtils.startArouterAvtiviytoF(
                            this@SelectAdActivity,
                            "/settinglib/ui/activity/SettingActivity",
                            "TravleSettingFragment"
                        )
                    }

                }
            }
        }
    }

    private fun setHomeData(it: TravleSettingUploadEntity) {
        var entity = SearchPoIEntity()
        entity.cityName = it.homeCoord!!.cityName
        entity.cityCode = it.homeCoord!!.cityCode
        entity.adCode = it.homeCoord!!.adCode
        entity.address = it.homeCoord!!.placeInfo
        entity.title = it.homeCoord!!.placeInfo
        entity.latlng =
            LatLng(it.homeCoord!!.placeCoordLat.toDouble(), it.homeCoord!!.placeCoordLng.toDouble())
        sendData(entity)
    }

    /**
     * Same mapping as setHomeData, taken from companyCoord.
     */
    private fun setCompanyData(it: TravleSettingUploadEntity) {
        var entity = SearchPoIEntity()
        entity.cityName = it.companyCoord!!.cityName
        entity.cityCode = it.companyCoord!!.cityCode
        entity.adCode = it.companyCoord!!.adCode
        entity.address = it.companyCoord!!.placeInfo
        entity.title = it.companyCoord!!.placeInfo
        entity.latlng = LatLng(
            it.companyCoord!!.placeCoordLat.toDouble(),
            it.companyCoord!!.placeCoordLng.toDouble()
        )
        sendData(entity)
    }


    /**
     * The entity is posted 400 ms later on the adType channel while the activity finishes at once;
     * clearing the text also triggers afterTextChange with an empty string.
     */
    private fun sendData(entity: SearchPoIEntity) {
        LiveEventBus.get(adType, SearchPoIEntity::class.java).postDelay(entity, 400)
        findViewById<EditText>(R.id.toolbar_et_search).text.clear();
        finish()
    }

    /**
     * Stops updates, then destroys the client and nulls it, so a repeated call finds nothing to
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopSingleLocation()
        if (null != locationClientSingle) {
            locationClientSingle!!.onDestroy()
            locationClientSingle = null
        }
    }

}
