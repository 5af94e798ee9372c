/*
 * Identity mapping for the profile response: the same instance goes in and comes out.
 */
package com.quavoria.network

import com.quavoria.network.data.ShowProfileResponse

internal object CodeByUserIdMapper :
    (ShowProfileResponse) -> ShowProfileResponse {
    override fun invoke(response: ShowProfileResponse): ShowProfileResponse = response

}
