/*
 * Loads feedback options into faceBackData and submits feedback into faceBackMesage. The
 * submission is built from the typed text plus the ids of the items marked selected. Empty text
 * stops before any request and shows a toast instead.
 */
package com.mitania.settinglib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.settinglib.data.model.entity.FaceBackItemEntity
import com.mitania.settinglib.data.model.entity.FaceBackMessageSubmitEntity
import com.mitania.settinglib.data.repository.SettingRepository

/**
 * 意见反馈
 */
class FaceBackViewModel : BaseViewModel() {

    /**
     * Result of requestFaceBackDatas, filled by passing this LiveData to request.
     */
    var faceBackData = MutableLiveData<ResultState<ArrayList<FaceBackItemEntity>>>()

    fun requestFaceBackDatas() {
        request({
            SettingRepository.INSTANCE.requestFaceBackData()
        }, faceBackData, true)
    }

    var faceBackMesage = MutableLiveData<ResultState<ApiResponse<String>>>()

    fun requestFaceBackMessage(idea: String, data: List<FaceBackItemEntity>) {
        // Only an empty string is rejected, so whitespace-only text such as " " passes and is
        // submitted.
        if (idea.isEmpty()) {
            getAppContext().toast("问题描述不能为空")
        } else {
            val selectIdeas = arrayListOf<Long>()
            // Example: items with ids 3 (selected) and 5 (unselected) give [3]. An empty list
            // submits an empty id list.
            data.forEach {
                if (it.isSelect) selectIdeas.add(it.id)
            }
            requestNoCheck({
                val faceBackMessage =
                    FaceBackMessageSubmitEntity(idea, selectIdeas)
                SettingRepository.INSTANCE.requestPostFaceBackMessage(faceBackMessage)
            }, faceBackMesage, true)
        }
    }
}
