/*
 * Turns a web-service reply into an Rx stream: code zero emits the payload, and any other code
 * emits an error, after first posting a logout event on the default EventBus for 4001 or 4002.
 */
package com.quavoria.network.data

import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.QuavoRiaThrowable
import org.greenrobot.eventbus.EventBus
import rx.Observable

data class ReceiveEnvelope3<T>(val result: Result1, var data: T) {
    fun filterWebServiceErrors(): Observable<T> {
        return if (result.code == 0) {
            Observable.just(data)
        } else {
            // 4001 and 4002 mean the session is no longer valid
            when (result.code) {
                4001 -> {
                    EventBus.getDefault().post(RxBusUpdateResult("message_logout", "4001"))
                }
                4002 -> {
                    EventBus.getDefault().post(RxBusUpdateResult("message_logout", "4002"))

                }

            }
            // A null message becomes an empty string, and the error list is passed on even when
            // null.
            Observable.error(QuavoRiaThrowable(result.code, result.message ?: "", result.errorMessages))
        }
    }

}
