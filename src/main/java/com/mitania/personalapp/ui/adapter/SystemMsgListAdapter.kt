/*
 * Fills item_msg_info rows with a system message's title, content and time. Implementing
 * LoadMoreModule gives the list the adapter's load-more support, so it can append further pages.
 */
package com.mitania.personalapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.RelativeDateFormat
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.SystemMsgEntity
import java.util.Date

class SystemMsgListAdapter : BaseQuickAdapter<SystemMsgEntity, BaseViewHolder>(R.layout.item_msg_info),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SystemMsgEntity) {
        // snderTime is parsed with the DATE_PATTERN_SS pattern. RelativeDateFormat then produces
        // the time text from that Date.
        val date: Date = DatetimeUtil.formatDate(item.snderTime, DatetimeUtil.DATE_PATTERN_SS)
        holder.setText(R.id.msg_tv_title, item.msgTitle)
            .setText(R.id.msg_tv_content, item.msgContent)
            .setText(
                R.id.msg_tv_time,
                RelativeDateFormat.formatTime(date)
            )
    }
}
