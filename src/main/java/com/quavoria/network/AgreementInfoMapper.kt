/*
 * Returns the agreement info response unchanged, serving as a pass-through function object.
 */
package com.quavoria.network

import com.quavoria.network.data.AgreementInfoResponse

object AgreementInfoMapper : (AgreementInfoResponse) -> AgreementInfoResponse {
    override fun invoke(response: AgreementInfoResponse): AgreementInfoResponse {
        return response
    }
}
