/*
 * Backs the home map screen. It loads the user's profile, the saved commute settings and any
 * in-progress trips through HomeRepository, and exposes the results as LiveData. Commute settings
 * are also kept as a JSON file in filesDir, and that file is deleted when the server returns no
 * off-duty time. setPoiEntity turns the saved home and company places into start and end points.
 * disposeRegeocodeSearched turns a reverse-geocode result into the start point. The screen
 * observes startPoiLiveData and endPoiLiveData, which both paths write, so whichever posts last
 * decides what is shown.
 */
package com.mitania.homelib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.gson.Gson
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.base.entity.SearchPoIEntity
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.entity.TravleSettingUploadEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.corelibrary.state.ResultState
import com.mitania.corelibrary.utils.CacheUtil
import com.mitania.corelibrary.utils.FileUtils
import com.mitania.homelib.data.model.PassengerInProgressTripEntity
import com.mitania.homelib.data.repository.HomeRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class HomeViewModel : BaseViewModel() {


    var mMyLocationMarker: Marker? = null
    var myLocationLatLng: LatLng? = null

    var isStopGeoAddress = false
    //屏幕中心经纬度
    var screenCenterLatLng: LatLng? = null
    /**
     * Written with postValue by setPoiEntity and with value by disposeRegeocodeSearched, so the
     * last writer decides the shown start point.
     */
    var startPoiLiveData: MutableLiveData<SearchPoIEntity> = MutableLiveData()
    var endPoiLiveData: MutableLiveData<SearchPoIEntity> = MutableLiveData()

    fun requestUserInfoData() {
        // The outcome of the profile call is delivered into accountInfo, which the screen
        // observes.
        request(
            { HomeRepository.INSTANCE.getProfileDetaily() },
            accountInfo,
        )
    }

    fun saveAccountInfo(profile: UserInfo) {
        CacheUtil.setUser(profile)
    }

    var accountInfo: MutableLiveData<ResultState<UserInfo>> = MutableLiveData()


    /**
     * 获取常用地址设置
     */
    fun requestTravleSettingInfo() {
        // Uses the no-check variant with an empty failure lambda, so network or server errors are
        // silently ignored and the previous travleSettingData value stays.
        requestNoCheck(
            { HomeRepository.INSTANCE.requestTravleSettingInfo() },
            {
                // Only code "1" with non-null content is handled; any other code leaves both the
                // LiveData and the cached file untouched.
                if (it.code == "1" && it.content != null) {
                    // A non-empty offDutyTime is treated as the sign that settings exist;
                    // otherwise the cached file is removed so later reads do not return stale
                    // settings.
                    if (!it.content?.offDutyTime.isNullOrEmpty()) {
                        "requestTravleSettingInfo ".loge()
                        travleSettingData.postValue(it.content)
                        saveTravleSettingData(it.content!!)
                    } else {
                        "requestTravleSettingInfo 数据为空".loge()
                        // Obtains the file handle through createFile and deletes it; if createFile
                        // returns null, nothing is deleted.
                        FileUtils.createFile(appContext.filesDir, "travleSetting",appContext)?.delete()
                    }
                }
            },
            {

            }
        )
    }

    var travleSettingData: MutableLiveData<TravleSettingUploadEntity> = MutableLiveData()

    /**
     * Serializes the whole entity with Gson into the "travleSetting" file under filesDir; if
     * createFile returns null, nothing is written and no error is raised.
     */
    fun saveTravleSettingData(content: TravleSettingUploadEntity) {
        var file = FileUtils.createFile(appContext.filesDir, "travleSetting",appContext)
        if (file != null) {

            val json = Gson().toJson(content)
            FileUtils.saveStringToFile(file, json)
        }
    }

    /**
     * Reads the same "travleSetting" file and parses it back with Gson; returns null when getFile
     * yields no file.
     */
    private fun readTravleSettingData(): TravleSettingUploadEntity? {
        var file = FileUtils.getFile(appContext.filesDir, "travleSetting")
        if (file != null) {
            var string = FileUtils.readFileToString(file);
            return Gson().fromJson(string, TravleSettingUploadEntity::class.java)
        }
        return null
    }

    /**
     * 查询是否有正在进行的订单
     */
    var inProgressData: MutableLiveData<ArrayList<PassengerInProgressTripEntity>> = MutableLiveData()
    fun requestInProgressTrip() {
        request(
            { HomeRepository.INSTANCE.requestInProgressTrip() },
            {
                // Assigns with value rather than postValue, so this success callback must run on
                // the main thread.
                inProgressData.value = it
            },
            {
                "当前logn ${it.errCode}".loge()
                "当前logn ${it.message}".loge()
                // This branch only logs; the toast below is shown for every error, including one
                // whose errCode equals SUCCESS.
                if (it.errCode != ResponseCode.SUCCESS.key) {
                    "当前logn finishTimer循环".loge()
                }

                appContext.toast(it.errorMsg)
            }
        )
    }

    /**
     * 设置 轨迹收藏位置 转化为poiEntity
     */
    fun setPoiEntity(content: TravleSettingUploadEntity, type: String) {
        // "go" maps home to start and company to end; any other type string reverses them, e.g.
        // "back" gives company as start and home as end. A missing coordinate skips that side, so
        // the earlier start or end value remains.
        if (type == "go") {
            content.homeCoord?.let {
                val poiBean = SearchPoIEntity()
                poiBean.adCode = it.adCode
                poiBean.cityName = it.cityName
                poiBean.cityCode = it.cityCode

                poiBean.latlng = LatLng(
                    it.placeCoordLat.toDouble(),
                    it.placeCoordLng.toDouble()
                )
                poiBean.title = it.placeInfo
                startPoiLiveData.postValue(poiBean)
            }

            content.companyCoord?.let {
                val poiBean = SearchPoIEntity()
                poiBean.adCode = it.adCode
                poiBean.cityName = it.cityName
                poiBean.cityCode = it.cityCode

                poiBean.latlng = LatLng(
                    it.placeCoordLat.toDouble(),
                    it.placeCoordLng.toDouble()
                )
                poiBean.title = it.placeInfo
                endPoiLiveData.postValue(poiBean)
            }
        } else {
            content.companyCoord?.let {
                val poiBean = SearchPoIEntity()
                poiBean.adCode = it.adCode
                poiBean.cityName = it.cityName
                poiBean.cityCode = it.cityCode

                poiBean.latlng = LatLng(
                    it.placeCoordLat.toDouble(),
                    it.placeCoordLng.toDouble()
                )
                poiBean.title = it.placeInfo
                startPoiLiveData.postValue(poiBean)
            }
            content.homeCoord?.let {
                val poiBean = SearchPoIEntity()
                poiBean.adCode = it.adCode
                poiBean.cityName = it.cityName
                poiBean.cityCode = it.cityCode

                poiBean.latlng = LatLng(
                    it.placeCoordLat.toDouble(),
                    it.placeCoordLng.toDouble()
                )
                poiBean.title = it.placeInfo
                endPoiLiveData.postValue(poiBean)
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        "onCleared timer".loge()

    }

    /**
     * 首次定位 放大地图到比例尺为17的级别
     */
    var mFirstFix = true
    /**
     * Builds the start point by priority: first POI, else first business area, else the building
     * name, else the formatted address. For example, with no POIs, no business areas and an empty
     * building, the title becomes formatAddress and the position becomes the queried point. A null
     * result or address posts nothing.
     */
    fun disposeRegeocodeSearched(result: RegeocodeResult?) {
        var poiBean = SearchPoIEntity()
        if (result != null && result.regeocodeAddress != null) {
            val loc = result.regeocodeAddress
            "province ${loc.province}".loge()
            "formatAddress ${loc.formatAddress}".loge()
            "district ${loc.district}".loge()
            "township ${loc.township}".loge()
            "adCode ${loc.adCode}".loge()
            "streetNumber ${loc.streetNumber.number}".loge()
            "streetNumber ${loc.streetNumber.street}".loge()
            "streetNumber ${loc.streetNumber.direction}".loge()
            "neighborhood ${loc.neighborhood}".loge()
            "pois  ${loc.pois.toString()}".loge()

            val query = result.regeocodeQuery
            "poiType  ${query.poiType}".loge()
            "poiType  ${query.extensions}".loge()


            // The address and city fields come from the geocode address in every branch; only the
            // title and position vary.
            poiBean.adCode = loc.adCode
            poiBean.address = loc.formatAddress
            poiBean.cityName = loc.city
            poiBean.cityCode = loc.cityCode
            val pois = loc.pois
            if (pois.size > 0) {
                val poi = pois[0]
                poiBean.title = poi.title
                // Uses the POI's own coordinates, not the queried point, so the start can differ
                // slightly from where the map was centered.
                poiBean.latlng = LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude)
            } else if (loc.businessAreas.size > 0) {
                val businessArea = loc.businessAreas[0]
                poiBean.title = businessArea.name
                poiBean.latlng = LatLng(
                    businessArea.centerPoint.latitude,
                    businessArea.centerPoint.longitude
                )
            } else if (loc.building.isNotEmpty()) {
                // The building and fallback branches reuse the query point, because these cases
                // carry no coordinate of their own.
                poiBean.title = loc.building
                poiBean.latlng = LatLng(
                    result.regeocodeQuery.point.latitude,
                    result.regeocodeQuery.point.longitude
                )
                "loc.building  ${loc.building}".loge()
            } else {
                poiBean.title = loc.formatAddress
                poiBean.latlng = LatLng(
                    result.regeocodeQuery.point.latitude,
                    result.regeocodeQuery.point.longitude
                )
            }
            // Assigned with value, so this must be called on the main thread, unlike the postValue
            // writes in setPoiEntity.
            startPoiLiveData.value = poiBean
        }

    }
    //我的定位点
    fun moveCamera(mAMap: AMap?, myLocationLatLng: LatLng?) {
        // Centers on the given point at zoom level 17; a null map makes this a no-op.
        mAMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                myLocationLatLng,
                17f
            )
        )
    }

    var index = 1

}
