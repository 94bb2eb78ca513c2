/*
 * Binds an in-progress DriverTripInProgressEntity into a row that shows a status label, a start
 * time, and the origin and destination place text.
 */
package com.mitania.drvierlib.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.entity.DriverTripStatusEnum
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.DriverTripInProgressEntity

class DriverInProgressTripAdapter : BaseQuickAdapter<DriverTripInProgressEntity, BaseViewHolder>(R.layout.item_driver_in_progress) {

    override fun convert(helper: BaseViewHolder, item: DriverTripInProgressEntity) {
        // The raw status code becomes display text through DriverTripStatusEnum.getContent.
        val enumContent = DriverTripStatusEnum.getContent(item.status)
        helper.setText(R.id.in_progress_tv_status, enumContent)

        // Both DatetimeUtil renderings come from the same tripStartTime and are joined with a
        // single space.
        val customStr = DatetimeUtil.getCustomStr(item.tripStartTime) + " " + DatetimeUtil.getHourTime(item.tripStartTime)
        helper.setText(R.id.in_progress_tv_time, customStr)

        helper.setText(R.id.in_progress_tv_start, item.origin.placeInfo)
        helper.setText(R.id.in_progress_tv_end, item.dest.placeInfo)
    }
}
