/*
 * Wheel picker built on pickerview's BasePickerView that lets the user choose one string from
 * item. The init block inflates the layout into contentContainer, fills a non-cyclic wheel that
 * starts at index 0, and registers this view as the confirm button's click handler. On confirm,
 * onClick passes the string at the wheel's current index to the listener set through
 * setOnTimeSelectListener, then dismisses the picker.
 */
package com.mitania.personalapp.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.lib.WheelView
import com.bigkoo.pickerview.view.BasePickerView
import com.mitania.personalapp.R

class SelectCarColorView(context: Context, var item: ArrayList<String>) : BasePickerView(context),
    View.OnClickListener {
    lateinit var timepickerview: WheelView
    private var selectListener: OnColorSelectListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_bottom_select_car_color, contentContainer)
        findViewById(R.id.select_color_btn_enter).setOnClickListener(this)
        timepickerview = findViewById(R.id.select_car_color) as WheelView
        timepickerview.adapter =
            ArrayWheelAdapter<String>(item)
        timepickerview.setLabel("")
        timepickerview.currentItem = 0
        timepickerview.setCyclic(false)
        setCancelable(true)
        timepickerview.setTextSize(20f)
    }

    override fun onClick(v: View?) {
        // The listener is optional; without it the click only dismisses. The current index reads
        // from item, so item must be non-empty.
        if (null != selectListener) selectListener!!.onColorSelect(item[timepickerview.currentItem])
        dismiss()
    }

    /**
     * Returns this so that it can be chained after construction.
     */
    fun setOnTimeSelectListener(listener: OnColorSelectListener): SelectCarColorView {
        selectListener = listener
        return this
    }

    interface OnColorSelectListener {
        fun onColorSelect(color: String)
    }
}
