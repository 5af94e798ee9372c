/*
 * A ViewPager whose height follows the page view registered for the current position. Callers
 * register page views with `addPageView` and call `updateHeight` when the page changes.
 * `onMeasure` measures that view with no height limit and forces the pager to exactly that height.
 * A flag switches off swiping.
 */
package com.quavoria.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import java.util.HashMap
import java.util.LinkedHashMap

class CustomResetHeightViewpager : ViewPager {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context) : super(context) {
    }

    // 定义一个集合，用于管理每个页面中的View
    private val viewsByPosition: HashMap<Int, View> = LinkedHashMap()
    private var currentPosition = 0
    private var measuredHeight = 0
    private var scrollable = true
    fun isScrollable() =scrollable
    fun updateHeight(position: Int) {
        currentPosition = position
        // This compares the map's size with the position rather than checking for the key; with
        // views registered at 0, 1 and 2, positions 0 to 2 pass.
        if (viewsByPosition.size > position) {
            // The parent must use `LinearLayout.LayoutParams`, or this cast throws. Reassigning
            // the params requests a new layout, which measures again for `currentPosition`.
            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = measuredHeight
            this.layoutParams = layoutParams
        }
    }

    fun addPageView(view: View, position: Int) {
        viewsByPosition[position] = view
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (viewsByPosition.size > currentPosition) {
            val myView = viewsByPosition[currentPosition]
            // An unspecified height lets the page report its natural height.
            myView?.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // If no view is stored under the current position, the height becomes 0.
            measuredHeight = myView?.measuredHeight ?: 0
        }
        // EXACTLY forces the pager to the page's height; it keeps the last height when the size
        // check fails.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY))
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With scrolling off, touches are consumed without paging.
        return if (!scrollable) true else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With scrolling off, the pager never intercepts, so its children receive the touches.
        return if (!scrollable) false else super.onInterceptTouchEvent(ev)
    }

    fun setScrollble(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
