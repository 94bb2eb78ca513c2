/*
 * Renders coupons in a load-more list. The fields in selectType choose one of three status styles
 * for every row: 0 shows the validity dates with a green tint, 1 shows "已使用", and any other value
 * shows "已过期" in gray.
 */
package com.mitania.mywallet.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.getColorStateRes
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.CouponEntity

class WalletCouponAdapter : BaseQuickAdapter<CouponEntity, BaseViewHolder>(
    R.layout.item_unused_coupon
),LoadMoreModule {

    /**
     * Applies to the whole list, not per item, and defaults to 1. Changing it only affects rows
     * bound afterwards, so existing rows need a notify call to redraw.
     */
    var selectType = 1
    override fun convert(helper: BaseViewHolder, item: CouponEntity) {
        helper.setText(R.id.coupon_tv_title, item.name)
            .setText(R.id.coupon_tv_money, "${item.faceMoney}")
            .setText(R.id.coupon_tv_condition, "满${item.limitMoney}元可用")
        val view=helper.getView<View>(R.id.coupon_v_one)
        when (selectType)
        {
            0-> {
                view.backgroundTintList= getColorStateRes(context,R.color.start_green_16d)
                //coupon_tv_time
                var availableStartDate= DatetimeUtil.formatStyle2String(item.availableStartDate,DatetimeUtil.DATE_POINT_YMD)
                var availableEndDate= DatetimeUtil.formatStyle2String(item.availableEndDate,DatetimeUtil.DATE_POINT_YMD)
                helper.setText(R.id.coupon_tv_time,"$availableStartDate—$availableEndDate")
            }
            1->{
                view.backgroundTintList= getColorStateRes(context,R.color.content_green_6016d)
                helper.setText(R.id.coupon_tv_time,"已使用")
            }
            else->{
                view.backgroundTintList= getColorStateRes(context,R.color.black_300)
                helper.setText(R.id.coupon_tv_time,"已过期")
            }


        }







    }

}
