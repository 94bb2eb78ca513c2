/*
 * Lists membership renewal records in a list that can load more pages. Each row shows a remark, a
 * date range, the added days and a level badge.
 */
package com.mitania.personalapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.MemberRenewalRecordEntity

class MemberRenewalRecordListAdapter :
    BaseQuickAdapter<MemberRenewalRecordEntity, BaseViewHolder>(R.layout.item_member_renewal_record),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MemberRenewalRecordEntity) {
        // The raw date goes through DatetimeUtil.formatDate twice, first with DATE_PATTERN and
        // then with DATE_POINT_YMD. The row shows only the second result.
        val startDate = DatetimeUtil.formatDate(
            DatetimeUtil.formatDate(item.startDate, DatetimeUtil.DATE_PATTERN),
            DatetimeUtil.DATE_POINT_YMD
        )
        val endDate = DatetimeUtil.formatDate(
            DatetimeUtil.formatDate(item.endDate, DatetimeUtil.DATE_PATTERN),
            DatetimeUtil.DATE_POINT_YMD
        )
        // These logs only print the raw and formatted dates and do not affect the row.
        loge("startDate ${item.startDate}")
        loge("startDate $startDate")
        loge("endDate ${item.endDate}")
        loge("endDate $endDate")
        // The range joins the two dates with a hyphen, and 30 membership days display as "+30天".
        holder.setText(R.id.renewal_record_tv_title, item.remark)
            .setText(R.id.renewal_record_tv_time_limit,"$startDate-$endDate")
            .setText(R.id.renewal_record_tv_time, "+${item.membershipDayNumber}天")
            .setText(R.id.renewal_record_iv_level,if (item.membershipType == "COMMON_MEMBER") "银牌" else "金牌")
            .setBackgroundResource(R.id.renewal_record_iv_level,if (item.membershipType == "COMMON_MEMBER") R.drawable.ic_person_silver_lv else R.drawable.ic_person_gold_lv)
    }
}
