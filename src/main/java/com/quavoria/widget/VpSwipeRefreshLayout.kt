/*
 * The choice is made per gesture in onInterceptTouchEvent: a down records the start point and
 * clears the flag, and the first move that is sideways past the touch slop and more sideways than
 * vertical hands the gesture to the pager until the next down.
 */
package com.quavoria.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A SwipeRefreshLayout that holds a ViewPager (a banner): a mostly sideways drag is left to the
 * pager instead of starting a refresh.
 */
class VpSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    /**
     * True from the first sideways move until up, cancel or the next down.
     */
    private var pagerDragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                pagerDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (pagerDragging) return false
                val dx = Math.abs(ev.x - startX)
                // With a slop of 8 px, 20 px sideways and 5 px down goes to the pager; 20 px down
                // and 5 px sideways falls through to the refresh check.
                if (dx > touchSlop && dx > Math.abs(ev.y - startY)) {
                    pagerDragging = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pagerDragging = false
        }
        // Downs, ups and non-sideways moves still reach SwipeRefreshLayout, so it can track a pull
        // and start a refresh.
        return super.onInterceptTouchEvent(ev)
    }
}
