/*
 * Function object that returns the OpportunitySubscribeResponse it receives, the same instance,
 * unchanged.
 */
package com.quavoria.network

import com.quavoria.data.OpportunitySubscribeResponse

internal object SubscribeStatusIdentity : (OpportunitySubscribeResponse) -> OpportunitySubscribeResponse {
  override operator fun invoke(response:OpportunitySubscribeResponse):OpportunitySubscribeResponse{
    return response
  }
}
