/*
 * Handles a Throwable by printing its stack trace to standard error.
 */
package com.quavoria.network

object ProcessErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
