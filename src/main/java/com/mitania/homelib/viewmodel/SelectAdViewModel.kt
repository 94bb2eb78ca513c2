/*
 * Backs a screen for choosing a city and searching places inside it. The city list is read from a
 * cached JSON file in app storage, or fetched from the repository when that file is empty, then
 * converted, sorted with PinyinComparator, written back to the cache and posted to cityListData.
 * Place search uses AMap input tips limited to selectCityName, and every result is stamped with
 * selectCityName and selectCityCode, so both should be set before requestPOI runs. Taxi on-duty
 * and off-duty times come from a separate request and are posted to travleSettingData.
 */
package com.mitania.homelib.viewmodel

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
import com.mitania.corelibrary.base.entity.CitysEntityItem
import com.mitania.corelibrary.base.entity.SearchPoIEntity
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.entity.TravleSettingUploadEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.FileUtils
import com.mitania.homelib.data.repository.HomeRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections

class SelectAdViewModel : BaseViewModel() {

    /**
     * Holds the latest input-tip results; null is posted instead of a list when the AMap query
     * returns a non-success code.
     */
    var searchHistoryList = MutableLiveData<ArrayList<SearchPoIEntity>>()

    //首页级联数据
    var cityListData = MutableLiveData<ArrayList<City>>()

    //出租车的上下班时间
    var travleSettingData = MutableLiveData<TravleSettingUploadEntity>()

    /**
     * Set by the caller before a search; used as the query city and copied onto each result.
     */
    var selectCityName = ""
    var selectCityCode = ""
    var currentPage = 1

    fun loadCitysData() {
        viewModelScope.launch {
            // File reading and JSON parsing run on the IO dispatcher, which is why results go out
            // through postValue rather than setValue.
            async(Dispatchers.IO) {
                //1.读文件
                //2.判断是否为空
                //2.1为空请求接口 2.2不为空展示数据
                val saveFile: File? = getAppContext().filesDir?.let {
                    FileUtils.createFile(it, "cityList", getAppContext())
                }
                if (saveFile != null) {
                    val allText = FileUtils.readFileToString(saveFile)

                    // An empty cache file means no list has been saved yet, so the list is fetched
                    // from the network instead.
                    if (allText!!.isEmpty()) {
                        requestCitys()
                    } else {
                        //开始解析
                        val type = TypeToken.getParameterized(List::class.java, City::class.java).type
                        var parseJson = Gson().fromJson<ArrayList<City>>(allText, type)
                        cityListData.postValue(parseJson)
                    }
                }
            }
        }
    }

    /*
     *请求城市列表
     */
    private fun requestCitys() {
        // On success the fetched list goes to displaycityData; on failure the message is logged
        // and shown as a toast.
        request({
            HomeRepository.INSTANCE.getCitys()
        }, {
            loge("数据 ${it.size}")
            //构建数据展示给用户
            displaycityData(it)

        }, {
            //加载失败
            loge("数据 ${it.message}")
            getAppContext().toast(it.message)
        })
    }

    /**
     * 对原始数据进行处理，给用户展示
     * 并且保存到本地
     */
    private fun displaycityData(cityMessageList: ArrayList<CitysEntityItem>) {
        viewModelScope.launch {
            async(Dispatchers.IO) {
                // Each CitysEntityItem becomes one City; the fourth argument is derived from the
                // name by CityPickerUtil.ToFirstChar.
                var parseJson = ArrayList<City>()
                for (item in cityMessageList) {
                    parseJson.add(
                        City(
                            item.name,
                            item.areaCode,
                            item.cityCode,
                            CityPickerUtil.ToFirstChar(item.name),
                            item.center
                        )
                    )
                }
                //开始排序
                Collections.sort(parseJson,
                    PinyinComparator()
                ) // 按字母A-Z进行排序

                //保存到本地
                val saveFile: File? = getAppContext().filesDir?.let {
                    FileUtils.createFile(it, "cityList", getAppContext())
                }

                //bean 转 字符串
                val json = Gson().toJson(parseJson)
                loge("shuchu $json")
                // Saving the sorted list lets the next loadCitysData call read it from the file
                // and skip requestCitys.
                if (saveFile != null) {
                    FileUtils.saveStringToFile(saveFile, json)
                }
                cityListData.postValue(parseJson)
            }.await()
        }
    }

    /**
     * 获得出租车上下班时间
     */
    fun loadTravleSetting() {
        requestNoCheck({ HomeRepository.INSTANCE.requestTravleSettingInfo() }, {
            // Only code "1" is handled; any other code, or a failed request, leaves
            // travleSettingData unchanged.
            if (it.code == "1") {
                //获取数据
                if (it.content != null && it.content?.offDutyTime != null) {
                    //获取上下班时间
                    travleSettingData.postValue(it.content)
                } else {
                    loge("requestTravleSettingInfo 数据为空")
                    // When content or its offDutyTime is missing, an empty entity is posted so
                    // observers still receive a value.
                    travleSettingData.postValue(TravleSettingUploadEntity())
                }
            }
        }, {
            //获取失败
        }
        )
    }

    fun requestPOI(newText: String) {
        //入参name 以及city,高德sdk提供的查询接口
        loge("selectCityName $selectCityName")
        val inputQuery = InputtipsQuery(newText, selectCityName)
        //只在当前城市搜索
        inputQuery.cityLimit = true
        val inputTips = Inputtips(getAppContext(), inputQuery)
        //回调进行输入提示，处理逻辑跟POI搜索一样
        inputTips.setInputtipsListener(object :
            Inputtips.InputtipsListener {
            override fun onGetInputtips(list: MutableList<Tip?>?, rCode: Int) {
                //回调
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    val tempList = ArrayList<SearchPoIEntity>()
                    list?.forEach {
                        val name = it!!.name
                        // Tips without a name or coordinates are skipped, since a null point
                        // cannot produce a LatLng for the result.
                        if (!name.isNullOrEmpty() && it.point != null) {
                            loge("selectCityName $selectCityName")
                            loge("测试poiItem :${it.toString()}")
                            loge("测试poiItem poiID :${it.poiID} adcode :${it.adcode} address :${it.address} ")
                            tempList.add(SearchPoIEntity().apply {
                                adCode = it.adcode
                                cityName = selectCityName
                                // A blank address falls back to the district text, so every result
                                // still has something to show.
                                address = if (it.address.isNotBlank()) it.address else it.district
                                latlng = LatLng(it.point.latitude, it.point.longitude)
                                title = it.name
                                cityCode = selectCityCode
                            })
                        }
                    }
                    searchHistoryList.postValue(tempList)
                } else {
                    searchHistoryList.postValue(null)
                }
            }
        })
        // Results arrive later in onGetInputtips; each completed query posts a new list that
        // replaces the previous one.
        inputTips.requestInputtipsAsyn()//开始进行异步查询
    }
}
