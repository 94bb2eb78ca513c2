/*
 * A compound view that inflates one layout into itself and binds five text views for an order
 * time, start and end texts, and start and end lengths. Each of the three constructors inflates
 * the same layout with attachToRoot true and then calls initView, so every field is set before any
 * setter can be called. The setters only write text. setOrderLength also makes its two views
 * visible, and their visibility before that comes from the layout.
 */
package com.mitania.weightlibrary

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class HitchDetailTimeAddressView : ConstraintLayout {

    /**
     * Assigned once in initView from the inflated layout; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var  weightTvTime: TextView
    private lateinit var  weightTvStart: TextView
    private lateinit var  weightTvEnd: TextView
    private lateinit var   weightTvEndLength:TextView
     private lateinit var  weightTvStartLength:TextView

    constructor(context: Context) : super(context) {
        initView(LayoutInflater.from(context).inflate(R.layout.view_weight_order_time_ad, this, true))
    }

    /**
     * Every constructor inflates the layout and binds the text views that the setters use.
     * Inflating with attachToRoot true adds the layout's children
     * directly to this view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate: View = inflater.inflate(R.layout.view_weight_order_time_ad, this, true)
        // Logs the inflated root at error level under the tag dingshi, only on this constructor's
        // path.
        Log.e(
            "dingshi",
            "HitchDetailTimeAddressView " + inflate
        )
        initView(inflate)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(LayoutInflater.from(context).inflate(R.layout.view_weight_order_time_ad, this, true))
    }

    /**
     * Looks the views up in the inflated root, which is this view itself because the layout was
     * attached to it.
     */
    private fun initView(inflate: View) {
        weightTvTime = inflate.findViewById(R.id.weight_tv_time);
        weightTvStart = inflate.findViewById(R.id.weight_tv_start);
        weightTvEnd = inflate.findViewById(R.id.weight_tv_end);
        weightTvStartLength = inflate.findViewById(R.id.weight_tv_start_length)
        weightTvEndLength = inflate.findViewById(R.id.weight_tv_end_length)
    }

    private fun initData() {

    }


     fun setOrderTime(time:String){
        weightTvTime?.text=time
    }
    /**
     * The start and end texts are always set together, so both must be supplied even when only one
     * changes.
     */
    fun setOrderStart(start:String, end:String){
        weightTvStart?.text=start
        weightTvEnd?.text=end
    }
    /**
     * Sets both lengths and shows both views; nothing in this class hides them again, so once
     * shown they stay shown.
     */
    fun setOrderLength(start:String, end:String){
        weightTvStartLength?.text=start
        weightTvEndLength?.text=end
        weightTvStartLength?.visibility= View.VISIBLE
        weightTvEndLength?.visibility= View.VISIBLE
    }


}
