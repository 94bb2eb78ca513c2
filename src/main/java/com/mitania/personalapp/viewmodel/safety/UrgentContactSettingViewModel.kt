/*
 * Loads the emergency contact list, and reads and toggles the auto-share travel setting, all
 * through PersonRepository, publishing results as LiveData for observers. Contacts go through
 * request, which posts only the unwrapped list on success and does nothing on error. The two
 * share-status calls use requestNoCheck, which hands the whole ResultState of the ApiResponse to
 * the matching LiveData.
 */
package com.mitania.personalapp.viewmodel.safety

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.ContactEntity
import com.mitania.personalapp.data.repository.PersonRepository

class UrgentContactSettingViewModel : BaseViewModel() {
    val contacts = MutableLiveData<ArrayList<ContactEntity>>()
    /**
     * Holds the result of reading the current auto-share setting, while checkedChangeStatus holds
     * the result of changing it.
     */
    val autoShareStatus = MutableLiveData<ResultState<ApiResponse<String>>>()
    val checkedChangeStatus = MutableLiveData<ResultState<ApiResponse<String>>>()

    fun requestContacts() {
        request({
            PersonRepository.INSTANCE.requestContacts()
        }, {
            contacts.postValue(it)
        }, {
        }, isShowDialog = true)
    }

    fun autoShareTravelChangeStatus(checked: Boolean) {
        requestNoCheck(
            {
                // The switch state is sent as a string, for example checked = true sends "YES" and
                // false sends "NO".
                val status = if (checked) "YES" else "NO"
                PersonRepository.INSTANCE.autoShareTravelChangeStatus(status)
            },
            checkedChangeStatus, true
        )
    }

    fun autoShareTravelStatus() {
        requestNoCheck(
            {
                PersonRepository.INSTANCE.autoShareTravelStatus()
            },
            autoShareStatus
        )
    }


}
