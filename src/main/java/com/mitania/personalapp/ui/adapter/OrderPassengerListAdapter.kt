/*
 * Lists the passengers on a driver's order, showing each one's display name, received amount and
 * avatar. The avatar is centre-cropped by Glide and falls back to ic_header.
 */
package com.mitania.personalapp.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.Passenger

class OrderPassengerListAdapter :
    BaseQuickAdapter<Passenger, BaseViewHolder>(R.layout.item_driver_order_info) {

    override fun convert(holder: BaseViewHolder, item: Passenger) {
      // toPlainString keeps the amount out of scientific notation, so a value held as 1E+2 prints
      // as "100".
      holder.setText(R.id.order_driver_tv_car,item.displayName)
          .setText(R.id.order_driver_tv_price,item.receiveAmount.toPlainString())

        val imageView = holder.getView<ImageView>(R.id.order_driver_civ_head)
        Glide.with(context)
          .load(item.userAvator)
          .centerCrop()
          .error(R.mipmap.ic_header)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(imageView)
    }
}
