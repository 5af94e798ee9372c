/*
 * Singleton function object that passes a tax agreement response through unchanged, returning the
 * same instance.
 */
package com.quavoria.network

import com.quavoria.network.data.TaxAgreementInfoResponse

object SubmitTaxAgreementInfoMapper : (TaxAgreementInfoResponse) -> TaxAgreementInfoResponse {
    override fun invoke(p1: TaxAgreementInfoResponse): TaxAgreementInfoResponse = p1
}
