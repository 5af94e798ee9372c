/*
 * Shared Rx error callback: call passes each Throwable, which may be null, to handleError, and the
 * private constructor leaves callers only the companion instance.
 */
package com.quavoria.user.authenticate

import rx.functions.Action1

class AuthenticateErrorHandler private constructor() : Action1<Throwable> {
    companion object {
        val instance = AuthenticateErrorHandler()
    }

    override fun call(t: Throwable?) {
        handleError(t)
    }

    // Errors are ignored.
    fun handleError(throwable: Throwable?) {
    }
}
