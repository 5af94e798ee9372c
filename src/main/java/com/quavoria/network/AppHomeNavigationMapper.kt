/*
 * Returns the home event data response list as received, with no filtering, reordering or copying.
 */
package com.quavoria.network

import com.quavoria.network.data.AppHomeEventDataResponse

object AppHomeNavigationMapper : (List<AppHomeEventDataResponse>) -> List<AppHomeEventDataResponse> {
    override fun invoke(responses: List<AppHomeEventDataResponse>): List<AppHomeEventDataResponse> {
        return responses
    }
}
