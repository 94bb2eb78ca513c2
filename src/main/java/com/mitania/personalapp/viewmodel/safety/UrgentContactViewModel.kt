/*
 * Sends save, update and delete requests for an urgent contact through the repository singleton
 * with requestNoCheck, which shows a dialog and reports each request's state into a LiveData. Save
 * and update both report into contact, so an observer sees their results alike. Delete reports
 * into delcontact.
 */
package com.mitania.personalapp.viewmodel.safety

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.UpdateContactEntity
import com.mitania.personalapp.data.model.entity.UrgentContactEntity
import com.mitania.personalapp.data.repository.PersonRepository

/**
 * isGrantedPermissions is only held here: no method of this class reads or changes it after its
 * false default.
 */
class UrgentContactViewModel : BaseViewModel() {
    //是否赋予权限
    var isGrantedPermissions = false

    //紧急联系人信息
    val contact = MutableLiveData<ResultState<ApiResponse<String>>>()

    //删除紧急联系人
    val delcontact = MutableLiveData<ResultState<ApiResponse<String>>>()
    /**
     * Both strings go into the UrgentContactEntity unchecked, so empty or blank values are sent as
     * they are.
     */
    fun saveContact(name: String, phone: String) {
        LogUtil.wInfo("保存 name phone")
        val request = UrgentContactEntity(contactName = name, contactPhone = phone)
        requestNoCheck(
            block = { PersonRepository.INSTANCE.postUrgentContact(request) },
            resultState = contact,
            isShowDialog = true
        )
    }

    /**
     * 更新联系人
     */
    fun updateContact(updateContacts: UpdateContactEntity) {
        LogUtil.wInfo("保存 name phone")
        requestNoCheck(
            block = { PersonRepository.INSTANCE.updateContact(updateContacts) },
            resultState = contact,
            isShowDialog = true
        )
    }

    /**
     * 删除联系人
     */
    fun deleteContact(it: UpdateContactEntity) {
        // Only the entity's id reaches the repository, converted to a string. Every other field of
        // the argument is ignored.
        requestNoCheck(
            block = { PersonRepository.INSTANCE.deleteContact(it.id.toString()) },
            resultState = delcontact,
            isShowDialog = true
        )
    }
}
