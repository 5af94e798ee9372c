package com.pelrivel.readlaw.util

import android.content.Context

object DensityUtil2 {
    /** Some callers reach the object through this name. */
    val instance: DensityUtil2 get() = this

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale =
            context.resources
                .displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun pxToDp(context: Context, pxValue: Float): Int {
        val scale =
            context.resources
                .displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    fun spToPx(context: Context, spValue: Float): Int {
        val scale =
            context.resources
                .displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 sp
     */
    fun pxToSp(context: Context, pxValue: Float): Int {
        val scale =
            context.resources
                .displayMetrics.scaledDensity
        return (pxValue / scale + 0.5f).toInt()
    }
}
