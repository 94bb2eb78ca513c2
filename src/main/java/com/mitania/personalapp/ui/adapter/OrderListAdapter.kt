/*
 * Lists trips in a list that can load more pages. Each row shows the start time and the origin and
 * destination cities and places. What follows depends on whose orders are shown. Passenger rows
 * add a price and map status keys through PassengerTripStatusEnum. Driver rows hide the price and
 * map status keys through DriverTripStatusEnum.
 */
package com.mitania.personalapp.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.entity.DriverTripStatusEnum
import com.mitania.corelibrary.entity.PassengerTripStatusEnum
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.OrderEntity

class OrderListAdapter :
    BaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_my_order_list),
    LoadMoreModule {

    /**
     * Must be set before rows bind. Rows already on screen keep their old layout until the adapter
     * is refreshed.
     */
    var isPassenger = false

    override fun convert(holder: BaseViewHolder, item: OrderEntity) {
        holder.setText(R.id.my_order_tv_time, item.tripStartTime)
            .setText(R.id.my_order_tv_start_ad, item.origin.cityName)
            .setText(R.id.my_order_tv_start_point, item.origin.placeInfo)
            .setText(R.id.my_order_tv_end_ad, item.dest.cityName)
            .setText(R.id.my_order_tv_end_point, item.dest.placeInfo)

        // Both branches set the price text and its visibility. A recycled row switched between
        // modes therefore never shows a stale price.
        if (isPassenger) {
            holder.setText(R.id.my_order_tv_price, item.payMoney.toString())
            holder.getView<TextView>(R.id.my_order_tv_price).visibility = View.VISIBLE

            holder.setText(R.id.my_order_tv_stauts, getPassengerStatus(item.status))
        } else {
            holder.setText(R.id.my_order_tv_price, "")
            holder.getView<TextView>(R.id.my_order_tv_price).visibility = View.GONE

            holder.setText(R.id.my_order_tv_stauts, getDriverStatus(item.status))
        }
    }


    /**
     * Matches the status string against each passenger enum key. Any key not listed, such as an
     * unknown or empty status, falls back to the cancelled label "已取消".
     */
    fun getPassengerStatus(status: String): String {
        return when (status) {
            PassengerTripStatusEnum.WAIT_RECEIVE_ORDER.key -> {
                "拼单中"
            }
            PassengerTripStatusEnum.WAIT_PAY.key -> {
                "待支付"
            }
            PassengerTripStatusEnum.WAIT_TRIP.key -> {
                "待出发"
            }
            PassengerTripStatusEnum.READY_TO_GO.key -> {
                "待开始"
            }
            PassengerTripStatusEnum.IN_TRIP.key -> {
                "进行中"
            }
            PassengerTripStatusEnum.END_TRIP.key -> {
                "已完成"
            }
            else -> {
                "已取消"
            }
        }
    }

    /**
     * Driver statuses map to labels in the same way. IN_ORDER and IN_ORDER_READY_TO_GO share the
     * "拼单中" label. CANCEL_TRIP and any unmatched key both give "已取消".
     */
    fun getDriverStatus(status: String): String {
        return when (status) {
            DriverTripStatusEnum.IN_ORDER.key, DriverTripStatusEnum.IN_ORDER_READY_TO_GO.key -> {
                "拼单中"
            }
            DriverTripStatusEnum.READY_TO_GO.key -> {
                "待出发"
            }
            DriverTripStatusEnum.IN_TRIP.key -> {
                "进行中"
            }
            DriverTripStatusEnum.END_TRIP.key -> {
                "已完成"
            }
            DriverTripStatusEnum.CANCEL_TRIP.key -> {
                "已取消"
            }
            else -> {
                "已取消"
            }
        }
    }
}
