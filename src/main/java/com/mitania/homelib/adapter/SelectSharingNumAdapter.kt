/*
 * Binds seat-count options to rows whose first character is bold and enlarged, and whose selected
 * state follows the entity's select flag.
 */
package com.mitania.homelib.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.corelibrary.ext.getDimenRes
import com.mitania.corelibrary.ext.loge
import com.mitania.homelib.R
import com.mitania.homelib.data.model.SelectNumEntity

class SelectSharingNumAdapter : BaseQuickAdapter<SelectNumEntity, BaseViewHolder>(R.layout.item_select_people){
    override fun convert(helper: BaseViewHolder, item: SelectNumEntity) {
        val title = helper.getView<TextView>(R.id.select_people_tv_title)
        val builder = SpannableString(item.content)
        // Spans cover index 0 to 1 only, so content must be non-empty or setSpan throws; e.g.
        // content "2人" styles just "2".
        builder.setSpan(StyleSpan(Typeface.BOLD),0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // AbsoluteSizeSpan with one int argument treats it as pixels, so the value from
        // getDimenRes is used as a pixel size.
        builder.setSpan(AbsoluteSizeSpan(context.getDimenRes(R.dimen.sp_18)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        title.text = builder
        "select ${item.select}".loge()
       // Set on every bind so recycled rows reflect the current entity's selection.
       title.isSelected = item.select
    }
}
