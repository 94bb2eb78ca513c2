/*
 * Binds payment types to bottom-sheet rows showing name, balance and icon, and reflects selection
 * and enablement on the check image and the title colour.
 */
package com.mitania.homelib.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.base.entity.PayTypeEntity
import com.mitania.homelib.R

class BottomPayTypeAdapter : BaseQuickAdapter<PayTypeEntity, BaseViewHolder>(R.layout.item_pay_type){
    override fun convert(helper: BaseViewHolder, item: PayTypeEntity) {
        helper.setText(R.id.pay_type_tv_title,item.payNameId)
        helper.setText(R.id.pay_type_tv_content,item.balance)
        helper.setImageResource(R.id.pay_type_iv_type,item.drawableId)
        helper.getView<ImageView>(R.id.pay_type_iv_select).isSelected = item.isSelect
        helper.getView<ImageView>(R.id.pay_type_iv_select).isEnabled = item.isEnable
        // Both branches set the title colour, so a recycled row never keeps a colour from an
        // earlier item.
        if(item.isEnable){
            helper.setTextColorRes(R.id.pay_type_tv_title,R.color.colorPrimary)
        }else{
            helper.setTextColorRes(R.id.pay_type_tv_title,R.color.black_633)
        }
    }
}
