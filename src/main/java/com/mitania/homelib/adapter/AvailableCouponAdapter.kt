/*
 * Binds available coupons to list rows with name, face value, a spend threshold and a validity
 * range. It then colours the row and shows or hides an unusable-reason block depending on the
 * coupon's usable flag.
 */
package com.mitania.homelib.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.homelib.R
import com.mitania.homelib.data.model.AvailableCouponEntity

class AvailableCouponAdapter : BaseQuickAdapter<AvailableCouponEntity, BaseViewHolder>(R.layout.item_available_coupon) {
    override fun convert(helper: BaseViewHolder, item: AvailableCouponEntity) {
        helper.setText(R.id.available_tv_title, item.name)
        helper.setText(R.id.available_tv_money, item.faceMoney)

        // The threshold reads as a spend condition, e.g. limitMoney 50 gives "满50元可用".
        helper.setText(R.id.available_tv_condition, "满" + item.limitMoney + "元可用")
        // Both dates use the same point-separated year-month-day pattern and are joined with a
        // hyphen.
        val availableStartTime = DatetimeUtil.formatStyle2String(item.availableStartDate, DatetimeUtil.DATE_POINT_YMD)
        val availableEndTime = DatetimeUtil.formatStyle2String(item.availableEndDate, DatetimeUtil.DATE_POINT_YMD)
        helper.setText(R.id.available_tv_time, availableStartTime + "-" + availableEndTime)

        // Only the exact string YES counts as usable; any other value takes the greyed branch.
        if (item.canUsed == "YES") {
            helper.setTextColorRes(R.id.available_tv_title, R.color.black)
                    .setTextColorRes(R.id.available_tv_money, R.color.start_green_16d)
                    .setTextColorRes(R.id.available_tv_condition, R.color.start_green_16d)
            helper.setGone(R.id.available_ll_unable, true)
        } else {
            helper.setTextColorRes(R.id.available_tv_title, R.color.gray_99)
                    .setTextColorRes(R.id.available_tv_money, R.color.gray_99)
                    .setTextColorRes(R.id.available_tv_condition, R.color.gray_99)
            // Each branch sets all three colours and the unable block, so a recycled row never
            // keeps the previous coupon's look.
            helper.setGone(R.id.available_ll_unable, false)
                    .setText(R.id.unable_tv_content, item.canNotUseReason)
        }

    }
}
