/*
 * Fills each item_driver_task row from one silver member task entity: the task name, a deadline
 * line and a progress label that depends on the task's process status.
 */
package com.mitania.personalapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.SilverMemberTaskEntity

class SilverMemberTaskAdapter:BaseQuickAdapter<SilverMemberTaskEntity, BaseViewHolder>(
    R.layout.item_driver_task
) {

    override fun convert(helper: BaseViewHolder, item: SilverMemberTaskEntity) {
        helper.setText(R.id.driver_task_tv_name,item.taskName)
        // The inner call parses expiredDate with DATE_PATTERN, and the outer call formats that
        // result with DATE_POINT_YMD for the deadline text.
        val date = DatetimeUtil.formatDate(
            DatetimeUtil.formatDate(
                item.expiredDate,
                DatetimeUtil.DATE_PATTERN
            ), DatetimeUtil.DATE_POINT_YMD
        )
        helper.setText(R.id.driver_task_tv_content,"截止到" + date)

        // If the status is RECEIVED, a progress of 3 with a requirement of 5 shows "3/5". Any
        // status other than the two listed, including null, shows the completed label.
        val numStr = when (item.taskProcessStatus) {
            "UN_RECEIVE" -> {
                "参与任务"
            }
            "RECEIVED" -> {
                "${item.taskProgress}/" + item.numberOfTaskRequirement
            }
            else -> {
                "已完成"
            }

        }
        helper.setText(R.id.driver_task_tv_progress,numStr)
    }
}
