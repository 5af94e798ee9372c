/*
 * Click listener that forwards a click to onMultiClick only when at least 1500 ms have passed
 * since the last accepted click.
 */
package com.quavoria.util

import android.view.View

/**
 * 防止重复点击的点击监听
 */
abstract class OnMultiClickListener : View.OnClickListener {
    /**
     * 处理点击事件
     * @param v
     */
    abstract fun onMultiClick(v: View)
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        //过滤掉间隔过短的点击
        if (currentTimeMillis - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return
        }
        lastClickTime = currentTimeMillis
        //处理点击事件
        onMultiClick(v)
    }

    companion object {
        //两次点击的最小时间间隔（毫秒）
        private const val MIN_CLICK_DELAY_TIME = 1500
        /**
         * Lives in the companion object, so one accepted click throttles every listener instance
         * for the interval.
         */
        private var lastClickTime: Long = 0
    }
}
