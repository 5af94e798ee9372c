/*
 * Turns a response whose code, message and data sit at the top level into an RxJava Observable:
 * code 0 emits the data, and any other code emits a QuavoRiaThrowable. Codes 4001 and 4002 also
 * post a logout event on the default EventBus.
 */
package com.quavoria.network.data

import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.QuavoRiaThrowable
import org.greenrobot.eventbus.EventBus
import rx.Observable

data class FlatReceiveEnvelope<T>(val code: Int, val message: String, var data: T) {
    fun filterWebServiceErrors(): Observable<T> {
        return when {
            code == 0 -> Observable.just(data)
            else -> {
                // The logout event is posted as soon as this method runs, not when the returned
                // Observable is subscribed.
                when (code) {
                    4001 -> {
                        EventBus.getDefault().post(RxBusUpdateResult("message_logout", "4001"))
                    }
                    4002 -> {
                        EventBus.getDefault().post(RxBusUpdateResult("message_logout", "4002"))
                    }
                }
                // This envelope has no error-message list, so the error always gets an empty one.
                Observable.error(
                        QuavoRiaThrowable(
                                code,
                                message ?: "", emptyList()
                        )
                )
            }
        }
    }
}
