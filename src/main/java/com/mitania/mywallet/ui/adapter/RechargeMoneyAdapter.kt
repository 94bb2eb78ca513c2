/*
 * Renders recharge amount templates as list rows, showing the amount and the reward. Each row's
 * text colors and background follow the item's isSelect flag.
 */
package com.mitania.mywallet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.RechargeTemplateEntity

class RechargeMoneyAdapter : BaseQuickAdapter<RechargeTemplateEntity, BaseViewHolder>(
    R.layout.item_recharge_money
) {

    override fun convert(helper: BaseViewHolder, item: RechargeTemplateEntity) {
        // stripTrailingZeros plus toPlainString drops the zero decimals without scientific
        // notation. For example, 100.00 becomes "100" rather than "1E+2", and a reward of 20.50
        // shows as "送20.5元".
        helper.setText(R.id.money_tv_content,
            item.rechargeAmount.stripTrailingZeros().toPlainString())
            .setText(R.id.money_tv_hint, "送${item.rewardAmount.stripTrailingZeros().toPlainString()}元")
        // Both branches set all three properties because rows are recycled. Otherwise a row that
        // was once selected would keep its white text and black background.
        if (item.isSelect) {
            helper.setTextColorRes(R.id.money_tv_content, R.color.white)
                .setTextColorRes(R.id.money_tv_hint, R.color.white)
                .setBackgroundResource(R.id.recharge_rl_back, R.drawable.selector_res_r8_black_button)
        } else {
            helper.setTextColorRes(R.id.money_tv_content, R.color.black)
                .setTextColorRes(R.id.money_tv_hint, R.color.black)
                .setBackgroundResource(R.id.recharge_rl_back, R.drawable.shape_res_r8_gray_d1)

        }




    }


}
