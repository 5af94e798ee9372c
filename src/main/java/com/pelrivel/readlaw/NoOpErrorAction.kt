/*
 * Error callback that does nothing, so any received Throwable is dropped.
 */
package com.pelrivel.readlaw

import rx.functions.Action1

object NoOpErrorAction : Action1<Throwable> {
    override fun call(throwable: Throwable) {

    }
}
