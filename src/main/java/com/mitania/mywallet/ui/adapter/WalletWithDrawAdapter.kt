/*
 * Binds withdrawal records to rows of a list that supports load-more paging. Each row gets a fixed
 * title, the creation time and the received amount. The status label's text and colour depend on
 * balanceStatus: REFUND and PAYED are shown in black and WAIT_PAY in red.
 */
package com.mitania.mywallet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.WithDrawalEntity

class WalletWithDrawAdapter : BaseQuickAdapter<WithDrawalEntity, BaseViewHolder>(R.layout.item_deal_dteail), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: WithDrawalEntity) {
        helper.setText(R.id.deal_tv_title, "提现")
            .setText(R.id.deal_tv_pay_time, item.createTime)
        // toPlainString writes the amount without exponent notation, so a value such as 1E+2
        // appears as "100".
        item.amountReceived.let { helper.setText(R.id.deal_tv_money, it.toPlainString()) }
        // Only these three status values set the status view; any other value leaves it untouched.
        when (item.balanceStatus) {
            "REFUND" -> {
                helper.setText(R.id.deal_tv_status, "已取消")
                    .setTextColor(R.id.deal_tv_status, getColorRes(context, R.color.black_633))
            }
            "PAYED" -> {
                helper.setText(R.id.deal_tv_status, "已到账")
                    .setTextColor(R.id.deal_tv_status, getColorRes(context, R.color.black_633))
            }
            "WAIT_PAY" -> {
                helper.setText(R.id.deal_tv_status, "进行中")
                    .setTextColor(R.id.deal_tv_status, getColorRes(context, R.color.red_e0))
            }
        }

    }

}
