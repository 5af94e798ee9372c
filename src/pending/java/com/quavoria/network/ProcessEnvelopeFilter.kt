package com.quavoria.network

import com.quavoria.network.data.ReceiveEnvelope
import rx.Observable

object ProcessEnvelopeFilter : Function1<ReceiveEnvelope<*>, Observable<*>> {
    override fun invoke(envelope: ReceiveEnvelope<*>): Observable<*> {
        // All error checking is done by the envelope's filterWebServiceErrors; this object only
        // delegates.
        return envelope.filterWebServiceErrors()
    }
}
