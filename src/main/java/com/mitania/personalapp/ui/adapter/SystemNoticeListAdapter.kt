/*
 * Fills item_msg_info rows with a system notice's title, content and time. It uses the same layout
 * and ids as SystemMsgListAdapter, and LoadMoreModule lets the list page in more notices.
 */
package com.mitania.personalapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.RelativeDateFormat
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.SystemNoticeEntity
import java.util.Date

class SystemNoticeListAdapter : BaseQuickAdapter<SystemNoticeEntity, BaseViewHolder>(R.layout.item_msg_info),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SystemNoticeEntity) {
        // senderTime is parsed with DATE_PATTERN_SS before RelativeDateFormat builds the displayed
        // time text.
        val date: Date = DatetimeUtil.formatDate(item.senderTime, DatetimeUtil.DATE_PATTERN_SS)
        holder.setText(R.id.msg_tv_title, item.msgTitle)
            .setText(R.id.msg_tv_content, item.msgContent)
            .setText(
                R.id.msg_tv_time,
                RelativeDateFormat.formatTime(date)
            )
    }
}
