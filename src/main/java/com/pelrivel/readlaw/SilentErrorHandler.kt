/*
 * Error callback that ignores every Throwable it receives.
 */
package com.pelrivel.readlaw

import rx.functions.Action1

internal object SilentErrorHandler : Action1<Throwable> {
    override fun call(e: Throwable) {}
}
