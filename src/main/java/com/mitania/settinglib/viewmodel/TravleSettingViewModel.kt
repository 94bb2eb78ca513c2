/*
 * Loads and saves the user's leaving-home and coming-home travel settings: queryTravleSetting
 * fetches them and saveTravleSetting uploads submitTravleSetting, with its result state going to
 * submitTravleInfo.
 */
package com.mitania.settinglib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.entity.TravleSettingUploadEntity
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.settinglib.data.repository.SettingRepository

class TravleSettingViewModel : BaseViewModel() {

    // 出门 回家 的信息
    var travleInfo = MutableLiveData<TravleSettingUploadEntity>()

    //保存提交给服务器的数据
    var submitTravleSetting = TravleSettingUploadEntity()
    //提交路线设置 保存接口请求状态
    var submitTravleInfo = MutableLiveData<ResultState<ApiResponse<String>>>()


    /**
     * 保存出行设置
     */
    fun saveTravleSetting(){
        requestNoCheck({SettingRepository.INSTANCE.saveTravleSetting(submitTravleSetting)},submitTravleInfo,true)
    }

    /**
     * 查询出行设置
     */
    fun queryTravleSetting(){
        request({SettingRepository.INSTANCE.queryTravleSetting()},{
            if(it.homeCoord!=null){
                // Only a reply with homeCoord replaces the draft, so the fetched object itself
                // becomes what saveTravleSetting later sends. Otherwise the empty default stays
                // and errors are ignored.
                submitTravleSetting=it
                travleInfo.postValue(it)
            }
        },{})
    }


}
