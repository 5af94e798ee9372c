package com.pelrivel.readlaw

import com.quavoria.network.QuavoRiaThrowable

import rx.functions.Action1

/**
 * Prints only QuavoRiaThrowable. Other errors are dropped.
 */
internal object UserCheckErrorLogger : Action1<Throwable> {
    override fun call(e: Throwable) {
        if (e is QuavoRiaThrowable) {
            e.printStackTrace()
        }
    }
}
