package com.mitania.corelibrary.ext.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Click listener that ignores a second click on this view within [interval] ms.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            action(it)
        }
    }
}

/**
 * Calls [action] with the text after each change.
 */
fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action(s.toString())
        }
    })
}
