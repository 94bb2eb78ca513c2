package com.mitania.weightlibrary

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebView whose pages open inside it; a BrowserViewClient hears about them.
 */
class BrowserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        webViewClient = BrowserViewClient()
    }

    fun setBrowserViewClient(client: BrowserViewClient) {
        webViewClient = client
    }

    open class BrowserViewClient : WebViewClient()
}
