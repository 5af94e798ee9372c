package com.pelrivel.readlaw

import rx.functions.Action1

/**
 * Prints every Throwable regardless of type, unlike QuavoRiaErrorLogger, which filters.
 */
object ErrorPrinter : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
