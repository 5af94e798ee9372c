/*
 * Identity function for a list of CooperationEventDataResponse: invoke returns the same list
 * instance, neither copied, filtered nor reordered.
 */
package com.quavoria.network

import com.quavoria.network.data.CooperationEventDataResponse
import kotlin.jvm.internal.Lambda

internal object CooperationBannersMapper : 
    Lambda<List<CooperationEventDataResponse>>(1),
    (List<CooperationEventDataResponse>) -> List<CooperationEventDataResponse> {
  public override
      fun
      invoke(it: List<CooperationEventDataResponse>): List<CooperationEventDataResponse> = it
}
