/*
 * Binds agent entries to rows of a list that can load more pages. Each row shows the nickname, a
 * sub-user count and the avatar, which Glide loads into a circular view.
 */
package com.mitania.personalapp.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.dp2px
import com.mitania.corelibrary.ext.loge
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.AgentPeopleEntity
import de.hdodenhof.circleimageview.CircleImageView

class AgentPeopleListAdapter :
    BaseQuickAdapter<AgentPeopleEntity, BaseViewHolder>(R.layout.item_agent_people), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AgentPeopleEntity) {
        // subUser is wrapped in fixed text, so a value of 3 becomes "代理3人".
        holder.setText(R.id.agent_people_tv_name, item.userInfo.nickName)
            .setText(R.id.agent_people_tv_money, "代理${item.subUser}人")

        val imageView = holder.getView<CircleImageView>(R.id.agent_people_iv_type)
        loge("头像 " + context.dp2px(42))
        // Failed loads fall back to ic_header, a 20% thumbnail shows first, and the disk cache
        // keeps both the source and the resized image.
        Glide.with(context)
            .load(item.userInfo.userAvatorVisitPath)
            .error(R.mipmap.ic_header)
            .thumbnail(0.2f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
