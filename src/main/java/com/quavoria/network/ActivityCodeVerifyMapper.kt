/*
 * Pass-through function that hands back the same activity code verify response object it receives.
 */
package com.quavoria.network

import com.quavoria.network.data.ActivityCodeVerifyResponse

object ActivityCodeVerifyMapper : (ActivityCodeVerifyResponse) -> ActivityCodeVerifyResponse {
    override fun invoke(response: ActivityCodeVerifyResponse): ActivityCodeVerifyResponse {
        return response
    }
}
