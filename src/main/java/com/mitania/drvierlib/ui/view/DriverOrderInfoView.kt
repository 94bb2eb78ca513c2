/*
 * Fills the trip card in the driver's order details with the time, route degree, trip title, start
 * and end points, and price. The two-argument constructor inflates the layout and binds the six
 * TextViews. Each setter then writes one or two strings straight into them, so that constructor
 * must run before any setter.
 */
package com.mitania.drvierlib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mitania.corelibrary.ext.loge
import com.mitania.drvierlib.R

/**
 * 描述：车主订单详情信息条
 */
class DriverOrderInfoView : ConstraintLayout {

    private lateinit var carpoolTvTime: TextView
    private lateinit var carpoolTvDegreee: TextView
    private lateinit var carpoolTvTitle: TextView
    private lateinit var carpoolTvStart: TextView
    private lateinit var carpoolTvEnd: TextView
    private lateinit var carpoolTvPrice: TextView

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        loge("init 初试化")
        loge("DriverOrderInfoView constructor 初试化")
        val tempview =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        tempview.inflate(R.layout.view_driver_order_info, this, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loge("init 初试化")
    }

    private fun initView() {
        carpoolTvTime = findViewById(R.id.carpool_order_tv_time)
        carpoolTvDegreee = findViewById(R.id.carpool_order_tv_degree)
        carpoolTvTitle = findViewById(R.id.carpool_order_tv_trip_title)
        carpoolTvStart = findViewById(R.id.carpool_order_tv_start)
        carpoolTvEnd = findViewById(R.id.carpool_order_tv_end)
        carpoolTvPrice = findViewById(R.id.carpool_order_tv_price)
    }

    fun setTime(title: String) {
        carpoolTvTime.text = title
    }

    fun setWayDegree(degree: String) {
        // A whitespace-only string such as "  " counts as blank and hides the row with GONE.
        // Nothing here sets it VISIBLE again, so a later non-blank value gets its text but stays
        // hidden.
        if (degree.isNotBlank()) {
            carpoolTvDegreee.text = degree
        } else {
            carpoolTvDegreee.visibility = GONE
        }
    }

    fun setShare(share: String) {
        carpoolTvTitle.text = share
    }

    /**
     * Start and end are always written together in one call.
     */
    fun setOrderStartEnd(start: String, end: String) {
        loge("到底 $start")
        carpoolTvStart.text = start
        carpoolTvEnd.text = end
    }

    fun setPrice(price: String) {
        carpoolTvPrice.text = price
    }
}
