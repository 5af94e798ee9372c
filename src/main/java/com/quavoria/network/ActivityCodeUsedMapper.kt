/*
 * Returns the activity code verify response unchanged, acting as a pass-through function for it.
 */
package com.quavoria.network

import com.quavoria.network.data.ActivityCodeVerifyResponse

object ActivityCodeUsedMapper : (ActivityCodeVerifyResponse) -> ActivityCodeVerifyResponse {
    override fun invoke(response: ActivityCodeVerifyResponse): ActivityCodeVerifyResponse {
        return response
    }
}
