/*
 * RxJava error callback that prints each received throwable's stack trace to standard error.
 */
package com.quavoria.flutter

import rx.functions.Action1

internal object ErrorPrinter : Action1<Throwable> {
    override fun call(e: Throwable) {
        e.printStackTrace()
    }
}
