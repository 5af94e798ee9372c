/*
 * Function object for AcquiredAwardResponse: invoke returns p1 itself, with no copy.
 */
package com.quavoria.network

import com.quavoria.network.data.AcquiredAwardResponse

internal object CreateAcquiredAwardMapper : (AcquiredAwardResponse) -> AcquiredAwardResponse {
    override fun invoke(p1: AcquiredAwardResponse): AcquiredAwardResponse {
        return p1
    }
}
