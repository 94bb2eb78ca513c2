/*
 * Loads the passenger-to-driver evaluation templates and submits an order evaluation, each through
 * a LiveData that carries a ResultState. The template list arrives already unwrapped, while the
 * submission result keeps the whole ApiResponse.
 */
package com.mitania.personalapp.viewmodel.myorder

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.OrderEvaluatePEntity
import com.mitania.personalapp.data.repository.PersonRepository

class OrderEvaluatePViewModel : BaseViewModel() {
    /**
     * Sent exactly as it is, so callers fill it in before calling postEvaluateData.
     */
    var evaluateAdd = OrderEvaluatePEntity()
    var evaluateResult = MutableLiveData<ResultState<ApiResponse<String>>>()
    var templateList = MutableLiveData<ResultState<ArrayList<TemplateEntity>>>()
    var togetherId = 0L
    var rating = 0f

    fun requestHitchMatchDatas() {
        request({
            val responseEntity =
                PersonRepository.INSTANCE.getPassengerTemplate("PASSENGERS_EVALUATE_DRIVERS")
            return@request responseEntity
        }, templateList, true)
    }

    fun postEvaluateData() {
        // Publishes the full ApiResponse into evaluateResult instead of only its data.
        requestNoCheck({
            val responseEntity = PersonRepository.INSTANCE.postOrderEvaluateData(evaluateAdd)
            return@requestNoCheck responseEntity
        }, evaluateResult, true)
    }
}
