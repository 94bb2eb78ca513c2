/*
 * Draws a red dot over the image's top-right corner on every draw until hidePoint() clears the
 * flag and invalidate() redraws without it.
 */
package com.mitania.weightlibrary.numberView.imageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An icon with a red dot at its top right corner, shown until hidePoint is called.
 */
class NumImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var showPoint = true
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF44336.toInt() }

    fun hidePoint() {
        showPoint = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showPoint) return
        // The radius is 4dp, which is 8px at density 2. The centre then sits 8px left of the right
        // padding edge and 8px below the top padding edge, so the whole dot stays inside the
        // padded area.
        val radius = 4 * resources.displayMetrics.density
        canvas.drawCircle(width - paddingRight - radius, paddingTop + radius, radius, pointPaint)
    }
}
