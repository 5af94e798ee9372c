/*
 * Returns the apply agreement status response unchanged, as a pass-through function object.
 */
package com.quavoria.network

import com.quavoria.network.data.ApplyAgreementStatusResponse

object AgreementStatusMapper : (ApplyAgreementStatusResponse) -> ApplyAgreementStatusResponse {
    override fun invoke(response: ApplyAgreementStatusResponse): ApplyAgreementStatusResponse {
        return response
    }
}
