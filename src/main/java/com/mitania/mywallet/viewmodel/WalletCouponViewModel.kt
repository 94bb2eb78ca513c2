/*
 * Loads coupons page by page for the status in usedStatus and posts each page's list, or the
 * failure text, to LiveData for observers. A refresh restarts at page one; otherwise mPageIndex
 * carries over between calls.
 */
package com.mitania.mywallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mywallet.data.model.entity.CouponEntity
import com.mitania.mywallet.data.model.entity.RequestCouponDataEntity
import com.mitania.mywallet.data.repository.WalletRepository

class WalletCouponViewModel : BaseViewModel() {
    //已使用
    val used = "USED"
    //已过期
    val expired = "EXPIRED"
    //未使用
     val unused = "UNUSED"
    //标签标题
    val tabList = arrayListOf("未使用","已使用","已过期")

    //优惠券列表
    var walletCoupon : MutableLiveData<List<CouponEntity>> = MutableLiveData()
    //请求错误信息
    var errorCode : MutableLiveData<String> = MutableLiveData()

    var mPageIndex  = 1
    //当前查询的优惠券状态
    var usedStatus = unused


    fun requestCouponList(pullToRefresh: Boolean = true) {
        if (pullToRefresh) mPageIndex = 1 //刷新默认是第一页
        request (
            { WalletRepository.INSTANCE.postWalletCouponList(RequestCouponDataEntity(mPageIndex, 10,usedStatus)) },
            {
                // Page size is 10, so a shorter page is the last one and mPageIndex is left
                // unchanged; for example, 7 items means a later non-refresh call requests the same
                // page again.
                if (it.list.size < 10) {
                    loge("最后一页")
                } else {
                    loge("还有数据")
                    mPageIndex = it.pagination.nextPage
                }
                // Posts only this page's items, replacing any earlier value.
                walletCoupon.postValue(it.list)
            },
            {
                loge("Errorc错误" + it.errCode + " " + it.errorMsg)
                errorCode.postValue(it.errorLog)
            }
        )
    }
}
