/*
 * Identity function for CaseAgencyDetailResponse: invoke returns its argument itself, with no copy
 * and no change.
 */
package com.quavoria.network

import com.quavoria.network.data.CaseAgencyDetailResponse
import kotlin.jvm.internal.Lambda

internal object CaseAgencyDetailMapper : 
    Lambda<CaseAgencyDetailResponse>(1), (CaseAgencyDetailResponse) -> CaseAgencyDetailResponse {
  public override fun invoke(it: CaseAgencyDetailResponse): CaseAgencyDetailResponse = it
}
