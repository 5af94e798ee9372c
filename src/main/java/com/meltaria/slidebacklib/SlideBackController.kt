package com.meltaria.slidebacklib

import android.app.Activity
import android.view.MotionEvent
import android.view.Window

/**
 * The slide-back gesture that registerSlideBack sets up: a touch that starts within [edgeWidthDp] of
 * the window's left edge and is lifted at least [triggerDistanceDp] further right calls [callBack].
 * The window's touches are only watched, never taken, so the page (haveScroll) keeps its own gestures.
 */
class SlideBackController(
    private val activity: Activity,
    val haveScroll: Boolean,
    private val callBack: () -> Unit
) {
    var edgeWidthDp = 18
    var triggerDistanceDp = 80

    fun register() {
        val window = activity.window
        val density = activity.resources.displayMetrics.density
        val page = window.callback
        var downX = -1f
        window.callback = object : Window.Callback by page {
            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> downX = if (event.x <= edgeWidthDp * density) event.x else -1f
                    MotionEvent.ACTION_UP -> {
                        if (downX >= 0 && event.x - downX >= triggerDistanceDp * density) {
                            downX = -1f
                            val handled = page.dispatchTouchEvent(event)
                            callBack()
                            return handled
                        }
                        downX = -1f
                    }
                    MotionEvent.ACTION_CANCEL -> downX = -1f
                }
                return page.dispatchTouchEvent(event)
            }
        }
    }
}
