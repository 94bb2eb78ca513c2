/*
 * Binds each LuggageNumEntity into a selectable text row. The first character of its name is drawn
 * bold at the sp_18 size, and the rest of the name keeps the view's own style.
 */
package com.mitania.drvierlib.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.getDimenRes
import com.mitania.corelibrary.ext.loge
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.LuggageNumEntity

class DriverLuggageAdapter : BaseQuickAdapter<LuggageNumEntity, BaseViewHolder>(R.layout.item_driver_people) {

    override fun convert(helper: BaseViewHolder, item: LuggageNumEntity) {
        val view = helper.getView<TextView>(R.id.select_people_tv_title)
        val spannable = SpannableString(item.name)
        // Both spans cover index 0 to 1, which is only the first character, so the name must hold
        // at least one character because setSpan rejects an end past the text length.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            AbsoluteSizeSpan(context.getDimenRes(R.dimen.sp_18)),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        view.text = spannable
        loge("select ${item.select}")
        // The selected state follows item.select on every bind, so a recycled row does not keep an
        // earlier selection.
        view.isSelected = item.select
    }
}
