package com.quavoria.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A web view that takes the full height of its page, for pages inside a scrolling screen, so the
 * screen scrolls instead of the page.
 */
class NoScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
