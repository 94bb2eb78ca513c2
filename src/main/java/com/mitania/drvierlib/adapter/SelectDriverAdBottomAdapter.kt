/*
 * Binds each SearchPoIEntity into a two-line row, with title in the title view and address in the
 * content view, and logs each address as it is bound.
 */
package com.mitania.drvierlib.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.base.entity.SearchPoIEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.drvierlib.R

class SelectDriverAdBottomAdapter : BaseQuickAdapter<SearchPoIEntity, BaseViewHolder>(R.layout.item_select_driver_ad) {

    override fun convert(helper: BaseViewHolder, item: SearchPoIEntity) {
        helper.setText(R.id.select_ad_tv_title, item.title)
        helper.setText(R.id.select_ad_tv_content, item.address)
        loge(item.address)
    }
}
