/*
 * Binds each TemplateEntity as a cancel-reason row. templateContentCn fills the text, and the
 * item's isSelect flag sets the icon's selected state, so rebinding after isSelect changes updates
 * the icon.
 */
package com.mitania.drvierlib.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.drvierlib.R

class DriverCancelTripBottomAdapter : BaseQuickAdapter<TemplateEntity, BaseViewHolder>(R.layout.item_driver_cancel_trip) {

    override fun convert(helper: BaseViewHolder, item: TemplateEntity) {
        helper.setText(R.id.cancel_driver_trip_tv_content, item.templateContentCn)
        helper.getView<ImageView>(R.id.cancel_driver_trip_iv_content).isSelected =
            item.isSelect
    }
}
