package com.mitania.mvvmlib.base.viewmodel

import androidx.lifecycle.ViewModel
import com.mitania.mvvmlib.callback.livedata.UnPeekLiveData

/**
 * Base of every view model. loadingChange tells the screen that owns it to show or hide its
 * loading dialog (request(..., isShowDialog = true) uses it).
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        val showDialog by lazy { UnPeekLiveData<String>() }
        val dismissDialog by lazy { UnPeekLiveData<Boolean>() }
    }
}
