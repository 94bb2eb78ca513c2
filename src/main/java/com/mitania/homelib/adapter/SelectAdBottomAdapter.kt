/*
 * Binds point-of-interest search results to rows of title and address.
 */
package com.mitania.homelib.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.base.entity.SearchPoIEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.homelib.R

class SelectAdBottomAdapter : BaseQuickAdapter<SearchPoIEntity,BaseViewHolder>(R.layout.item_select_ad) {
    override fun convert(helper: BaseViewHolder, item: SearchPoIEntity) {
        helper.setText(R.id.select_ad_tv_title,item.title)
        helper.setText(R.id.select_ad_tv_content,item.address)

        // Writes the address to the log on every bind of a row.
        item.address.loge()
    }

}
