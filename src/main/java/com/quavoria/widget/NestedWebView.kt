package com.quavoria.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the judgement and regulation pages: it takes part in nested scrolling, so the
 * page and the native parts around it (NestedWebViewContainer) scroll as one.
 */
class NestedWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        isNestedScrollingEnabled = true
    }
}
