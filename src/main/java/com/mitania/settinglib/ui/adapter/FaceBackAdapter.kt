/*
 * Shows each feedback template as a tag holding its templateContentCn, marked selected when the
 * item's isSelect is true.
 */
package com.mitania.settinglib.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.settinglib.R
import com.mitania.settinglib.data.model.entity.FaceBackItemEntity

class FaceBackAdapter :
    BaseQuickAdapter<FaceBackItemEntity, BaseViewHolder>(R.layout.item_faceback) {
    override fun convert(helper: BaseViewHolder, item: FaceBackItemEntity) {

        helper.setText(R.id.flow_tag, item.templateContentCn)
        // Set on every bind, so a recycled view does not keep the previous item's selection state.
        helper.getView<TextView>(R.id.flow_tag).isSelected = item.isSelect
    }

}
