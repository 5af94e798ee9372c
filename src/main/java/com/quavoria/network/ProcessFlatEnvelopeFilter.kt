package com.quavoria.network

import com.quavoria.network.data.FlatReceiveEnvelope
import rx.Observable

object ProcessFlatEnvelopeFilter : Function1<FlatReceiveEnvelope<*>, Observable<*>> {
    override fun invoke(envelope: FlatReceiveEnvelope<*>): Observable<*> {
        // Same delegation as ProcessEnvelopeFilter, but for FlatReceiveEnvelope instead of
        // ReceiveEnvelope.
        return envelope.filterWebServiceErrors()
    }
}
