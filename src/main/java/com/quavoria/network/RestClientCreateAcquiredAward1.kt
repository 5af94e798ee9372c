package com.quavoria.network

import com.quavoria.network.data.AcquiredAwardResponse

/**
 * Returns the acquired award response unchanged; no state is kept between calls.
 */
internal object RestClientCreateAcquiredAward1 : (AcquiredAwardResponse) -> AcquiredAwardResponse {
    override fun invoke(p1: AcquiredAwardResponse): AcquiredAwardResponse {
        return p1
    }
}
