/*
 * Draws an AppCompatEditText as a row of boxes, one for each allowed character. The digit count,
 * read from android:maxLength, sets the length filter, the measured width and the number of boxes
 * drawn. After each edit, a TextWatcher redraws the view and passes the text and a completeness
 * flag to the listener. onDraw centres the row, highlights the box at the next input position, and
 * draws either the character or a dot in each filled box.
 */
package com.mitania.weightlibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry of a fixed number of digits (android:maxLength, 6 when unset), drawn as one box per digit.
 * A password input type shows dots instead of the digits. The listener hears every change, with
 * complete true once all digits are in.
 */
class VerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Read from the raw attribute set, so a maxLength that comes only from a style is not seen;
     * with no attrs, 6 is used.
     */
    private val digits = attrs?.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_DIGITS) ?: DEFAULT_DIGITS
    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val box = RectF()
    private var listener: ((String, Boolean) -> Unit)? = null

    init {
        // Replaces any filters set in XML with one length filter.
        filters = arrayOf(InputFilter.LengthFilter(digits))
        // Any class other than number is replaced whole, so its variation flags are lost. A
        // number-password type passes unchanged and stays masked.
        if (inputType and InputType.TYPE_MASK_CLASS != InputType.TYPE_CLASS_NUMBER) {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        isCursorVisible = false
        background = null
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString() ?: ""
                invalidate()
                // Runs for setText calls as well as typing. complete is true only at exactly
                // digits characters, which the filter makes the maximum.
                listener?.invoke(input, input.length == digits)
            }
        })
    }

    fun setListener(listener: (input: String, complete: Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example with 6 digits: the desired size is 6*48 + 5*8 = 328 dp wide and 48 dp high.
        // resolveSize shrinks this to fit an AT_MOST spec or replaces it with an EXACTLY spec.
        val boxSize = (48 * density).toInt()
        val gap = (8 * density).toInt()
        setMeasuredDimension(
            resolveSize(digits * boxSize + (digits - 1) * gap, widthMeasureSpec),
            resolveSize(boxSize, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 8 * density
        // Boxes stay square, with a side equal to the smaller of the width share after gaps and
        // the height. For 6 digits at 328 by 48 dp, (328 - 40) / 6 = 48 dp.
        val boxSize = minOf((width - gap * (digits - 1)) / digits, height.toFloat())
        // Half of any leftover width goes on each side, which centres the row.
        val left = (width - (boxSize * digits + gap * (digits - 1))) / 2
        val top = (height - boxSize) / 2
        val input = text?.toString() ?: ""
        // Masked when a password transformation is set or the input type has the number-password
        // variation.
        val masked = transformationMethod is PasswordTransformationMethod ||
            inputType and InputType.TYPE_NUMBER_VARIATION_PASSWORD != 0
        digitPaint.textSize = textSize
        digitPaint.color = currentTextColor
        for (i in 0 until digits) {
            val x = left + i * (boxSize + gap)
            box.set(x, top, x + boxSize, top + boxSize)
            // The highlighted box is the first empty one; once all digits are in, no box is
            // highlighted.
            boxPaint.color = if (i == input.length) BOX_COLOR_ACTIVE else BOX_COLOR
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint)
            if (i >= input.length) continue
            if (masked) {
                canvas.drawCircle(box.centerX(), box.centerY(), boxSize / 8, digitPaint)
            } else {
                val baseline = box.centerY() - (digitPaint.descent() + digitPaint.ascent()) / 2
                // Draws the single character at index i, centred vertically by offsetting the
                // baseline by half of ascent plus descent.
                canvas.drawText(input, i, i + 1, box.centerX(), baseline, digitPaint)
            }
        }
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        const val DEFAULT_DIGITS = 6
        const val BOX_COLOR = 0xFFCCCCCC.toInt()
        const val BOX_COLOR_ACTIVE = 0xFF16D09A.toInt()
    }
}
