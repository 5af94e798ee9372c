/*
 * Function object for UserIdentityResponse: invoke returns p1 itself, with no copy or change.
 */
package com.quavoria.network

import com.quavoria.network.data.UserIdentityResponse

internal object CreateIdentityMapper :
    (UserIdentityResponse) -> UserIdentityResponse {
    override fun invoke(p1: UserIdentityResponse): UserIdentityResponse {
        return p1
    }
}
