package com.pelrivel.readlaw

import com.quavoria.network.QuavoRiaThrowable

import rx.functions.Action1

object QuavoRiaErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        // Only QuavoRiaThrowable is printed; any other Throwable is dropped without output.
        if (throwable is QuavoRiaThrowable) {
            throwable.printStackTrace()
        }
    }
}
