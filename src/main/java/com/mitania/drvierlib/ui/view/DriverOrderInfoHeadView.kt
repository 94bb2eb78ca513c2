/*
 * Shows the passenger's avatar, name, satisfaction score and a phone icon as one header strip in
 * the driver's order details. The two-argument constructor inflates the layout into this view and
 * binds the child views, so the setters below need that constructor to have run. Callers push
 * values in through the setters, and the view keeps no data beyond references to its children.
 */
package com.mitania.drvierlib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.drvierlib.R

import de.hdodenhof.circleimageview.CircleImageView

/**
 * 描述：车主订单详情用户信息条
 */
class DriverOrderInfoHeadView : ConstraintLayout {

    /**
     * These are bound in initView; touching any of them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var carpoolCivHead: CircleImageView
    private lateinit var carpoolTvName: TextView
    private lateinit var carpoolTvScore: TextView
    private lateinit var carpoolIvTel: ImageView

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        loge("init 初试化")
        loge("constructor 初试化")
        val tempview =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with true attaches the inflated layout as a child of this ConstraintLayout,
        // which lets findViewById in initView find its views.
        tempview.inflate(R.layout.view_driver_order_head_info, this, true)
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
        carpoolCivHead = findViewById(R.id.carpool_order_civ_head)
        carpoolTvName = findViewById(R.id.carpool_order_tv_name)
        carpoolTvScore = findViewById(R.id.carpool_order_tv_score)
        carpoolIvTel = findViewById(R.id.carpool_order_iv_tel)
        carpoolIvTel.setOnClickListener {
            context.toast("carpool_order_iv_tel")
        }
    }

    /**
     * 设置乘客姓名和满意度
     */
    fun setCarAndName(name: String, score: String) {
        carpoolTvName.text = name
        carpoolTvScore.text = score
    }

    //设置单人头像
    fun setCivHead(userAvator: String?) {
        // A null or failed load falls back to ic_header. thumbnail(0.2f) first shows a copy at a
        // fifth of the size, and ALL caches both the original and the resized image on disk.
        Glide.with(context)
            .load(userAvator)
            .error(R.mipmap.ic_header)
            .thumbnail(0.2f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(carpoolCivHead)
    }

    /**
     * 设置电话按钮显示状态
     * @param visible VISIBLE;INVISIBLE;GONE
     */
    fun setTelVisiable(visible: Int) {
        carpoolIvTel.visibility = visible
    }
}
