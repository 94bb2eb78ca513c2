/*
 * Binds passenger trips in progress to rows showing a status label, a departure time built from a
 * day description plus clock time, and the origin and destination place text.
 */
package com.mitania.homelib.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.entity.PassengerTripStatusEnum
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.homelib.R
import com.mitania.homelib.data.model.PassengerInProgressTripEntity

class InProgressTripAdapter : BaseQuickAdapter<PassengerInProgressTripEntity, BaseViewHolder>(R.layout.item_in_progress) {
    override fun convert(helper: BaseViewHolder, item: PassengerInProgressTripEntity) {
        // Both parts come from the same tripStartTime and are joined with a single space.
        val tripStartTime = DatetimeUtil.getCustomStr(item.tripStartTime) + " " + DatetimeUtil.getHourTime(item.tripStartTime)
        // The raw status code is mapped to display text before binding.
        val status = PassengerTripStatusEnum.getContent(item.status)
        helper.setText(R.id.in_progress_tv_status, status)
                .setText(R.id.in_progress_tv_time, tripStartTime)
                .setText(R.id.in_progress_tv_start, item.origin.placeInfo)
                .setText(R.id.in_progress_tv_end, item.dest.placeInfo)
    }
}
