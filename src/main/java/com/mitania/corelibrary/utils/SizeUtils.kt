/*
 * Converts between dp, px and sp using the system display metrics, rounding to the nearest whole
 * number.
 */
package com.mitania.corelibrary.utils

import android.content.res.Resources

/**
 * 尺寸转换, by the screen's display metrics.
 */
object SizeUtils {

    /**
     * dp转px
     */
    fun dp2px(dp: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds the value: 10 dp at density 2.75 is 27.5 + 0.5,
        // which gives 28 px.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * dp转px
     */
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    /**
     * px转sp
     */
    fun px2sp(px: Int): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (px / fontScale + 0.5f).toInt()
    }
}
