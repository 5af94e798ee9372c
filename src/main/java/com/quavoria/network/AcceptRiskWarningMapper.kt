/*
 * Returns the given user identity response unchanged, serving as a pass-through function object.
 */
package com.quavoria.network

import com.quavoria.network.data.UserIdentityResponse

object AcceptRiskWarningMapper : (UserIdentityResponse) -> UserIdentityResponse {
    override fun invoke(response: UserIdentityResponse): UserIdentityResponse {
        return response
    }
}
