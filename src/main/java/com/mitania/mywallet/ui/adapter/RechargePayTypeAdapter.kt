/*
 * Renders the payment method rows. Each row shows the method's name, its balance text and its
 * icon, and the selection icon reflects the item's isSelect and isEnable flags.
 */
package com.mitania.mywallet.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.base.entity.PayTypeEntity
import com.mitania.mywallet.R

class RechargePayTypeAdapter : BaseQuickAdapter<PayTypeEntity, BaseViewHolder>(
    R.layout.item_recharge_pay_type
) {

    override fun convert(helper: BaseViewHolder, item: PayTypeEntity) {
        // This chain sets the title, content and icon, then ends by taking the selection ImageView
        // and setting its isSelected state.
        helper.setText(R.id.recharge_pay_tv_title, item.payNameId)!!
            .setText(R.id.recharge_pay_tv_content, item.balance)
            .setImageResource(R.id.recharge_pay_iv_type, item.drawableId)
            .getView<ImageView>(R.id.recharge_pay_iv_select).isSelected = item.isSelect
        // Enabled state is set on every bind, so a recycled row never keeps a stale disabled look.
        helper.getView<ImageView>(R.id.recharge_pay_iv_select).isEnabled = item.isEnable
        // The title color follows isEnable: colorPrimary when enabled, gray black_633 when not.
        if (item.isEnable) {
            helper.setTextColorRes(R.id.recharge_pay_tv_title, R.color.colorPrimary)
        } else {
            helper.setTextColorRes(R.id.recharge_pay_tv_title, R.color.black_633)
        }
    }

}
