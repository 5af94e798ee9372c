/*
 * onScrollChanged lets the parent handle the change first, then forwards the new and old positions
 * to the one listener. Setting a listener replaces the previous one; null stops reports.
 */
package com.quavoria.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that reports every scroll change to the listener set with
 * setOnObservableScrollViewScrollChanged.
 */
class HomeObservableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    interface ScrollChangedListener {
        fun onObservableScroll(x: Int, y: Int, oldX: Int, oldY: Int)
    }

    private var listener: ScrollChangedListener? = null

    fun setOnObservableScrollViewScrollChanged(listener: ScrollChangedListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Arguments are new x, new y, old x, old y in pixels.
        listener?.onObservableScroll(l, t, oldl, oldt)
    }
}
