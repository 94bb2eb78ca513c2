/*
 * Binds each PermissionInfoEntity to one item_permission row, showing its permissionName,
 * permissionContent and image in the row's two text views and icon.
 */
package com.mitania.jumpool.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.jumpool.R
import com.mitania.jumpool.model.entity.PermissionInfoEntity

class ApplyPermissionAdapter :
    BaseQuickAdapter<PermissionInfoEntity, BaseViewHolder>(R.layout.item_permission, null) {

    override fun convert(helper: BaseViewHolder, item: PermissionInfoEntity) {
        helper.setText(R.id.permission_tv_name, item.permissionName)
        helper.setText(R.id.permission_tv_content, item.permissionContent)
        // image is passed to setImageResource, so it must hold a drawable resource id.
        helper.getView<ImageView>(R.id.permission_iv_title).setImageResource(item.image)
    }
}
