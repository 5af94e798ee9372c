/*
 * Callback that accepts a value of any type and ignores it.
 */
package com.pelrivel.readlaw

import rx.functions.Action1

object NoOpObjectAction : Action1<Any> {
    override fun call(any: Any) {

    }
}
