/*
 * Lists membership benefits with a title and a hint. An icon on each row marks whether that
 * benefit is included.
 */
package com.mitania.personalapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.EquitiesDescriptionEntity

class EquitiesDescriptionAdapterAdapter :
    BaseQuickAdapter<EquitiesDescriptionEntity, BaseViewHolder>(R.layout.item_equities_description) {

    override fun convert(holder: BaseViewHolder, item: EquitiesDescriptionEntity) {
        holder.setText(R.id.equities_description_tv_title, item.equitiesTitle)
            .setText(R.id.equities_description_tv_hint, item.equitiesHint)

        val imageView = holder.getView<ImageView>(R.id.equities_description_iv_select)
        // equitiesSelect picks one of two fixed drawables. Because the image is set in both
        // branches, a recycled row never keeps the previous item's icon.
        if (item.equitiesSelect){
            imageView.setImageResource(R.drawable.ic_person_equities_select)
        } else {
            imageView.setImageResource(R.drawable.ic_person_equities_nomal)
        }
    }
}
