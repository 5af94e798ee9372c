/*
 * Extension functions build a SlideBackController for an activity, let the caller configure it
 * before register() runs, and keep it in a weak map keyed by activity until unregisterSlideBack
 * removes it.
 */
package com.meltaria.slidebacklib

import android.app.Activity
import java.util.WeakHashMap

private val slideBackMap = WeakHashMap<Activity, SlideBackController>()

fun Activity.registerSlideBack(haveScroll: Boolean = true, callBack: () -> Unit) {
    this.registerSlideBack(haveScroll, callBack) {}
}

fun Activity.registerSlideBack(haveScroll: Boolean = true, callBack: () -> Unit,
                               custom: SlideBackController.() -> Unit) {
    SlideBackController(this, haveScroll, callBack).apply {
        custom()
        register()
    }.also {
        slideBackMap[this] = it
    }
}

fun Activity.unregisterSlideBack(){
    slideBackMap.remove(this)
}
