/*
 * Pass-through function that returns the same home event data response object it receives.
 */
package com.quavoria.network

import com.quavoria.network.data.AppHomeEventDataResponse

object AppHomeFloatViewMapper : (AppHomeEventDataResponse) -> AppHomeEventDataResponse {
    override fun invoke(response: AppHomeEventDataResponse): AppHomeEventDataResponse{
        return response
    }
}
