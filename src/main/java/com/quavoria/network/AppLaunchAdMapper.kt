/*
 * Returns the home event data response unchanged, acting as a pass-through function object.
 */
package com.quavoria.network

import com.quavoria.network.data.AppHomeEventDataResponse

object AppLaunchAdMapper : (AppHomeEventDataResponse) -> AppHomeEventDataResponse {
    override fun invoke(response: AppHomeEventDataResponse): AppHomeEventDataResponse{
        return response
    }
}
