/*
 * Feeds a driver address-selection screen through three LiveData holders: a city list, a shared
 * search list and a work-hours setting. The city list comes from a cached JSON file when it has
 * content, and otherwise from the repository, which sorts the cities, writes them to that file and
 * posts them. Search history and AMap input tips both post into searchHistoryList, so observers
 * see whichever result arrived last. requestPOI reads selectCityName and selectCityCode, so these
 * should be set before a query.
 */
package com.mitania.drvierlib.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mitania.citypickerlib.model.City
import com.mitania.citypickerlib.model.PinyinComparator
import com.mitania.citypickerlib.util.CityPickerUtil
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.SearchPoIEntity
import com.mitania.corelibrary.entity.TravleSettingUploadEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.FileUtils
import com.mitania.drvierlib.data.repository.DriverRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Collections

class SelectDriverAdViewModel : BaseViewModel() {
    /**
     * Holds either server history (only address filled) or POI suggestions; a failed tip query
     * posts null, so observers must accept null.
     */
    var searchHistoryList = MutableLiveData<ArrayList<SearchPoIEntity>>()
    var cityListData = MutableLiveData<ArrayList<City>>()
    var travleSettingData = MutableLiveData<TravleSettingUploadEntity>()

    /**
     * Read by requestPOI as the query city and copied into each suggestion, together with
     * selectCityCode.
     */
    var selectCityName = ""
    var selectCityCode = ""

    var currentPage = 1

    fun loadCitysData() {
        viewModelScope.launch {
            // File reading and JSON parsing run on Dispatchers.IO; the async result is never
            // awaited, and data leaves through postValue, which accepts calls from background
            // threads.
            async<Unit>(Dispatchers.IO) {
                val file = FileUtils.createFile(appContext.filesDir, "cityList", appContext)
                // If createFile returns null, nothing is read or requested and cityListData keeps
                // its old value.
                file?.let {
                    val jsonString = FileUtils.readFileToString(file)
                    // An empty cache means no list has been saved yet, so the network path fills
                    // the file.
                    if (jsonString.isEmpty()) {
                        //请求网络
                        requestCitys()
                    } else {
                        val gson = Gson()
                        // Builds a List<City> type at runtime because generic arguments are
                        // erased; Gson then creates an ArrayList for the List, matching the
                        // declared type.
                        val type = TypeToken.getParameterized(
                            List::class.java,
                            City::class.java
                        ).type
                        val cityList =
                            gson.fromJson<ArrayList<City>>(jsonString, type)
                        cityListData.postValue(cityList)
                    }
                }
            }
        }
    }

    private fun requestCitys(){
        request({
            DriverRepository.INSTANCE.getCitys()
        }, { cityData ->
            loge("数据 ${cityData.size}")
            var cityList = ArrayList<City>()
            for (item in cityData) {
                val city = City(
                    item.name,
                    item.areaCode,
                    item.cityCode,
                    CityPickerUtil.ToFirstChar(item.name),
                    item.center
                )
                cityList.add(city)
            }
            // Sorting before saving means the cached file is already ordered, so loadCitysData can
            // post it without sorting again.
            Collections.sort(cityList, PinyinComparator())
            //把城市数据写入文件
            val file = FileUtils.createFile(appContext.filesDir, "cityList", appContext)
            val json = Gson().toJson(cityList)
            file?.apply {
                FileUtils.saveStringToFile(this, json)
            }
            // On failure nothing is written or posted; the error message is only logged and shown
            // as a toast.
            cityListData.postValue(cityList)
        }, {
            //网络错误
            loge("数据 ${it.message}")
            appContext.toast(it.message)
        })
    }

    fun searchHistoryList() {
        request({
            DriverRepository.INSTANCE.searchHistoryList()
        }, {
            // An empty history posts nothing, leaving any earlier list, such as POI suggestions,
            // on screen.
            if (it.size > 0) {
                val list = ArrayList<SearchPoIEntity>()
                for (item in it) {
                    val poi = SearchPoIEntity()
                    poi.address = item.word
                    list.add(poi)
                }
                searchHistoryList.postValue(list)
            }
        }, {

        })
    }

    fun searchHistoryAdd(word: String) {
        // Success and error are both ignored, so the list shown does not change until
        // searchHistoryList is called again.
        request({
            DriverRepository.INSTANCE.searchHistoryAdd(word)
        }, {

        }, {

        })
    }

    fun searchHistoryDelete(id: String) {
        request({
            DriverRepository.INSTANCE.searchHistoryDelete(id)
        }, {

        }, {

        })
    }

    /**
     * 请求工时设置
     */
    fun loadTravleSetting() {
        // requestNoCheck leaves the response code to this block; only code "1" posts, and any
        // other code posts nothing.
        requestNoCheck({
            DriverRepository.INSTANCE.requestTravleSetting()
        }, {
            if (it.code == "1") {
                if (it.content?.offDutyTime != null) {
                    travleSettingData.postValue((it.content))
                } else {
                    loge("requestTravleSettingInfo 数据为空")
                    // A response without offDutyTime still posts a fresh default entity, so
                    // observers get a non-null value.
                    travleSettingData.postValue((TravleSettingUploadEntity()))
                }
            }
        }, {
        })
    }

    /**
     * 模糊查找POI
     */
    fun requestPOI(newText: String) {
        loge("cityName $selectCityName")
        //初始化查询条件
        val inputquery = InputtipsQuery(newText, selectCityName)
        // With cityLimit set, tips are restricted to selectCityName.
        inputquery.cityLimit = true
        val inputTips = Inputtips(appContext, inputquery)
        inputTips.setInputtipsListener(object : Inputtips.InputtipsListener {
            override fun onGetInputtips(tipList: MutableList<Tip>?, rCode: Int) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    val list = ArrayList<SearchPoIEntity>()
                    for (tip in tipList!!) {
                        val name = tip.name
                        //只保留有名称且有坐标的提示
                        if (!name.isNullOrEmpty()) {
                            if (tip.point != null) {
                                loge("selectCityName $selectCityName")
                                loge("测试poiItem :$tip ")
                                val poiItem = SearchPoIEntity()
                                poiItem.adCode = tip.adcode
                                poiItem.cityName = selectCityName
                                // Address is preferred and district is the fallback, e.g. a blank
                                // address with district "D" stores "D".
                                val markerAddress = if (tip.address.isNotBlank()) {
                                    tip.address
                                } else {
                                    tip.district
                                }
                                poiItem.address = markerAddress
                                poiItem.latlng =
                                    LatLng(tip.point.latitude, tip.point.longitude)
                                poiItem.title = tip.name
                                poiItem.cityCode = selectCityCode
                                list.add(poiItem)
                            }
                        }
                    }
                    // Posts even an empty list, which replaces any history that was shown.
                    searchHistoryList.postValue(list)
                } else {
                    searchHistoryList.postValue(null)
                }
            }
        })
        // The request is asynchronous with no cancellation, so an earlier query's tips can arrive
        // after a later one's and overwrite them.
        inputTips.requestInputtipsAsyn()
    }
}
