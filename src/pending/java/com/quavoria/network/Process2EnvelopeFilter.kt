package com.quavoria.network

import com.quavoria.network.data.ReceiveEnvelope2
import rx.Observable

object Process2EnvelopeFilter : Function1<ReceiveEnvelope2<*>, Observable<*>> {
    override fun invoke(envelope: ReceiveEnvelope2<*>): Observable<*> {
        // Same delegation as ProcessEnvelopeFilter, but for ReceiveEnvelope2 instead of
        // ReceiveEnvelope.
        return envelope.filterWebServiceErrors()
    }
}
