/*
 * Loads paged bill, withdrawal and recharge-order lists from WalletRepository for a chosen month.
 * Each list goes to its own LiveData, with a matching LiveData for error messages. updateDealList
 * stores the month and calls loadTypeData, which picks one query from titleName, so titleName
 * should be set before the first update. All three queries share mPageIndex and yearMonth and
 * build a UserDealDataEntity from them before passing the repository call to request.
 */
package com.mitania.mywallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mywallet.data.model.entity.RechargeOrderEntity
import com.mitania.mywallet.data.model.entity.UserBillEntity
import com.mitania.mywallet.data.model.entity.UserDealDataEntity
import com.mitania.mywallet.data.model.entity.WithDrawalEntity
import com.mitania.mywallet.data.repository.WalletRepository

class WalletDealDetailViewModel : BaseViewModel() {
    /**
     * Receives each page's list on its own; the code posts only the latest page, not a merged
     * list.
     */
    var mData: MutableLiveData<ArrayList<UserBillEntity>> = MutableLiveData()
    var rechargeOrderData: MutableLiveData<List<RechargeOrderEntity>> = MutableLiveData()
    var withDrawData: MutableLiveData<List<WithDrawalEntity>> = MutableLiveData()
    var dealDetailErrorCode = MutableLiveData<String>()//错误接口回调
    var withDrawErrorCode = MutableLiveData<String>()//错误接口回调
    var rechargeOrderErrorCode = MutableLiveData<String>()//错误接口回调
    var titleName = ""
    /**
     * Shared by all three list queries; a refresh resets it to 1 and a full page advances it.
     */
    var mPageIndex = 1//当前页码

    private var yearMonth: String = ""//账单时间

    private fun loadTypeData() {
        // Any title other than the two matched here, including the empty default, loads recharge
        // orders.
        when (titleName) {
            "提现记录" -> {
                postWithDrawListQuery(true)
            }
            "账单" -> {
                requstDealDetailData(true)
            }
            else -> {
                postRechargeOrderListQuery(true)
            }
        }
    }

    //获取账单
    fun requstDealDetailData(pullToRefresh: Boolean) {
        // Pull-to-refresh restarts at page 1; otherwise the stored page is requested.
        if (pullToRefresh) mPageIndex = 1
        val entity: UserDealDataEntity = UserDealDataEntity()
        entity.pageNo = mPageIndex
        entity.yearMonth = yearMonth
        request(
            { WalletRepository.INSTANCE.postUserBillQuery(entity) },
            {
                loge("分页 requstDealDetailData")

                // Ten or more items counts as a full page. For example, a refresh sends pageNo 1,
                // and a reply of 10 items with nextPage 2 sets mPageIndex to 2; a later reply of 4
                // items leaves it at 2, so another load-more call asks for page 2 again.
                if (it.list.size >= 10) {
                    loge("还有数据")
                    mPageIndex = it.pagination.nextPage
                } else {
                    loge("最后一页")
                }

                // postValue hands the list to observers on the main thread.
                mData.postValue(it.list)
            },
            {
                dealDetailErrorCode.postValue(it.errorMsg)
            })
    }

    //提现列表
    fun postWithDrawListQuery(pullToRefresh: Boolean) {
        if (pullToRefresh) mPageIndex = 1
        val entity: UserDealDataEntity = UserDealDataEntity()
        entity.pageNo = mPageIndex
        entity.yearMonth = yearMonth
        request(
            { WalletRepository.INSTANCE.postWithDrawListQuery(entity) },
            {
                loge("分页 requstDealDetailData")

                // Same paging rule as the bill query, writing the same shared mPageIndex.
                if (it.list.size >= 10) {
                    loge("还有数据")
                    mPageIndex = it.pagination.nextPage
                } else {
                    loge("最后一页")
                }

                withDrawData.postValue(it.list)
            },
            {
                withDrawErrorCode.postValue(it.errorMsg)
            })
    }

    //充值列表
    fun postRechargeOrderListQuery(pullToRefresh: Boolean){
        if (pullToRefresh) mPageIndex = 1
        val entity: UserDealDataEntity = UserDealDataEntity()
        entity.pageNo = mPageIndex
        entity.yearMonth = yearMonth
        request(
            { WalletRepository.INSTANCE.postRechargeOrderListQuery(entity) },
            {
                loge("分页 requstDealDetailData")

                // Same paging rule again; calling another list's query without a refresh would
                // continue from this list's page number.
                if (it.list.size >= 10) {
                    loge("还有数据")
                    mPageIndex = it.pagination.nextPage
                } else {
                    loge("最后一页")
                }

                rechargeOrderData.postValue(it.list)
            },
            {
                rechargeOrderErrorCode.postValue(it.errorMsg)
            })
    }


    fun updateDealList(date: String) {
        loge("更新时间")
        // The month is kept for later load-more calls, which reuse it.
        yearMonth = date
        loge("yearMonth  $yearMonth")
        // Always a refresh, so the new month starts from page 1.
        loadTypeData()
    }

}
