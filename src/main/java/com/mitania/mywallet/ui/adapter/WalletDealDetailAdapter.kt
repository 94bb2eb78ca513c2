/*
 * Renders the user's bill entries with load-more. Each row shows the remark, the time and the
 * amount, signed by flow direction. A status label appears only for unfinished or cancelled bills.
 */
package com.mitania.mywallet.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.UserBillEntity

class WalletDealDetailAdapter : BaseQuickAdapter<UserBillEntity, BaseViewHolder>(
    R.layout.item_deal_dteail
),LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: UserBillEntity) {
        helper.setText(R.id.deal_tv_title, item.remark)
            .setText(R.id.deal_tv_pay_time, item.createTime)
        var  moneyStr = ""
        // Only the exact string "IN" gives "+". Anything else, including null, gives "-". Putting
        // the literal first keeps a null flow from throwing.
        if ("IN"==item.userOrderFlow){
            moneyStr="+"
        }else{
            moneyStr="-"
        }
        // toPlainString keeps the scale, so an incoming 12.50 shows as "+12.50". The recharge
        // order adapter differs here: it strips trailing zeros.
        helper.setText(R.id.deal_tv_money, moneyStr+item.orderMoney.toPlainString())
        // "FINISHED" hides the label, "UNFINISHED" shows "进行中" in red, and any other value shows
        // "已取消" in gray.
        when(item.billStatus){
            "FINISHED"->{
                helper.getView<TextView>(R.id.deal_tv_status).visibility = View.GONE
            }
            "UNFINISHED"->{
                helper.setText(R.id.deal_tv_status, "进行中")
                // Visibility is reset explicitly because a recycled view may have been hidden by a
                // FINISHED row.
                helper.getView<TextView>(R.id.deal_tv_status).visibility = View.VISIBLE
                helper.setTextColor(R.id.deal_tv_status, getColorRes(context, R.color.red_e0))

            }
            else->{
                helper.setText(R.id.deal_tv_status, "已取消")
                helper.getView<TextView>(R.id.deal_tv_status).visibility = View.VISIBLE
                helper.setTextColor(R.id.deal_tv_status, getColorRes(context, R.color.black_633))
            }
        }





    }

}
