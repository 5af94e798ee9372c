/*
 * Returns the given list of home event data responses unchanged, an empty list included.
 */
package com.quavoria.network

import com.quavoria.network.data.AppHomeEventDataResponse

object AppHomeBannerMapper : (List<AppHomeEventDataResponse>) -> List<AppHomeEventDataResponse> {
    override fun invoke(responses: List<AppHomeEventDataResponse>): List<AppHomeEventDataResponse> {
        return responses
    }
}
