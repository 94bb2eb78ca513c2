/*
 * Driver-side screen state, held as LiveData that views observe: account info, trip settings,
 * in-progress trips and passenger counts by area, each filled by a repository call through the
 * shared request helpers. Trip settings are cached as JSON in a file named "travleSetting" under
 * the app's files directory. The cached copy is posted first and replaced only by a server reply
 * that carries an off-duty time. disPlayPoiEntity then copies the home and company coordinates
 * from those settings into startPoi and endPoi.
 */
package com.mitania.drvierlib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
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
import com.mitania.drvierlib.data.model.AreaPassengerEntity
import com.mitania.drvierlib.data.model.CityPassengerTripEntity
import com.mitania.drvierlib.data.model.DriverTripInProgressEntity
import com.mitania.drvierlib.data.model.PassNumByAreaEntity
import com.mitania.drvierlib.data.repository.DriverRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import java.util.ArrayList

class DriverViewModel : BaseViewModel() {

    /**
     * Filled twice per settings request: first from the local file, then from a valid server
     * reply.
     */
    var travleSettingData = MutableLiveData<TravleSettingUploadEntity>()

    //用户信息
    var accountInfo = MutableLiveData<ResultState<UserInfo>>()

    //乘客数到达实体
    var passNumByAreaLive = MutableLiveData<PassNumByAreaEntity>()

    //行程列表
    var driverInProgressList = MutableLiveData<ArrayList<DriverTripInProgressEntity>>()
    /**
     * Mutated in place by disPlayPoiEntity; these are plain fields, so nothing is notified when
     * they change.
     */
    var startPoi = SearchPoIEntity()
    var endPoi = SearchPoIEntity()

    /**查询用户信息**/
    fun requestUserInfoData(){
        request({
            DriverRepository.INSTANCE.getUserInfoDetaily()
        }, accountInfo)

    }

    /**保存用户信息到本地缓存*/
    fun saveAccountInfo(profile: UserInfo) {
        CacheUtil.setUser(profile)
    }


    /**请求行程设置信息*/
    fun requestUserTravleSettingInfo() {
        // 先从本地读取已保存的设置
        readTravleSettingData()?.let { travleSettingData.postValue(it) }
        
        // Uses the unchecked variant, so the success callback checks for code "1" and non-null
        // content itself.
        requestNoCheck(
            {
                DriverRepository.INSTANCE.requestUserTravleSettingInfo()
            },
            success = { it ->
                if (it.code == "1" && it.content != null) {
                    // 检查 offDutyTime 是否为 null 或空值
                    val offDutyTime = it.content.offDutyTime
                    // Returning here keeps whatever the local file already posted and leaves the
                    // file unchanged.
                    if (offDutyTime.isNullOrEmpty()) {
                        // 如果 offDutyTime 为空，不更新也不保存数据
                        return@requestNoCheck
                    }
                    // 接口返回有效数据，更新并保存
                    travleSettingData.postValue(it.content)
                    // Persisting the reply means the next call's local read starts from this
                    // server value.
                    saveTravleSettingData(it.content)
                }
            },
            error = {
                // 接口请求失败时不做处理
            }
        )
    }

    /**读取已保存的设置*/
    private fun readTravleSettingData(): TravleSettingUploadEntity? {
        // Reads the same file name that saveTravleSettingData writes; null here means the caller
        // posts nothing from cache.
        val dire = FileUtils.getFile(appContext.filesDir, "travleSetting")

        if (dire != null) {
            val s = FileUtils.readFileToString(dire)
            val fromJson = Gson().fromJson(s, TravleSettingUploadEntity::class.java)
            return fromJson
        }
        return null
    }

    /**保存行程信息到本地*/
    fun saveTravleSettingData(content: TravleSettingUploadEntity) {

        // The settings are written as one Gson JSON string, which readTravleSettingData parses
        // back into the same entity type.
        var dire = FileUtils.createFile(appContext.filesDir, "travleSetting", appContext)
        if (dire != null) {
            val s = Gson().toJson(content)
            FileUtils.saveStringToFile(dire, s)
        }
    }


    //查询司机进行中的行程
    fun requestDriverTripInProgressTrip() {
        request(
            { DriverRepository.INSTANCE.requestDriverTripInProgressTrip() },
            {
                driverInProgressList.postValue(it)
            }, {
                // Any error whose code differs from the success key stops the timer and posts an
                // empty list so the screen shows its empty view; the toast below runs for every
                // error.
                if (it.errCode != ResponseCode.SUCCESS.key) {
                    finishTimer()
                    loge("当前logn finishTimer循环")
                    driverInProgressList.postValue(arrayListOf()) //没有行程时通知界面显示空视图
                }
                toast(appContext, it.errorMsg)
            }, isShowDialog = false
        )
    }

    fun startDriverInProgressTripTimer() {
    }

    /**显示开始 结束地点的信息*/
    fun disPlayPoiEntity(type: String) {
        // Reads the current value, not a pending postValue, so it does nothing until settings have
        // reached the main thread.
        travleSettingData.value?.let {
            // "go" maps home to start and company to end; any other string, for example "back",
            // swaps them.
            if (type == "go") {//从家出发
                it.homeCoord?.let {
                    startPoi.adCode = it.adCode
                    startPoi.cityName = it.cityName
                    startPoi.cityCode = it.cityCode
                    startPoi.latlng = LatLng(it.placeCoordLat.toDouble(), it.placeCoordLng.toDouble())
                    startPoi.title = it.placeInfo
                }
                it.companyCoord?.let {
                    endPoi.adCode = it.adCode
                    endPoi.cityName = it.cityName
                    endPoi.cityCode = it.cityCode
                    endPoi.latlng = LatLng(it.placeCoordLat.toDouble(), it.placeCoordLng.toDouble())
                    endPoi.title = it.placeInfo
                }

            } else {//下班回家
                it.companyCoord?.let {
                    startPoi.adCode = it.adCode
                    startPoi.cityName = it.cityName
                    startPoi.cityCode = it.cityCode
                    startPoi.latlng = LatLng(it.placeCoordLat.toDouble(), it.placeCoordLng.toDouble())
                    startPoi.title = it.placeInfo
                }
                it.homeCoord?.let {
                    endPoi.adCode = it.adCode
                    endPoi.cityName = it.cityName
                    endPoi.cityCode = it.cityCode
                    endPoi.latlng = LatLng(it.placeCoordLat.toDouble(), it.placeCoordLng.toDouble())
                    endPoi.title = it.placeInfo
                }
            }
        }
    }


    /**
     * Only logs; no timer is stopped here.
     */
    override fun onCleared() {
        super.onCleared()
        loge("onCleared timer")
    }


    fun finishTimer() {
        loge("finishTimer timer")
    }


    /**
     * Gates requestPassTripNumByArea so the area counts are fetched at most once per ViewModel.
     */
    var isFristRequest: Boolean = true

    /**
     * 按区域请求乘客行程数量
     */
    fun requestPassTripNumByArea(cityCode: String) {

        // 只在第一次请求且城市编码不为空时请求
        if (isFristRequest && !cityCode.isNullOrBlank()) {
            request({
                DriverRepository.INSTANCE.requestPassTripNumByArea(cityCode)
            }, {
                passNumByAreaLive.postValue(it)
            }, {

            })
            // Set as soon as the request is launched, so a failed request is not retried by later
            // calls; a blank cityCode leaves the flag true.
            isFristRequest = false
        }
    }

    /**
     * 搜索区域行程
     */
    fun requetsSearchAreaPassengerTrip(entity: AreaPassengerEntity) {
        // The result is not stored or posted; only failures reach the user, as a toast.
        request({
            DriverRepository.INSTANCE.requetsSearchAreaPassengerTrip(entity)
        }, {
        }, {
            toast(appContext, it.errorMsg)
        })
    }

    /**
     * 搜索城市乘客行程
     */
    fun requetsSearchCityPassengerTrip(entity: CityPassengerTripEntity) {
        // As with the area search, a successful result is dropped and only the error message is
        // shown.
        request({
            DriverRepository.INSTANCE.requetsSearchCityPassengerTrip(entity)
        }, {
        }, {
            toast(appContext, it.errorMsg)
        })
    }


}
