/*
 * Loads the user's membership renewal records page by page into orderRecordList and reports
 * failures through errorCode. mPageIndex holds the page to request next. A refresh resets it to 1,
 * and a successful full page moves it to the server's nextPage.
 */
package com.mitania.personalapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.MemberRenewalRecordEntity
import com.mitania.personalapp.data.model.entity.RequestOrderEntity
import com.mitania.personalapp.data.repository.PersonRepository

/**
 * 会员续费记录
 */
class MemberRenwalRecordViewModel : BaseViewModel() {

    var mPageIndex: Int = 1

    /**
     * 我的会员等级-会员续费记录状态
     */
    var orderRecordList: MutableLiveData<List<MemberRenewalRecordEntity>> =
        MutableLiveData()
    var errorCode: MutableLiveData<String?> = MutableLiveData()

    init {
        // The first page is requested as soon as the view model is constructed.
        requestMemberRenwalRecord()
    }

    /**
     * 我的会员等级-续费记录
     */
    fun requestMemberRenwalRecord(pullToRefresh: Boolean = true) {
        if (pullToRefresh) {
            mPageIndex = 1
        }
        var mOrderBody = RequestOrderEntity()
        mOrderBody.pageNo = mPageIndex
        request(
            { PersonRepository.INSTANCE.requestMemberRenwalRecord(mOrderBody) },
            {
                //请求成功
                if (it.list.size < 10) {
                    loge("最后一页")
                } else {
                    loge("还有数据" + it.pagination.totalPage)
                    mPageIndex = it.pagination.nextPage
                }
                // Each post replaces the previous value with just this page. Any appending for
                // load-more has to happen in the observer.
                orderRecordList.postValue(it.list)
            },
            {
                //请求失败
                loge("Errorc错误" + it.errCode + " " + it.errorMsg)
                // Only errorLog is posted to observers. errCode and errorMsg are only logged.
                errorCode.postValue(it.errorLog)
            }
        )
    }
}
