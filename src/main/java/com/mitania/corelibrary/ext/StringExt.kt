package com.mitania.corelibrary.ext

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * The string read as HTML, for a TextView.
 */
fun String.toHtml(flag: Int = HtmlCompat.FROM_HTML_MODE_LEGACY): Spanned = HtmlCompat.fromHtml(this, flag)
