package com.quavoria.widget

import android.view.View

abstract class DebouncedClickListener: View.OnClickListener {

    companion object {
        /**
         * Kept in the companion object, so every instance shares one timestamp.
         */
        var lastClickTime: Long = 0
        const val DEBOUNCE_MILLIS = 1000
    }

    // Forwards the click only when at least DEBOUNCE_MILLIS have passed since the previous click
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= DEBOUNCE_MILLIS) {
            onDebouncedClick(v)
        }
        // Updated on every click, whether or not it was forwarded.
        lastClickTime = now
    }

    abstract fun onDebouncedClick(v: View)
}
