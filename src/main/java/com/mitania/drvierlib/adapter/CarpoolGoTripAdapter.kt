/*
 * Shows a list with two row types of DriverPassengerListEntity, and each item's type picks the
 * layout. convert fills only passengerDetailType rows, with an avatar, the anonymous name, a
 * status label from getPassengerStatus and the row's selected state. passengerAddType rows are
 * inflated but receive no data here.
 */
package com.mitania.drvierlib.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.loge
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.DriverPassengerListEntity

/**
 * No initial list is passed in, so the data is supplied after construction.
 */
class CarpoolGoTripAdapter : BaseMultiItemQuickAdapter<DriverPassengerListEntity, BaseViewHolder>(null) {

    init {
        addItemType(DriverPassengerListEntity.passengerDetailType, R.layout.item_carpool_go_header)
        addItemType(DriverPassengerListEntity.passengerAddType, R.layout.item_carpool_again_order)
    }

    override fun convert(holder: BaseViewHolder, item: DriverPassengerListEntity) {
        // Only detail rows are bound, so an add row keeps its layout's default content.
        if (DriverPassengerListEntity.passengerDetailType == holder.itemViewType) {

            loge("头像 ${item.passengerEntity?.userAvator}")
            // ic_header shows while the avatar loads and also when it fails, and the loaded image
            // fades in over 500 ms.
            Glide.with(context)
                .load(item.passengerEntity?.userAvator)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .placeholder(R.mipmap.ic_header)
                .error(R.mipmap.ic_header)
                .into(holder.getView<ImageView>(R.id.carpool_civ_header))

            holder.getView<TextView>(R.id.carpool_tv_title).text = item.passengerEntity?.anonymous
            holder.getView<TextView>(R.id.carpool_tv_content).text = getPassengerStatus(item.passengerEntity?.status)
            // Setting the selected state from isSelect on every bind also clears it on a recycled
            // row that is no longer chosen.
            holder.getView<LinearLayout>(R.id.carpool_ll_header).isSelected = item.isSelect
        }
    }

    /**
     * 乘客请求行程的状态
     */
    fun getPassengerStatus(status: String?): String {
        // A null status and any code not listed below both end up as the cancelled label, and
        // WAIT_TRIP and READY_TO_GO map to the same label.
        if (status == null) {
            // 已取消
            return "已取消"
        }
        when (status) {
            "WAIT_TRIP" -> return "待出发"
            "WAIT_PAY" -> return "待付款"
            "READY_TO_GO" -> return "待出发"
            "IN_TRIP" -> return "进行中"
            "END_TRIP" -> return "已结束"
        }
        return "已取消"
    }
}
