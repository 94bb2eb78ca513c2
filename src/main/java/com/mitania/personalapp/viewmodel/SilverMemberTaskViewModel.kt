/*
 * Loads the silver-member task list into LiveData as soon as the view model is created, and lets
 * the user claim a task by its id. A successful claim requests the list again, so observers of
 * orderRecordList see the updated tasks. A failed list load is reported through errorCode, while a
 * failed claim is only logged and shown as a toast.
 */
package com.mitania.personalapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.SilverMemberTaskEntity
import com.mitania.personalapp.data.repository.PersonRepository

class SilverMemberTaskViewModel: BaseViewModel() {
    var orderRecordList = MutableLiveData<List<SilverMemberTaskEntity>>()

    var errorCode = MutableLiveData<String>()

    var mPageIndex = 1

    /**
     * Runs on construction, so the first fetch starts before any observer attaches; LiveData keeps
     * the posted value for observers that attach later.
     */
    init {
        requestSilverMemberTaskList()
    }

    fun requestSilverMemberTaskList(){
        request(
            {
                PersonRepository.INSTANCE.requestSilverMemberTaskList()
            },

            {
                orderRecordList.postValue(it)
            },
            {
                loge("Errorc错误${it.errCode} ${it.errorMsg}")
                // Observers get errorLog, while errorCode and errorMsg only go to the log.
                errorCode.postValue(it.errorLog)
            }

        )
    }

    fun requestMemberReceiveTask(taskId: String){
        requestNoCheck(
            {
                PersonRepository.INSTANCE.requestMemberReceiveTask(taskId)
            },

            {
                appContext.toast("领取任务成功")
                // Refetch so the claimed task's new state reaches orderRecordList.
                requestSilverMemberTaskList()
            },
            {
                loge("Errorc错误${it.errCode} ${it.errorMsg}")
                appContext.toast(it.errorMsg)
            }

        )
    }
}
