/*
 * Draws a loading spinner in place of a button's text. startLoading saves and clears the text and
 * starts an endless ValueAnimator, whose every frame stores the angle and invalidates the view.
 * onDraw then paints a 270-degree arc at that angle in the text colour. The end listener is the
 * only place that clears isLoading and restores the saved text. Because the animator repeats
 * forever, that listener runs only after cancelLoading or detaching cancels it. isLoading guards
 * both entry points, so a second start keeps the first saved text.
 */
package com.mitania.weightlibrary

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that, while loading, hides its text and shows a turning arc in its middle.
 * cancelLoading stops the arc and brings the text back.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var isLoading = false
    private var savedText: CharSequence? = null
    private var arcStart = 0f
    private val arcBounds = RectF()
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // 3 dp converted to pixels; at a density of 2 the stroke is 6 px wide.
        strokeWidth = 3 * resources.displayMetrics.density
        setShadowDepth(2f)
    }
    /**
     * One turn from 0 to 360 degrees every 800 ms at constant speed, repeated without end.
     */
    private val spinner = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            arcStart = it.animatedValue as Float
            invalidate()
        }
        // The spinner only ends when cancelled.
        doOnEnd {
            isLoading = false
            text = savedText
            invalidate()
        }
    }

    fun startLoading() {
        // Returning early keeps savedText from being overwritten with the empty text set below.
        if (isLoading) return
        isLoading = true
        savedText = text
        text = ""
        spinner.start()
    }

    fun cancelLoading() {
        // Cancelling the animator also fires its end callback, which is what resets isLoading and
        // restores the text.
        if (!isLoading) return
        spinner.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isLoading) return
        // A quarter of the shorter side: a 200 by 80 px button gets radius 20, an arc 40 px across
        // centred in the view.
        val radius = minOf(width, height) / 4f
        arcBounds.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        // Taking the colour on each draw keeps the arc matching the text colour after it changes.
        arcPaint.color = currentTextColor
        canvas.drawArc(arcBounds, arcStart, 270f, false, arcPaint)
    }

    /**
     * Cancels first so the endless animator stops invalidating a view that has left the window,
     * and the text comes back.
     */
    override fun onDetachedFromWindow() {
        cancelLoading()
        super.onDetachedFromWindow()
    }
}

/**
 * Adds a listener that runs action only on end; the other three callbacks do nothing.
 */
private inline fun Animator.doOnEnd(crossinline action: (animator: Animator) -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            action(animation)
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}

        override fun onAnimationStart(animator: Animator) {}
    })
}

private fun Paint.setShadowDepth(shadowDepth: Float) {
    // Adds a shadow with the given blur radius, shifted 2 px down.
    setShadowLayer(shadowDepth, 0f, 2f, 0x6f000000);
}
