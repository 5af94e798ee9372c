/*
 * Logging front end: the single-message overloads build a "Kestrel" tag, adding the caller's class
 * name when a Context is given, and pass it to the two-argument overloads.
 */
package com.quavoria.util

import android.content.Context

object LogUtil {

    // No output is produced.
    fun d(tag: String?, msg: String?) {
    }

    // No output is produced.
    fun i(tag: String?, msg: String?) {
    }

    fun d(message: String?,context:Context?=null) {
        val tag = context?.let { "Kestrel:" + it.javaClass.simpleName + "--->" } ?: "Kestrel--->"
        d(tag, message)
    }

    fun i(message: String?,context:Context?=null) {
        val tag = context?.let { "Kestrel:" + it.javaClass.simpleName + "--->" } ?: "Kestrel--->"
        i(tag, message)
    }
}
