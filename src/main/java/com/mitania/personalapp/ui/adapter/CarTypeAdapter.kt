/*
 * Shows car types as selectable tiles, each with a summary label and a centre-cropped image loaded
 * by Glide. Selection only mirrors item.isSelect, so changing the highlighted tile means updating
 * the entities and refreshing the adapter.
 */
package com.mitania.personalapp.ui.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.ProfileCarTypeEntity

class CarTypeAdapter : BaseQuickAdapter<ProfileCarTypeEntity, BaseViewHolder>(R.layout.item_car_type) {

    override fun convert(holder: BaseViewHolder, item: ProfileCarTypeEntity) {
        holder.setText(R.id.car_type_tv_name, item.carSummary)

        val constraintLayout = holder.getView<ConstraintLayout>(R.id.car_type_cl)
        // The whole tile carries the selected state, so any selected-state drawable on the
        // container reacts to it.
        constraintLayout.isSelected = item.isSelect

        val imageView = holder.getView<ImageView>(R.id.car_type_iv_type)
        // If the image URL fails to load, the launcher icon shows instead.
        Glide.with(context)
            .load(item.imageFileUrl)
            .centerCrop()
            .error(R.mipmap.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
