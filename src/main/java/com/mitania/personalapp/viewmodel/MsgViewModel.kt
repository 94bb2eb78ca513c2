/*
 * Supplies the message screen with two tab titles and their two list fragments, in matching order.
 * It pages through system notices and system messages from the repository. Both request methods
 * read and write the same mPageIndex. A refresh call resets it to 1, and a full page moves it to
 * the server's nextPage. Page results go to separate LiveData, and failures from either request go
 * to errorCode.
 */
package com.mitania.personalapp.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.base.getAppContext
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.RequestSystemEntity
import com.mitania.personalapp.data.model.entity.SystemMsgEntity
import com.mitania.personalapp.data.model.entity.SystemNoticeEntity
import com.mitania.personalapp.data.repository.PersonRepository
import com.mitania.personalapp.ui.fragment.msgpags.SystemMsgListFragment
import com.mitania.personalapp.ui.fragment.msgpags.SystemNoticeListFragment

class MsgViewModel : BaseViewModel() {
    /**
     * Title index 0 (notice) matches fragment index 0, and index 1 (message) matches fragment 1.
     */
    val msgListTl = arrayListOf(
        getAppContext().getStringRes(R.string.system_notice),
        getAppContext().getStringRes(R.string.system_msg)
    )

    /**
     * The fragments are created once for each ViewModel instance.
     */
    val msgFragment = arrayListOf<Fragment>(
        SystemNoticeListFragment().newInstance(), SystemMsgListFragment().newInstance())

    // 系统通知
   var systemNoticeList: MutableLiveData<List<SystemNoticeEntity>> = MutableLiveData()

    // 系统消息
    var systemMsgList :MutableLiveData<List<SystemMsgEntity>> = MutableLiveData()

    /**
     * Receives the errorLog of any failed notice or message request.
     */
    var errorCode: MutableLiveData<String> = MutableLiveData()

    //定义当前页码
    var mPageIndex = 1

    /**
     *  获取系统消息
     **/
    fun requestSystemMsgDatas(pullToRefresh: Boolean = true) {
        // The default true reloads from page 1. Passing false requests the page that the last full
        // response left in mPageIndex.
        if (pullToRefresh) mPageIndex = 1
        val requestEntity = RequestSystemEntity()
        requestEntity.pageNo = mPageIndex
        // Only the message request sets this business code; the notice request leaves it unset.
        requestEntity.businessCode = "SYSTEM_NOTIFY"
        request({ PersonRepository.INSTANCE.requestSystemMsgDatas(requestEntity) },
            {
                // A page with fewer than 10 items, such as 7, counts as the last one. mPageIndex
                // is not advanced, so another load-more asks for the same page again.
                if (it.list.size < 10) {
                    loge("最后一页")
                } else {
                    loge("还有数据")
                    mPageIndex = it.pagination.nextPage
                }
                // Only this page's items are posted, not a list gathered over all pages.
                systemMsgList.postValue(it.list)
            },
            {
                loge("Errorc错误${it.errCode} ${it.errorMsg}")
                errorCode.postValue(it.errorLog)
            })
    }

    /**
     *  获取系统通知
     **/
    fun requestSystemNoticeDatas(pullToRefresh: Boolean = true) {
        // Uses the same paging rule as the message request and the same shared mPageIndex.
        if (pullToRefresh) mPageIndex = 1
        val requestEntity = RequestSystemEntity()
        requestEntity.pageNo = mPageIndex
        request({ PersonRepository.INSTANCE.requestSystemNoticeDatas(requestEntity) },
            {
                if (it.list.size < 10) {
                    loge("最后一页")
                } else {
                    loge("还有数据")
                    mPageIndex = it.pagination.nextPage
                }
                systemNoticeList.postValue(it.list)
            },
            {
                loge("Errorc错误${it.errCode} ${it.errorMsg}")
                errorCode.postValue(it.errorLog)
            })
    }
}
