/*
 * Loads paged trip lists for the passenger or the driver role from PersonRepository, posts each
 * loaded page to orderList and posts the errorLog of any failure to errorCode. Both request
 * methods read and advance the same mPageIndex, so a load-more call continues from whichever list
 * moved it last.
 */
package com.mitania.personalapp.viewmodel.myorder

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.OrderEntity
import com.mitania.personalapp.data.model.entity.RequestOrderEntity
import com.mitania.personalapp.data.repository.PersonRepository

class MyOrderListViewModel : BaseViewModel() {
    val tabList = arrayListOf<String>("乘客", "车主")
    var orderList = MutableLiveData<List<OrderEntity>>()
    var errorCode = MutableLiveData<String>()
    /**
     * Page number sent as pageNo; reset to 1 on refresh and otherwise moved only by a full page.
     */
    var mPageIndex = 1

    fun requestPassengerDatas(pullToRefresh: Boolean = true) {
        // The default of true makes a plain call reload the first page.
        if (pullToRefresh) mPageIndex = 1
        val requestEntity = RequestOrderEntity()
        requestEntity.pageNo = mPageIndex
        request({
            val responseEntity =
                PersonRepository.INSTANCE.getPassengerTripList(requestEntity)
            return@request responseEntity
        }, {
            // 不足一页（10 条）即为最后一页
            if (it.list.size < 10) {
                loge("最后一页")
            } else {
                loge("还有数据" + it.pagination.totalPage)
                // For example, 10 items with nextPage 3 make the next load-more ask for page 3; 7
                // items leave the index as it was.
                mPageIndex = it.pagination.nextPage
            }
            // Only the page just loaded is posted, so any appending to earlier pages is left to
            // the observer.
            orderList.postValue(it.list)
        }, {
            loge("Errorc错误" + it.errCode + " " + it.errorMsg)
            // Observers get errorLog, while the log line shows errCode and errorMsg.
            errorCode.postValue(it.errorLog)
        })
    }

    /**
     * Works like requestPassengerDatas but calls the driver trip endpoint.
     */
    fun requestDriverDatas(pullToRefresh: Boolean = true) {
        if (pullToRefresh) mPageIndex = 1
        val requestEntity = RequestOrderEntity()
        requestEntity.pageNo = mPageIndex
        request({

            val responseEntity = PersonRepository.INSTANCE.getDriverTripList(requestEntity)
            return@request responseEntity
        }, {
            // 不足一页（10 条）即为最后一页
            if (it.list.size < 10) {
                loge("最后一页")
            } else {
                loge("还有数据")
                mPageIndex = it.pagination.nextPage
            }
            orderList.postValue(it.list)
        }, {
            loge("Errorc错误" + it.errCode + " " + it.errorMsg)
            errorCode.postValue(it.errorLog)
        })
    }
}
