/*
 * Binds matched driver trips into list rows, with paging through LoadMoreModule. Each row shows a
 * styled route-match percentage and departure time, price, car, anonymous name, score and order
 * count. It also shows an action button whose text and state follow the invitation status, a
 * chartered-price label and an avatar loaded with Glide. Clicks on the row container and the
 * action button are reported as child clicks to the hosting screen.
 */
package com.mitania.homelib.adapter

import android.text.SpannableStringBuilder
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.dp2px
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.SpannableStringUtils
import com.mitania.homelib.R
import com.mitania.homelib.data.model.MatchDriverTripEntity
import de.hdodenhof.circleimageview.CircleImageView

class HitchMatchDriverAdapter : BaseQuickAdapter<MatchDriverTripEntity, BaseViewHolder>(R.layout.item_hitch_match_driver),
        LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MatchDriverTripEntity) {
        // Enables item-child click callbacks for the row container and the action button.
        addChildClickViewIds(R.id.item_hitch_driver, R.id.hitch_driver_tv_inverter)
        // E.g. byWayDgrees 85 yields "85%" in bold black followed by the label 顺路度 in a lighter
        // colour.
        val degrees = SpannableStringUtils.getBuilder("${item.byWayDgrees}%")
                .setBold().setForegroundColor(context.getColorRes(R.color.black))
                .append("顺路度").setForegroundColor(context.getColorRes(R.color.black_500))
                .create()
        // Stays null when tripStartTime is null, so the time view is then bound with null text.
        var time: SpannableStringBuilder? = null
        item.tripStartTime?.let {
            time =  SpannableStringUtils.getBuilder(DatetimeUtil.getCustomStr(it))
                    .setForegroundColor(context.getColorRes(R.color.black_500)).
                    append(DatetimeUtil.getHourTime(it)).
                    setBold().setForegroundColor(context.getColorRes(R.color.black))
                    .create()
        }
        holder.setText(R.id.hitch_driver_tv_degree, degrees)
        holder.setText(R.id.hitch_driver_tv_time, time)
                .setText(R.id.hitch_driver_tv_price, "¥${item.amount.toPlainString()}")
                .setText(R.id.hitch_driver_tv_car, item.carModel)
                .setText(R.id.hitch_driver_tv_name, item.anonymous)
                .setText(R.id.hitch_driver_tv_score, "${item.driverTotalScore}分")
                .setText(R.id.hitch_driver_tv_order_number,if(item.driverTotalOrder<2) "${item.anonymous} 首次接单" else "接单${item.driverTotalOrder}次")

        val inverterTv = holder.getView<TextView>(R.id.hitch_driver_tv_inverter)
        // Both flags are cleared first so a recycled view never carries the previous driver's
        // state.
        inverterTv.isSelected = false
        inverterTv.isActivated = false
        // NO means not yet invited, shown as selected with invite text; otherwise a
        // driver-initiated invite is activated with agree text, else invited text with both flags
        // off.
        if (item.ifInvited == "NO") {
            inverterTv.isSelected = true
            holder.setText(R.id.hitch_driver_tv_inverter, R.string.invite_order)
        } else {
            if (item.initiatorType == "DRIVER") {
                holder.setText(R.id.hitch_driver_tv_inverter, R.string.agree_trip)
                inverterTv.isActivated = true
                ("DRIVER " + " agree_trip").loge()
            } else {
                holder.setText(R.id.hitch_driver_tv_inverter, R.string.invited)
                inverterTv.isSelected = false
                ("PASSENGER " + " invited").loge()

            }
        }
        // Only CHARTERED_BUS shows the 包车价 label; any other type hides it and clears the text.
        if(item.autonomyAmountType == "CHARTERED_BUS"){
            holder.setVisible(R.id.hitch_driver_tv_amount_type,true)
            holder.setText(R.id.hitch_driver_tv_amount_type,"包车价")
        }else{
            holder.setVisible(R.id.hitch_driver_tv_amount_type,false)
            holder.setText(R.id.hitch_driver_tv_amount_type,"")
        }
        "头像 ${context.dp2px(42)}".loge()
       val headIv =  holder.getView<CircleImageView>(R.id.hitch_driver_civ_head)
        // Falls back to ic_header when loading fails; DiskCacheStrategy.ALL caches both the source
        // and the transformed image.
        Glide.with(context).load(item.userAvator).error(R.mipmap.ic_header).diskCacheStrategy(DiskCacheStrategy.ALL).into(headIv)
    }
}
