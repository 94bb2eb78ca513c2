/*
 * Binds cancellation reason templates to rows showing the template text, with the check image
 * selected for the chosen one; selection state lives on each entity, not in the adapter.
 */
package com.mitania.homelib.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.homelib.R

class CancelTripBottomAdapter : BaseQuickAdapter<TemplateEntity,BaseViewHolder>(R.layout.item_cancel_trip) {
    override fun convert(helper: BaseViewHolder, item: TemplateEntity) {
        helper.setText(R.id.cancel_trip_tv_content,item.templateContentCn )
        helper.getView<ImageView>(R.id.cancel_trip_iv_content).isSelected = item.isSelect
    }
}
