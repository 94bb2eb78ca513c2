/*
 * Binds a SearchAreaPassengerEntity into the same passenger card layout as the match list, and
 * LoadMoreModule supports paged loading. It fills the title, the name, score and price texts, the
 * places and the avatar the same way. The invite button and the route-match text are hidden in
 * every row.
 */
package com.mitania.drvierlib.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.dp2px
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.SearchAreaPassengerEntity

class HitchSelectDestinationPassengerListAdapter :
    BaseQuickAdapter<SearchAreaPassengerEntity, BaseViewHolder>(R.layout.item_hitch_match_passenger), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SearchAreaPassengerEntity) {
        // A null tripStartTime leaves title null, and the += below then produces text that begins
        // with "null".
        var title = item.tripStartTime?.let { DatetimeUtil.getCustomStr(it) + DatetimeUtil.getHourTime(it) }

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
        // For a ready item with 2 peoples, the arguments are the time text plus " 随时可走", then
        // "2人", then the carpool text.
        var tvTitle: String = String.format(context.getStringRes(R.string.hitch_trip_title), title, peoples, carpool)
        holder.setText(R.id.hitch_tv_trip_title, tvTitle)
        holder.setText(R.id.hitch_tv_car, item.anonymous)
        holder.setText(R.id.hitch_tv_name, "${item.passScore}分")
        holder.setText(R.id.hitch_tv_price, "${item.predictReceiveAmount}")
        // Both origin and dest must be non-null, because otherwise the !! throws while the row is
        // bound.
        holder.setText(R.id.hitch_tv_start, "${item.origin!!.placeInfo}")
        holder.setText(R.id.hitch_tv_end, "${item.dest!!.placeInfo}")
        // These two views of the shared layout are hidden on every bind, so this list never shows
        // them, even on recycled rows.
        holder.setVisible(R.id.hitch_tv_inverter, false)
        holder.setVisible(R.id.hitch_tv_degree, false)
        loge("头像 ${context.dp2px(42)}")
        Glide.with(context)
            .load(item.userAvator)
            .error(R.mipmap.ic_header)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.getView<ImageView>(R.id.hitch_civ_head))
    }
}
