/*
 * Renders recharge orders in the same row layout as the bill list. The title combines the remark,
 * the amount and the reward. A status label appears for pending or cancelled orders, and pending
 * rows keep the layout's original text color.
 */
package com.mitania.mywallet.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.RechargeOrderEntity

class WalletRechargeOrderAdapter : BaseQuickAdapter<RechargeOrderEntity, BaseViewHolder>(
    R.layout.item_deal_dteail
), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: RechargeOrderEntity) {
        // For example, remark "充值", orderMoney 100.00 and rewardAmount 20 give the title
        // "充值100赠20".
        helper.setText(R.id.deal_tv_title, item.remark + item.orderMoney.stripTrailingZeros().toPlainString() + "赠" + item.rewardAmount.stripTrailingZeros().toPlainString())
            .setText(R.id.deal_tv_pay_time, item.createTime)
        // The amount is shown with no sign and with trailing zeros stripped.
        helper.setText(R.id.deal_tv_money, item.orderMoney.stripTrailingZeros().toPlainString())
        val statusView = helper.getView<TextView>(R.id.deal_tv_status)
        // On the first bind of each view, the layout's original text colors are saved in the
        // view's tag, keyed by its own id. Later binds of the recycled view find the tag and leave
        // it as it is.
        if (statusView.getTag(R.id.deal_tv_status) == null) statusView.setTag(R.id.deal_tv_status, statusView.textColors)
        when (item.status) {
            "HAS_PAY" -> {
                helper.getView<TextView>(R.id.deal_tv_status).visibility = View.GONE
            }
            "WAIT_PAY" -> {
                helper.setText(R.id.deal_tv_status, "进行中")
                helper.getView<TextView>(R.id.deal_tv_status).visibility = View.VISIBLE
                // Restores the saved original colors. This undoes the gray that a cancelled order
                // may have left on a recycled row.
                statusView.setTextColor(statusView.getTag(R.id.deal_tv_status) as ColorStateList)
            }
            else -> {
                helper.setText(R.id.deal_tv_status, "已取消")
                helper.getView<TextView>(R.id.deal_tv_status).visibility = View.VISIBLE
                // Cancelled and any unrecognized status show "已取消" in gray, overriding the saved
                // color until a WAIT_PAY bind restores it.
                helper.setTextColor(R.id.deal_tv_status, getColorRes(context, R.color.black_633))

            }
        }


    }

}
