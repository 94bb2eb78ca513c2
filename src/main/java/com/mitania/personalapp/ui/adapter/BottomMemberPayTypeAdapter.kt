/*
 * Draws one row per payment option, with its name resource, balance text and icon. It also draws
 * the select indicator. The caller owns the entities and must change isSelect or isEnable and
 * refresh the list for the row to change.
 */
package com.mitania.personalapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.base.entity.PayTypeEntity
import com.mitania.personalapp.R

class BottomMemberPayTypeAdapter :
    BaseQuickAdapter<PayTypeEntity, BaseViewHolder>(R.layout.item_member_pay_type) {

    override fun convert(helper: BaseViewHolder, item: PayTypeEntity) {
        helper.setText(R.id.member_pay_type_tv_name, item.payNameId)
        helper.setText(R.id.member_pay_type_tv_content, item.balance)
        helper.setImageResource(R.id.member_pay_type_iv_type, item.drawableId)

        // Selected and enabled are separate states on the same indicator, so a disabled option can
        // still show as selected if its entity says so.
        helper.getView<ImageView>(R.id.member_pay_type_iv_select).isSelected = item.isSelect
        helper.getView<ImageView>(R.id.member_pay_type_iv_select).isEnabled = item.isEnable

        // Enabled options get the primary colour for their name, and disabled ones get black_633.
        if (item.isEnable) {
            helper.setTextColorRes(R.id.member_pay_type_tv_name, R.color.colorPrimary)
        } else {
            helper.setTextColorRes(R.id.member_pay_type_tv_name, R.color.black_633)
        }
    }
}
