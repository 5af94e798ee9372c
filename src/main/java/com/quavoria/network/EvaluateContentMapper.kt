package com.quavoria.network

import com.quavoria.network.data.EvaluateInfoResponse

/**
 * Returns the evaluate response unchanged; it shares its type with EvaluateInfoMapper.
 */
internal object EvaluateContentMapper :
    (EvaluateInfoResponse) -> EvaluateInfoResponse {
    override fun invoke(p1: EvaluateInfoResponse): EvaluateInfoResponse {
        return p1
    }
}
