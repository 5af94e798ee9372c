/*
 * Function object that returns the TaxAgreementInfoResponse it receives, the same instance,
 * unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.TaxAgreementInfoResponse

internal object UserTaxAgreementInfoIdentity : (TaxAgreementInfoResponse) -> TaxAgreementInfoResponse {
  override operator fun invoke(response:TaxAgreementInfoResponse):TaxAgreementInfoResponse{
    return response
  }
}
