package com.quavoria.util

import android.app.Activity

/**
 * The screens of one flow (an order being published, quoted or paid) register here in onCreate
 * and leave in onDestroy; when the flow ends, finishActivity closes all of them at once.
 */
object CacheActivity {
    private val activities = ArrayList<Activity>()

    @JvmStatic
    fun addActivity(activity: Activity) {
        if (!activities.contains(activity)) activities.add(activity)
    }

    /** Takes [activity] out of the flow (called from its onDestroy); it is finished if still open. */
    @JvmStatic
    fun finishSingleActivity(activity: Activity) {
        activities.remove(activity)
        if (!activity.isFinishing) activity.finish()
    }

    /** Finishes every registered screen and empties the list. */
    @JvmStatic
    fun finishActivity() {
        val open = ArrayList(activities)
        activities.clear()
        for (activity in open) {
            if (!activity.isFinishing) activity.finish()
        }
    }
}
