/*
 * Loads per-area pass trip counts for a city and publishes them through LiveData to observers,
 * while failures surface as a toast carrying the error message.
 */
package com.mitania.drvierlib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.toast
import com.mitania.drvierlib.data.model.PassNumByAreaEntity
import com.mitania.drvierlib.data.repository.DriverRepository
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class SelectDestinationViewModel : BaseViewModel() {
    var passNumByAreaLive = MutableLiveData<PassNumByAreaEntity>()
    var temporaryType: String? = null

    fun requestPassTripNumByArea(cityCode: String) {
        // request gets the repository call, a success handler and an error handler; postValue is
        // used because it may be called from any thread.
        request({ DriverRepository.INSTANCE.requestPassTripNumByArea(cityCode) }, {
                passNumByAreaLive.postValue(it)
            }, { appContext.toast(it.errorMsg) })

    }

}
