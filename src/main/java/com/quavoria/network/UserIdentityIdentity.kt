/*
 * Function object that returns the UserIdentityResponse it receives, the same instance, unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.UserIdentityResponse

internal object UserIdentityIdentity : (UserIdentityResponse) -> UserIdentityResponse {
  override operator fun invoke(response:UserIdentityResponse):UserIdentityResponse{
    return response
  }
}
