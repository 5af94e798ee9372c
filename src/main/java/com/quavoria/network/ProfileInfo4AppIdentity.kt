/*
 * Function object that returns the Profile4OpportunityResponse it receives, the same instance,
 * unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.Profile4OpportunityResponse

internal object ProfileInfo4AppIdentity : (Profile4OpportunityResponse) -> Profile4OpportunityResponse {
  override operator fun invoke(response:Profile4OpportunityResponse):Profile4OpportunityResponse{
    return response
  }
}
