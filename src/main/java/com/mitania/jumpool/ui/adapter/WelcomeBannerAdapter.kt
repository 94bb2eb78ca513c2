/*
 * Fills welcome banner pages: each page inflates item_banner_welcome and shows its entry's
 * drawable and title, whatever the view type.
 */
package com.mitania.jumpool.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.mitania.jumpool.R
import com.mitania.jumpool.model.entity.BannerDataEntity
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class WelcomeBannerAdapter : BaseBannerAdapter<BannerDataEntity>() {

    /**
     * position and pageSize are ignored, so a page depends only on its data entry.
     */
    override fun bindData(holder: BaseViewHolder<BannerDataEntity>, data: BannerDataEntity, position: Int, pageSize: Int) {
        holder.findViewById<ImageView>(R.id.banner_iv).setImageResource(data.drawable)
        holder.findViewById<TextView>(R.id.banner_title).text = data.title
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_welcome
}
