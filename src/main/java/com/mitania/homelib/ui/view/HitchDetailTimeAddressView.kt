/*
 * Shows an order's time, its start and end addresses and, optionally, the distance to each end,
 * all in one inflated layout. After construction, callers fill it through the three setters. Each
 * setter writes to view fields that initView binds once.
 */
package com.mitania.homelib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mitania.homelib.R

/**
 * Every constructor inflates the layout and binds the fields that the setters use.
 */
class HitchDetailTimeAddressView : ConstraintLayout {


    private lateinit var orderTvTime: TextView
    private lateinit var orderTvStart: TextView
    private lateinit var orderTvEnd: TextView
    /**
     * The two length views become visible only through setOrderLength; until then their visibility
     * comes from the layout.
     */
    private lateinit var orderTvStartLength: TextView
    private lateinit var orderTvEndLength: TextView

    constructor(context: Context) : super(context) {
        // Passing true attaches the inflated children to this view, which is what lets initView
        // find them by id.
        LayoutInflater.from(context).inflate(R.layout.view_order_time_ad, this, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflate =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflate.inflate(R.layout.view_order_time_ad, this, true)
        initView();
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_order_time_ad, this, true)
        initView()
    }

    private fun initView() {
        orderTvTime = findViewById(R.id.order_tv_time)
        orderTvStart = findViewById(R.id.order_tv_start)
        orderTvEnd = findViewById(R.id.order_tv_end)
        orderTvStartLength = findViewById(R.id.order_tv_start_length)
        orderTvEndLength = findViewById(R.id.order_tv_end_length)
    }

    fun setOrderTime(time: String) {
        orderTvTime.text = time;
    }

    /**
     * Sets the start address text and the end address text in one call.
     */
    fun setOrderStart(start: String, end: String) {
        orderTvStart.text = start;
        orderTvEnd.text = end;
    }

    fun setOrderLength(start: String, end: String) {
        orderTvStartLength.text = start;
        orderTvEndLength.text = end;
        // Both views become visible together once lengths are set, even if one of the strings is
        // empty.
        orderTvStartLength.visibility = View.VISIBLE;
        orderTvEndLength.visibility = View.VISIBLE;

    }

    private fun initData() {
    }
}
