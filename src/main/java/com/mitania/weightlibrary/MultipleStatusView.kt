/*
 * Switches a FrameLayout between its inflated children and three status views. onFinishInflate
 * records the existing children as content, then inflates the loading, empty and error layouts,
 * hides them and adds them on top. Each public show call goes through show(), which makes one of
 * the four states visible and hides the rest. The status views exist only after inflation from XML
 * finishes.
 */
package com.mitania.weightlibrary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Holds a content view (its children in the layout) and shows either it or one of the states
 * loading, empty and error in its place. The empty view is app:emptyView, or a plain hint whose
 * text is status_hint_content.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val emptyLayout: Int
    private val contentViews = ArrayList<View>()
    private lateinit var loadingView: View
    private lateinit var emptyView: View
    private lateinit var errorView: View

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0)
        // Falls back to view_status_empty when the attribute is not set.
        emptyLayout = a.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.view_status_empty)
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Recorded before the status views are added, so those never count as content. Children
        // added later are never hidden or shown by this view.
        for (i in 0 until childCount) contentViews.add(getChildAt(i))
        val inflater = LayoutInflater.from(context)
        loadingView = inflater.inflate(R.layout.view_status_loading, this, false)
        emptyView = inflater.inflate(emptyLayout, this, false)
        errorView = inflater.inflate(R.layout.view_status_error, this, false)
        for (status in listOf(loadingView, emptyView, errorView)) {
            status.visibility = View.GONE
            addView(status)
        }
    }

    fun showLoading() = show(loadingView)

    fun showContent() = show(null)

    fun showEmpty() = show(emptyView)

    fun showEmpty(hint: String) {
        // If the empty layout has no status_hint_content view, the hint is dropped but the empty
        // view is still shown.
        emptyView.findViewById<TextView>(R.id.status_hint_content)?.text = hint
        show(emptyView)
    }

    fun showError() = show(errorView)

    /**
     * A null status means content: every content view is visible and all three status views are
     * gone. Calling any show method before onFinishInflate throws, because the lateinit views are
     * still unset.
     */
    private fun show(status: View?) {
        for (view in contentViews) view.visibility = if (status == null) View.VISIBLE else View.GONE
        for (view in listOf(loadingView, emptyView, errorView)) {
            view.visibility = if (view === status) View.VISIBLE else View.GONE
        }
    }
}
