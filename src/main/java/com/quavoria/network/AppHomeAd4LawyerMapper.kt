/*
 * Returns the home event data response unchanged, serving as a pass-through function object.
 */
package com.quavoria.network

import com.quavoria.network.data.AppHomeEventDataResponse

object AppHomeAd4LawyerMapper : (AppHomeEventDataResponse) -> AppHomeEventDataResponse {
    override fun invoke(response: AppHomeEventDataResponse): AppHomeEventDataResponse {
        return response
    }
}
