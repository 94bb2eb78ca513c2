/*
 * Draws tags for a flow layout, with each tag's selected state taken from the entity. Toggling a
 * tag means changing isSelect and refreshing the list.
 */
package com.mitania.personalapp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.OrderBoxEntity

class OrderFlexBoxAdapter :
    BaseQuickAdapter<OrderBoxEntity, BaseViewHolder>(R.layout.order_evaluate_layout) {
    override fun convert(helper: BaseViewHolder, item: OrderBoxEntity) {
        helper.setText(R.id.flow_tag, item.tag)
        helper.getView<TextView>(R.id.flow_tag).isSelected = item.isSelect
    }
}
