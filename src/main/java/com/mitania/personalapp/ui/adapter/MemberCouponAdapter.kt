/*
 * Shows coupons as a face value and a minimum spend, so faceMoney 5 and limitMoney 50 display "5元"
 * and "满50元可用".
 */
package com.mitania.personalapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.CouponDto

class MemberCouponAdapter: BaseQuickAdapter<CouponDto, BaseViewHolder>(R.layout.item_member_coupon){
    override fun convert(holder: BaseViewHolder, item: CouponDto) {
        holder.setText(R.id.member_coupon_tv_money, "${item.faceMoney}元")
            .setText(R.id.member_coupon_tv_hint, "满${item.limitMoney}元可用")
    }
}
