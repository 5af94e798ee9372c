package com.quavoria.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the course and article pages that sit inside a scrolling screen.
 */
class MyWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
