/*
 * Function object for EvaluateInfoResponse: invoke returns p1 itself, unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.EvaluateInfoResponse

internal object EvaluateInfoMapper : (EvaluateInfoResponse) -> EvaluateInfoResponse {
    override fun invoke(p1: EvaluateInfoResponse): EvaluateInfoResponse {
        return p1
    }
}
