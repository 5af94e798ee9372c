/*
 * Unwraps a response whose status sits in a nested Result, unlike FlatReceiveEnvelope, into a
 * single-item or error Observable for callers to chain after a network call.
 */
package com.quavoria.network.data

import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.QuavoRiaThrowable
import org.greenrobot.eventbus.EventBus
import rx.Observable

/**
 * Code 0 emits data; any other code emits QuavoRiaThrowable, and 4001 or 4002 first post a logout
 * event carrying that code.
 */
data class ReceiveEnvelope<T>(val result: Result, var data: T) {
    fun filterWebServiceErrors(): Observable<T> {
        return when {
            result.code == 0 -> Observable.just(data)
            else -> {
                // The logout post happens during this call, before any subscriber sees the error.
                when (result.code) {
                    4001 -> {
                        EventBus.getDefault().post(RxBusUpdateResult("message_logout", "4001"))
                    }
                    4002 -> {
                        EventBus.getDefault().post(RxBusUpdateResult("message_logout", "4002"))
                    }
                }
                // A null message becomes an empty string, while the errorMessage list is passed on
                // as it is and may be null.
                Observable.error(
                    QuavoRiaThrowable(
                        result.code,
                        result.message ?: "", result.errorMessage
                    )
                )
            }
        }
    }
}
