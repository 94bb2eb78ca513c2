/*
 * Binds a PassengerTogetherTripEntity into a passenger card that a driver can act on, and
 * LoadMoreModule supports paged loading. convert builds a title from the start time, a ready-to-go
 * note, the passenger count and the carpool choice. It then sets the route-match percentage, the
 * name, score and price texts, and the origin and destination. The invite button's text and state
 * depend on ifInvited and initiatorType, and the avatar is loaded with Glide last.
 */
package com.mitania.drvierlib.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.dp2px
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.corelibrary.utils.SpannableStringUtils
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.PassengerTogetherTripEntity

class HitchMatchPassengerAdapter : BaseQuickAdapter<PassengerTogetherTripEntity, BaseViewHolder>(R.layout.item_hitch_match_passenger),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PassengerTogetherTripEntity) {
        // When tripStartTime is null, title stays null, and the += below turns it into text that
        // begins with "null".
        var title = item.tripStartTime?.let { DatetimeUtil.getCustomStr(it) + DatetimeUtil.getHourTime(it) }

        // A ready item gets " 随时可走" appended, and any other item gets one trailing space.
        if ("YES" == item.readyToGo) {
            title += " 随时可走"
        } else {
            title += " "
        }
        val peoples = "${item.peoples}人"

        val carpool = if ("YES" == item.ifCarpool) {
            context.getStringRes(R.string.agree_carpool)
        } else {
            context.getStringRes(R.string.disagree_carpool)
        }
        // hitch_trip_title receives three format arguments: the title, the count such as "3人" for
        // 3 peoples, and the carpool text.
        var tvTitle: String = String.format(context.getStringRes(R.string.hitch_trip_title), title, peoples, carpool)
        // Builds the route-match text from byWayDgrees, so 85 gives "85%" followed by 顺路度, and
        // each part gets its own colour setting.
        val builder = SpannableStringUtils.getBuilder("${item.byWayDgrees}%")
            .setBold()
            .setForegroundColor(context.getColorRes(R.color.black))
            .append("顺路度")
            .setForegroundColor(context.getColorRes(R.color.black_500))
            .create()
        holder.setText(R.id.hitch_tv_trip_title, tvTitle)
        holder.setText(R.id.hitch_tv_degree, builder)
        holder.setText(R.id.hitch_tv_car, item.anonymous)
        holder.setText(R.id.hitch_tv_name, "${item.passScore}分")
        holder.setText(R.id.hitch_tv_price, "${item.predictReceiveAmount}")
        // origin and dest are asserted non-null, so an item that lacks either one throws here
        // during binding.
        holder.setText(R.id.hitch_tv_start, "${item.origin!!.placeInfo}")
        holder.setText(R.id.hitch_tv_end, "${item.dest!!.placeInfo}")
        val hitchTvInverter = holder.getView<TextView>(R.id.hitch_tv_inverter)
        // Rows are recycled, so isActivated is reset first, and only a passenger-initiated
        // invitation turns it back on.
        hitchTvInverter.isActivated = false
        // There are three cases. An invitation from a passenger shows agree_trip, another
        // invitation shows invited with isSelected false, and no invitation shows invite_router
        // with isSelected true.
        if ("YES" == item.ifInvited) {
            if ("PASSENGER" == item.initiatorType) {
                holder.setText(R.id.hitch_tv_inverter, R.string.agree_trip)
                hitchTvInverter.isActivated = true
            } else {
                holder.setText(R.id.hitch_tv_inverter, R.string.invited)
                hitchTvInverter.isSelected = false
            }
        } else {
            holder.setText(R.id.hitch_tv_inverter, R.string.invite_router)
            hitchTvInverter.isSelected = true
        }
        loge("头像 ${context.dp2px(42)}")
        // A failed avatar load falls back to ic_header, and DiskCacheStrategy.ALL keeps both the
        // source image and the transformed image in the disk cache.
        Glide.with(context)
            .load(item.userAvator)
            .error(R.mipmap.ic_header)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.getView<ImageView>(R.id.hitch_civ_head))
    }
}
