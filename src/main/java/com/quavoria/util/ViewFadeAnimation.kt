package com.quavoria.util

import android.view.View
import java.util.WeakHashMap

/**
 * Fades a view in (made visible) or out (gone at the end). A call that asks for the state the view
 * is already in or heading to does nothing, so it can be called on every scroll step.
 */
object ViewFadeAnimation {

    private val shown = WeakHashMap<View, Boolean>()

    @JvmStatic
    fun fadeIn(view: View, fromAlpha: Float, toAlpha: Float, duration: Long) {
        if (shown[view] ?: (view.visibility == View.VISIBLE)) return
        shown[view] = true
        view.animate().cancel()
        view.alpha = fromAlpha
        view.visibility = View.VISIBLE
        view.animate().alpha(toAlpha).setDuration(duration)
    }

    @JvmStatic
    fun fadeOut(view: View, fromAlpha: Float, toAlpha: Float, duration: Long) {
        if (!(shown[view] ?: (view.visibility == View.VISIBLE))) return
        shown[view] = false
        view.animate().cancel()
        view.alpha = fromAlpha
        view.animate().alpha(toAlpha).setDuration(duration).withEndAction { view.visibility = View.GONE }
    }
}
