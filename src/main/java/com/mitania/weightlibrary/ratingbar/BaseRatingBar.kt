/*
 * Draws five stars in one view, sized to fit its width and height, and maps touch positions to
 * whole-star ratings. Every rating change, from the rating property or from touch, goes through
 * changeRating. That method clamps the value, skips unchanged values, redraws and notifies the
 * listener with a fromUser flag. onDraw rebuilds one shared Path for each star and clips the
 * filled paint to the rated fraction.
 */
package com.mitania.weightlibrary.ratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * Five stars, filled up to the rating (a fraction fills part of a star). While clickable, a touch
 * sets the rating to the star under the finger. The listener hears every change.
 */
class BaseRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    private var listener: OnRatingChangeListener? = null
    private val density = resources.displayMetrics.density
    private val starPath = Path()
    private val fullPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFB300.toInt() }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFDDDDDD.toInt() }

    private var currentRating = 0f

    var rating: Float
        get() = currentRating
        set(value) = changeRating(value, false)

    init {
        isClickable = true
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        this.listener = listener
    }

    private fun changeRating(value: Float, fromUser: Boolean) {
        // The value is clamped to 0..5, and an unchanged value returns early. Setting 7 when the
        // rating is already 5 therefore neither redraws nor notifies.
        val newRating = value.coerceIn(0f, NUM_STARS.toFloat())
        if (newRating == currentRating) return
        currentRating = newRating
        invalidate()
        listener?.onRatingChange(this, newRating, fromUser)
    }

    /**
     * Computed on each use from the current size: the width minus the four gaps, split five ways,
     * capped by the height. At density 2 with width 300 and height 48, (300 − 48) / 5 = 50.4, so
     * the stars are 48px.
     */
    private val starSize get() = minOf(height.toFloat(), (width - GAP_DP * density * (NUM_STARS - 1)) / NUM_STARS)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 24dp stars and 6dp gaps. At density 2 that is 5 × 48 + 4 × 12 = 288px by 48px,
        // which resolveSize then fits to the parent's spec.
        val size = STAR_DP * density
        setMeasuredDimension(
            resolveSize((size * NUM_STARS + GAP_DP * density * (NUM_STARS - 1)).toInt(), widthMeasureSpec),
            resolveSize(size.toInt(), heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false when the view is disabled or not clickable lets the touch pass to views
        // below.
        if (!isEnabled || !isClickable) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val step = starSize + GAP_DP * density
                // Touch sets whole stars only. With a step of 60px, x = 130 gives ceil(2.17) = 3
                // and x = 0 is raised to 1. Touches past the last star give more than 5, which
                // changeRating clamps to 5.
                changeRating(ceil(event.x / step).coerceAtLeast(1f), true)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val size = starSize
        val step = size + GAP_DP * density
        val top = (height - size) / 2
        for (i in 0 until NUM_STARS) {
            star(i * step, top, size)
            canvas.drawPath(starPath, emptyPaint)
            // This is the share of star i that is filled. Rating 2.5 gives 1, 1, 0.5, 0, 0, and
            // the clip keeps the left half of the third star.
            val filled = (rating - i).coerceIn(0f, 1f)
            if (filled > 0f) {
                canvas.save()
                canvas.clipRect(i * step, top, i * step + size * filled, top + size)
                canvas.drawPath(starPath, fullPaint)
                canvas.restore()
            }
        }
    }

    /** A five-pointed star in the square at left, top. */
    private fun star(left: Float, top: Float, size: Float) {
        starPath.reset()
        val cx = left + size / 2
        val cy = top + size / 2
        for (p in 0 until 10) {
            // Ten points alternate between outer radius size/2 and inner radius size/5, 36° apart,
            // starting at −90°, which is the top.
            val r = if (p % 2 == 0) size / 2 else size / 5
            val angle = Math.toRadians(-90.0 + p * 36)
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (p == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    private companion object {
        const val NUM_STARS = 5
        const val STAR_DP = 24
        const val GAP_DP = 6
    }
}
