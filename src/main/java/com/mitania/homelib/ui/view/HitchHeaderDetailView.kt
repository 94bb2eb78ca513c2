/*
 * Displays an avatar, a car line and a name from one inflated layout. The setters write to views
 * bound in initView. setCivHead loads the avatar through Glide, using a low-resolution thumbnail
 * and a fallback image.
 */
package com.mitania.homelib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.mitania.corelibrary.ext.loge
import com.mitania.homelib.R
import de.hdodenhof.circleimageview.CircleImageView

class HitchHeaderDetailView : ConstraintLayout {
    private lateinit var passengerCivHeade: CircleImageView
    private lateinit var passengerTvCar: TextView
    private lateinit var passengerTvName: TextView
    /**
     * The default null attrs lets this constructor serve both code and XML. Every constructor
     * inflates and binds the views that the setters use.
     */
    constructor( context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs
    ) {
        "init 初试化".loge()
        "constructor 初试化".loge()

//初始化View对象
        val inflate =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflate.inflate(R.layout.view_passenger_detail,this, true)
        initView();

    }
    /**
     * Unlike the two-argument constructor, this one also passes defStyleAttr to the parent.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        "init 初试化".loge()
        LayoutInflater.from(context).inflate(R.layout.view_passenger_detail, this, true)
        initView()
    }

    private fun initView(){
        passengerCivHeade=findViewById(R.id.passenger_civ_head)
        passengerTvCar=findViewById(R.id.passenger_tv_car)
        passengerTvName=findViewById(R.id.passenger_tv_name);
    }
   fun setCivHead(civ: String?){
        // A null URL leaves the current image unchanged. Otherwise Glide first shows a copy at 0.2
        // of full size, and it shows the ic_header mipmap if loading fails.
        civ?.let { Glide.with(context).load(it).thumbnail(0.2f).error(R.mipmap.ic_header).into(passengerCivHeade) };
    }
    /**
     * title goes to the car text and content goes to the name text.
     */
    fun setCarName(title: String, content: String){
        passengerTvCar.text=title
        passengerTvName.text=content
    }
}
