/*
 * Binds each CrossCity into an item_temporary_lines_number row. It fills the temporary_lines_point
 * string template, passing name and then number as the format arguments, and shows the result in
 * the row's single text view.
 */
package com.mitania.drvierlib.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitania.drvierlib.R
import com.mitania.drvierlib.data.model.CrossCity

class CityTemporaryLinesAdapter : BaseQuickAdapter<CrossCity, BaseViewHolder>(R.layout.item_temporary_lines_number) {

    override fun convert(holder: BaseViewHolder, item: CrossCity) {
        val string = context.getString(R.string.temporary_lines_point)
        val format = String.format(string, item.name, item.number)
        holder.setText(R.id.temporary_lines_tv_point, format)
    }
}
