package com.mitania.corelibrary.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/**
 * 富文本: getBuilder(text) starts a piece, the setters style the latest piece, append starts
 * the next one, create joins them.
 */
object SpannableStringUtils {

    fun getBuilder(text: CharSequence): Builder = Builder(text)

    class Builder(private var text: CharSequence) {
        private val builder = SpannableStringBuilder()
        private var isBold = false
        private var foregroundColor: Int? = null

        /** 加粗 the latest piece */
        fun setBold(): Builder {
            isBold = true
            return this
        }

        /** 前景色 of the latest piece */
        fun setForegroundColor(@ColorInt color: Int): Builder {
            foregroundColor = color
            return this
        }

        /** Ends the latest piece and starts [text] unstyled. */
        fun append(text: CharSequence): Builder {
            applyLast()
            this.text = text
            return this
        }

        fun create(): SpannableStringBuilder {
            applyLast()
            return builder
        }

        private fun applyLast() {
            val start = builder.length
            builder.append(text)
            val end = builder.length
            if (isBold) {
                builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            foregroundColor?.let {
                builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = ""
            isBold = false
            foregroundColor = null
        }
    }
}
