/*
 * Binds reward entries to rows of a list that can load more pages. Each row shows the user's
 * nickname, the amount as text and the avatar, which Glide loads into a circular view.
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
import com.mitania.personalapp.data.model.entity.AgentRewardEntity
import de.hdodenhof.circleimageview.CircleImageView

class AgentEarningListAdapter :
    BaseQuickAdapter<AgentRewardEntity, BaseViewHolder>(R.layout.item_agent_earing), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AgentRewardEntity) {
        holder.setText(R.id.agent_earing_tv_name, item.userInfo.nickName)
            .setText(R.id.agent_earing_tv_money, item.amount.toString())

        val imageView = holder.getView<CircleImageView>(R.id.agent_earing_iv_type)
        // Only logs the pixel size of 42dp; nothing in the row depends on it.
        loge("头像 " + context.dp2px(42))
        // A failed avatar load shows ic_header. A 20% thumbnail appears first, and
        // DiskCacheStrategy.ALL caches both the source and the resized image.
        Glide.with(context)
            .load(item.userInfo.userAvatorVisitPath)
            .error(R.mipmap.ic_header)
            .thumbnail(0.2f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
