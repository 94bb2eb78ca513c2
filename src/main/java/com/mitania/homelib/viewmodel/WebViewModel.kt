/*
 * Fetches text content for a web screen by type and posts the whole ResultState to webData, so
 * observers handle both loaded text and failures.
 */
package com.mitania.homelib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.HtmlTextEntity
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.state.ResultState
import com.mitania.homelib.data.repository.HomeRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class WebViewModel: BaseViewModel() {
    var webData = MutableLiveData<ResultState<HtmlTextEntity>>()

    var type: String? =null

    /**
     * Requests nothing while type is null; the string argument is the loading message passed to
     * request.
     */
    fun requestWeb() {
        type?.let {
            request(
                { HomeRepository.INSTANCE.requestCopyWriting(it) },
                webData,
                true,
                "努力加载中..."
            )
        }
    }
}
