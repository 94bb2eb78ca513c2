/*
 * Binds sub-agent entries to rows of a list that can load more pages. The nickname goes in the
 * name field, and the precomputed selfToParentParentRewardStr appears as-is in the money field.
 */
package com.mitania.personalapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.AgentSubPeopleEntity

class BottomAgentPeopleAdapter :
    BaseQuickAdapter<AgentSubPeopleEntity, BaseViewHolder>(R.layout.item_bottom_agent_people), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AgentSubPeopleEntity) {
        holder.setText(R.id.b_agent_people_tv_name, item.userInfo.nickName)
            .setText(R.id.b_agent_people_tv_money, item.selfToParentParentRewardStr)
    }
}
