/*
 * Shows trip remark tags as flow-layout items; each tag's selected state mirrors the entity's
 * isSelect, so toggling means updating the entity and rebinding the item.
 */
package com.mitania.homelib.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.homelib.R
import com.mitania.homelib.data.model.TripRemarkEntity

class FlexBoxAdapter : BaseQuickAdapter<TripRemarkEntity, BaseViewHolder>(R.layout.flow_layout){
    override fun convert(helper: BaseViewHolder, item: TripRemarkEntity) {
        helper.setText(R.id.flow_tag,item.tag)
        helper.getView<TextView>(R.id.flow_tag).isSelected = item.isSelect
    }

}
